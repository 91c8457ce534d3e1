/*
 * Shows a CheckableLabel as a radio row and exposes its RadioButton to callers. The binding is
 * cached in onHolderCreated and must exist before bindData runs.
 */
package me.codeline.toothpick.ui.order.holder;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import model.CheckableLabel;

import me.codeline.library.list.holder.CLHolder;

import app.binding.RadioBinding;

public class ReportHolder extends CLHolder<CheckableLabel> {

    private RadioBinding binding;

    public ReportHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
    }

    @Override
    public void bindData(CheckableLabel data) {
	    binding.setSelection(data);
	    // Forces the binding to update the radio now rather than on the next frame, so the checked
	    // state matches the label at once.
	    binding.executePendingBindings();
    }

    public RadioButton getRadioButton() {
        return binding.radioButton;
    }

    @Override
    public void onHolderCreated(View v) {
        binding = (RadioBinding) getDataBinding();
        // A tap on the radio button goes to the adapter's item click listener, which checks the row.
        setClick(binding.radioButton);
    }
}
