/*
 * Shows one ScheduleCategory in a list row. onHolderCreated stores the binding cast to
 * ScheduleCategoryBinding, and bindData needs that field set.
 */
package me.codeline.toothpick.ui.event.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.schedule.ScheduleCategory;

import app.binding.ScheduleCategoryBinding;

public class ScheduleCategoryHolder extends CLHolder<ScheduleCategory> {

    private ScheduleCategoryBinding categoryBinding;

    public ScheduleCategoryHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindData(ScheduleCategory category) {
        categoryBinding.setScheduleCategory(category);
        // executePendingBindings applies the new category now, not on the next frame, so a reused
        // row never shows the previous category's values while it scrolls in.
        categoryBinding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View itemView) {
        categoryBinding = (ScheduleCategoryBinding) getDataBinding();
    }

}
