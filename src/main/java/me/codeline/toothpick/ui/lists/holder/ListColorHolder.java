package me.codeline.toothpick.ui.lists.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.lists.ColorItem;

import app.binding.FramePanelBinding;

/**
 * One colour choice of the create-list sheet.
 */
public class ListColorHolder extends CLHolder<ColorItem> {

    /**
     * Set in onHolderCreated; bindData uses it, so it must be set before the first bind.
     */
    private FramePanelBinding binding;

    public ListColorHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindData(ColorItem data) {
        binding.setViewModel(data);
        binding.setClickListener(this);
        binding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View view) {
        binding = (FramePanelBinding) getDataBinding();
        // A span of 0 lets every tap through, so quick changes of colour all register.
        setClickSpanDuration(0);
        // The sheet tells the rows apart by this tag: 46 marks a colour choice.
        view.setTag(46);
    }
}
