/*
 * List row holder for a clinic that binds the clinic, a selection-mode flag and a display flag
 * (passed as the binding's favorite value) into the row layout. A tap anywhere on the row checks
 * the row's checkbox. onHolderCreated must run before bindData, because it sets the binding and
 * reads both flags from the holder's extras.
 */
package me.codeline.toothpick.ui.clinic.holder;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;

import app.binding.ClinicItemBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.clinic.Clinic;

public class ClinicHolder extends CLHolder<Clinic> {
    private boolean selectionMode, display;
    private ClinicItemBinding binding;

    public ClinicHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
    }

    /**
     * Only checks the box; the checkbox listener does the selecting, and Android fires that
     * listener only when the checked state actually changes.
     */
    private void checkSelection(View v) {
        binding.checkBox.setChecked(true);
    }

    /**
     * Unchecking is ignored, so a clinic is never deselected here; checking marks it selected
     * before the holder's click handling runs.
     */
    private void onSelectionToggled(Clinic clinic, CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            clinic.setSelected(true, false);
            onClick(compoundButton);
        }
    }

    @Override
    public void bindData(final Clinic clinic) {
        binding.setClinic(clinic);
        binding.setClickListener(this);
        binding.setEnabled(selectionMode);
        binding.setFavorite(display);
        binding.getRoot().setOnClickListener(v -> checkSelection(v));
        binding.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> onSelectionToggled(clinic, compoundButton, isChecked));

        // Forces the bindings to apply now, so a recycled row shows this clinic's data before it
        // is drawn.
        binding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View item) {
        binding = (ClinicItemBinding) getDataBinding();
        selectionMode = getExtras().getBoolean("extra_is_selection_mode", false);
        display = getExtras().getBoolean("extra_is_display", false);
    }
}
