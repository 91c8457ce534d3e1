/*
 * Shows a ClinicType in a list row through data binding and makes the whole row clickable through
 * this holder.
 */
package me.codeline.toothpick.ui.clinic.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import app.binding.ClinicTypeBinding;
import me.codeline.toothpick.data.model.clinic.ClinicType;

public class ClinicTypeHolder extends CLHolder<ClinicType> {

    private ClinicTypeBinding binding;

    public ClinicTypeHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindData(ClinicType item) {
        // onHolderCreated must run first, because binding is null until it is assigned there.
        binding.setClinicType(item);
        binding.getRoot().setOnClickListener(this);
        binding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View view) {
        binding = (ClinicTypeBinding) getDataBinding();
    }
}
