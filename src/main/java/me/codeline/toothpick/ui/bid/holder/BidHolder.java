/*
 * Binds a Bid to the bid-details layout of a list row, with the holder itself as the click
 * listener. Two preference flags are read into fields when the holder is constructed.
 */
package me.codeline.toothpick.ui.bid.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.util5.AppPreferences;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.bid.Bid;

import app.binding.BidDetailsBinding;

public class BidHolder extends CLHolder<Bid> {

    private BidDetailsBinding binding;

    private boolean isGoldCache;
    private boolean isUniversityCache;

    public BidHolder(ViewDataBinding binding) {
        super(binding);
        AppPreferences prefs = AppPreferences.getInstance(context);
        isGoldCache = prefs.getBoolean("cache_is_gold", false);
        isUniversityCache = prefs.getBoolean("cache_is_university", false);
    }

    /**
     * Forcing pending bindings to run now applies the new Bid before the row is drawn, instead of
     * on the next frame, so a recycled row never briefly shows its previous item.
     */
    @Override
    public void bindData(Bid data) {
        binding.setBid(data);
        binding.setClickListener(this);
        binding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View rootView) {
        binding = (BidDetailsBinding) getDataBinding();
    }

}
