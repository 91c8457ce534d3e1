/*
 * Shows a BidCartHeader in a list row. onHolderCreated casts the generated binding once, and
 * bindData pushes each header into it, so headerBinding stays null until onHolderCreated has run.
 */
package me.codeline.toothpick.ui.cart.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.bid.BidCartHeader;

import app.binding.BidCartHeaderBinding;

public class BidCartHeaderHolder extends CLHolder<BidCartHeader> {

    private BidCartHeaderBinding headerBinding;

    public BidCartHeaderHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindData(BidCartHeader item) {
        headerBinding.setHeader(item);
        // Runs the pending binding at once, so the row shows this header immediately rather than
        // on the next frame.
        headerBinding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View view) {
        headerBinding = (BidCartHeaderBinding) getDataBinding();
    }
}
