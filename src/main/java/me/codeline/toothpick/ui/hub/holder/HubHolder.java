/*
 * Binds one hub section into a row's layout. The given binding must come from the hub section
 * layout, since the constructor casts it to that binding type.
 */
package me.codeline.toothpick.ui.hub.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.hub.HubSection;

import app.binding.HubSectionBinding;

public class HubHolder extends CLHolder<HubSection> {

    private HubSectionBinding binding;

    public HubHolder(ViewDataBinding binding) {
        super(binding);
        this.binding = (HubSectionBinding) binding;
    }

    @Override
    public void onHolderCreated(View view) {

    }

    @Override
    public void bindData(HubSection section) {
        binding.setSection(section);
        // Applies the bindings now instead of on the next frame, so a recycled row does not
        // briefly show its previous section.
        binding.executePendingBindings();
    }
}
