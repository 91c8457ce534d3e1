/*
 * Lists schedules with a ScheduleHolder for every view type. Item storage, clicks and the rest of
 * the list behavior come from BaseListAdapter, which gets the initial items at construction.
 */
package eventadapter;

import java.util.List;

import app.adapter.BaseListAdapter;

import me.codeline.toothpick.data.model.schedule.Schedule;
import me.codeline.toothpick.ui.event.holder.ScheduleHolder;

/**
 * The sessions of the selected schedule category, one ScheduleHolder row each.
 */
public class SchedulesAdapter extends BaseListAdapter<Schedule> {

    public SchedulesAdapter(List<Schedule> items) {
        super(items);
    }

    @Override
    public boolean useHolderClass() {
        return true;
    }

    @Override
    public Class getHolderClass(int viewType) {
        return ScheduleHolder.class;
    }
}
