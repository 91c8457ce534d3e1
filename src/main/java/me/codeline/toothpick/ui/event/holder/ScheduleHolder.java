/*
 * Shows one Schedule in a list row. onHolderCreated stores the binding cast to
 * ScheduleItemBinding, so it must run before bindData uses that field.
 */
package me.codeline.toothpick.ui.event.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.schedule.Schedule;

import app.binding.ScheduleItemBinding;

public class ScheduleHolder extends CLHolder<Schedule> {

    private ScheduleItemBinding scheduleBinding;

    public ScheduleHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindData(Schedule schedule) {
        scheduleBinding.setSchedule(schedule);
        // Flushing at once keeps a reused row from briefly showing the schedule it held before.
        scheduleBinding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View itemView) {
        scheduleBinding = (ScheduleItemBinding) getDataBinding();
    }

}
