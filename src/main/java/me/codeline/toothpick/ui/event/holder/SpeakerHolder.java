/*
 * Shows one Speaker in a list row. onHolderCreated stores the binding cast to SpeakerItemBinding,
 * and bindData needs it.
 */
package me.codeline.toothpick.ui.event.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.event.Speaker;

import app.binding.SpeakerItemBinding;

public class SpeakerHolder extends CLHolder<Speaker> {

    private SpeakerItemBinding speakerBinding;

    public SpeakerHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindData(Speaker speaker) {
        speakerBinding.setSpeaker(speaker);
        // The flush applies the speaker now, so a reused row never keeps the old speaker for a
        // frame.
        speakerBinding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View itemView) {
        speakerBinding = (SpeakerItemBinding) getDataBinding();
    }

}
