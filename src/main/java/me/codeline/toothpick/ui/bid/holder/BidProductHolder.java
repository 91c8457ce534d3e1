/*
 * Renders one product of a bid in a list row. onHolderCreated fetches the binding and a currency
 * from the holder extras, and each bindData pushes the product, an edit flag, the currency and two
 * cached preference flags into the layout. A tap on the row is routed by product type: an ordinary
 * product forwards the tap to its checkbox, while any other type shows a dialog naming the
 * supplier. Three helpers then set visibility and shimmer animations, in a fixed order, for
 * free-with-bid products, discounts and pending prices.
 */
package me.codeline.toothpick.ui.bid.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.romainpiel.shimmer.Shimmer;

import app.util5.AppPreferences;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.bid.BidProduct;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.ui.bid.activity.BidActivity;

import app.binding.BidProductBinding;

import app.network2.ErrorDialogs;

public class BidProductHolder extends CLHolder<BidProduct> {

    private BidProductBinding binding;

    private boolean isGoldCache;
    private boolean isUniversityCache;

    /**
     * Re-read from the extras on every bind. It becomes the checkbox's enabled state only for
     * products that are not free-with-bid.
     */
    private boolean canEdit;

    /**
     * Read once in onHolderCreated and passed unchanged to every row this holder binds.
     */
    private Currency currency;

    public BidProductHolder(ViewDataBinding binding) {
        super(binding);
        AppPreferences prefs = AppPreferences.getInstance(context);
        isGoldCache = prefs.getBoolean("cache_is_gold", false);
        isUniversityCache = prefs.getBoolean("cache_is_university", false);
    }

    @Override
    public void bindData(BidProduct product) {
        canEdit = getExtras().getBoolean("extra_can_edit", false);
        binding.setBidProduct(product);
        binding.setClickListener(this);
        binding.setSelectedState(canEdit);
        binding.setCurrency(currency);
        binding.setActive(isGoldCache);
        binding.setVisible(isUniversityCache);
        // A new listener is created on each bind and captures that bind's product, so a recycled
        // row reacts to the item it currently shows.
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(BidProduct.Type.PRODUCT.getValue() == product.getProductType()) {
                    // An ordinary product forwards the row tap to the checkbox. The holder becomes
                    // the checkbox listener, and performClick runs it as if the checkbox itself
                    // had been tapped.
                    setClickSpanDuration(0L);
                    binding.checkBox.setOnClickListener(BidProductHolder.this);
                    binding.checkBox.performClick();
                } else {
                    // Other types cannot be toggled from the row, so the checkbox stops taking
                    // clicks and a dialog shows the supplier name instead.
                    binding.checkBox.setClickable(false);
                    binding.checkBox.setOnClickListener(null);
                    ErrorDialogs.showSuccessDialog((BidActivity) context, R.drawable.ic_error_outline_white_24dp,
                            "Get this free product if you buy all products from " + product.getProduct().getSupplier().getName(),
                            null, isGoldCache, null);
                }
            }
        });

        // updateStatusViews runs last, so for a pending price it has the final say on the checkbox
        // visibility. The enabled state is set earlier by updateFreeProductViews.
        updateFreeProductViews(product);
        animateDiscount(product);
        updateStatusViews(product);
    }

    private void updateFreeProductViews(BidProduct product) {
        // A free-with-bid item swaps the top layout for the bottom one and animates its title. Its
        // checkbox stays disabled whatever canEdit says.
        if(BidProduct.Type.FREE_WITH_BID.getValue() == product.getProductType()) {
            binding.checkBox.setEnabled(false);
            binding.layoutTop.setVisibility(View.GONE);
            binding.layoutBottom.setVisibility(View.VISIBLE);
            binding.shimmerTitle.setVisibility(View.VISIBLE);
            new Shimmer().start(binding.shimmerTitle);
        } else {
            binding.checkBox.setEnabled(canEdit);
            binding.layoutTop.setVisibility(View.VISIBLE);
            binding.shimmerTitle.setVisibility(View.GONE);
        }
    }

    private void animateDiscount(BidProduct product) {
        // Only a positive free quantity starts the price shimmer. A quantity of zero leaves the
        // price static.
        if (product.getFreeQuantity() > 0) {
            new Shimmer().start(binding.shimmerPrice);
        }
    }

    private void updateStatusViews(BidProduct product) {
        // A product still waiting for its price hides the timer, the third text and the checkbox,
        // and shimmers the subtitle in their place. Any other status shows those three views
        // again.
        if(BidProduct.Status.PENDING_PRICE.getValue() == product.getStatus()) {
            binding.shimmerSubtitle.setVisibility(View.VISIBLE);
            binding.timerText.setVisibility(View.GONE);
            binding.textThree.setVisibility(View.GONE);
            binding.checkBox.setVisibility(View.GONE);
            new Shimmer().start(binding.shimmerSubtitle);
        } else {
            binding.shimmerSubtitle.setVisibility(View.GONE);
            binding.timerText.setVisibility(View.VISIBLE);
            binding.textThree.setVisibility(View.VISIBLE);
            binding.checkBox.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHolderCreated(View rootView) {
        binding = (BidProductBinding) getDataBinding();
        // The currency is a Serializable extra cast to Currency, and it is shared by every row
        // this holder binds.
        currency = (Currency) getExtras().getSerializable("extra_currency");
    }

}
