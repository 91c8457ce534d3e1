/*
 * Shows a product help card in a horizontal home strip. onHolderCreated caches the binding and the
 * strip size from the extras, and bindPosition stores the index. bindData gives the last card an
 * end margin equal to its start margin and sizes every card with EventHomeHolder.sizeToScreen, so
 * help and event cards share one width rule.
 */
package me.codeline.toothpick.ui.home.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.home.ProductHelp;

import app.listener.ItemActionListener;

import app.adapter.ItemAdapter;
import app.adapter.AdapterAwareHolder;

import app.binding.ProductHelpBinding;

public class HelpHomeHolder extends CLHolder<ProductHelp> implements AdapterAwareHolder<ProductHelp> {

    private int position;
    private int size;

    private ProductHelpBinding binding;

    public HelpHomeHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void attachAdapter(ItemAdapter<ProductHelp> adapter) {

    }

    @Override
    public void bindPosition(int position) {
        this.position = position;
    }

    /**
     * Empty, so help cards have no click handling.
     */
    @Override
    public void setClickListener(ItemActionListener<ProductHelp> clickListener) {

    }

    @Override
    public void bindData(ProductHelp item) {
        binding.setHelp(item);
        binding.executePendingBindings();
        // Both the margin change and sizeToScreen need layout params, so both sit inside this
        // check.
        if (binding.getRoot().getLayoutParams() != null) {
            ((ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams())
                    .setMarginEnd(position == size - 1 ? ((ViewGroup.MarginLayoutParams) binding
                            .getRoot().getLayoutParams())
                            .getMarginStart() : 0);
            EventHomeHolder.sizeToScreen(binding.getRoot());
        }
    }

    @Override
    public void onHolderCreated(View view) {
        this.binding = (ProductHelpBinding) getDataBinding();
        // Uses a default of 0 when "extra_size" is absent, which means no card gets the last-card
        // margin.
        this.size = getExtras().getInt("extra_size", 0);
    }
}
