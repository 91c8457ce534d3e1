package eventadapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.BaseListAdapter;

import me.codeline.toothpick.data.model.schedule.ScheduleCategory;
import me.codeline.toothpick.ui.event.holder.ScheduleCategoryHolder;

/**
 * The horizontal row of schedule categories above the session list. A tap on a category title is
 * reported to the item click listener with the title view and the category's position.
 */
public class ScheduleCategoryAdapter extends BaseListAdapter<ScheduleCategory> {

    /**
     * The list gets a horizontal layout manager when it has none yet.
     */
    public ScheduleCategoryAdapter(RecyclerView recyclerView, List<ScheduleCategory> categories) {
        super(recyclerView, categories);
        // An existing layout manager is kept, so one set by the layout, such as a grid, wins over
        // the horizontal default.
        if (recyclerView != null && recyclerView.getLayoutManager() == null) {
            // With reverseLayout false, the categories run from the start edge.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        }
    }

    /**
     * Same as setItems: the shown categories are replaced by these.
     */
    public void setData(List<ScheduleCategory> categories) {
        setItems(categories);
    }

    @Override
    public boolean useHolderClass() {
        return true;
    }

    @Override
    public Class getHolderClass(int viewType) {
        return ScheduleCategoryHolder.class;
    }
}
