package adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.BaseListAdapter;
import me.codeline.toothpick.ui.order.holder.ReportHolder;
import model.CheckableLabel;

/**
 * The reasons offered when reporting a problem with an order, one radio row (ReportHolder) each.
 * The screen keeps exactly one row checked through the item click listener.
 */
public class CheckableLabelAdapter extends BaseListAdapter<CheckableLabel> {

    /**
     * The list is only remembered for paging here; it is not made this adapter's list, and null is
     * allowed.
     */
    public CheckableLabelAdapter(RecyclerView recyclerView, List<CheckableLabel> labels) {
        super(recyclerView, labels);
    }

    @Override
    public boolean useHolderClass() {
        // Rows are data-bound radio rows; true runs their bindings at once on every bind, so a
        // changed checked state shows in the same frame.
        return true;
    }

    @Override
    public Class getHolderClass(int viewType) {
        return ReportHolder.class;
    }
}
