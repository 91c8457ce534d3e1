/*
 * Draws a related-product card with a fixed width taken from the adapter extras. Image caching and
 * the price row are handled by the ProductHolder base class. The gold flag comes from preferences
 * when the holder is built, and the price row is bound only for non-gold users. The currency and
 * image cache are read from extras when the holder is created.
 */
package me.codeline.toothpick.ui.product.holder;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.util5.AppPreferences;

import java.util.HashMap;
import java.util.Map;

import me.codeline.toothpick.data.model.BaseModel;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.ui.main.holder.ProductHolder;

import app.binding.BundleProductCardBinding;
import app.binding.ProductDetailBinding3;
import app.binding.ProductViewBinding;

public class RelatedProductHolder extends ProductHolder {

    private ProductViewBinding binding;
    private Currency currency;
    /**
     * Replaced in onHolderCreated by the map stored in the extras under "cache_images".
     */
    private Map<String, Drawable> imageDrawables = new HashMap<>();
    /**
     * Runs on the main looper, so work posted through it by the binding can touch views.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ProductDetailBinding3 viewModel;
    private boolean isGold;

    public RelatedProductHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
        isGold = AppPreferences.getInstance(context).getBoolean("cache_is_gold", false);
    }

    /**
     * Each bind resets the card to the width in "extra_holder_width". The cast assumes the card
     * view is the item view that the RecyclerView lays out.
     */
    private void applyWidth() {
        int width = getExtras().getInt("extra_holder_width");
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) binding.cardView
                .getLayoutParams();
        params.width = width;
        binding.cardView.setLayoutParams(params);
    }

    @Override
    public void bindData(BaseModel data) {
        Product product = (Product) data;
        applyWidth();
        binding.setVisible(isGold());
        binding.setProduct(product);
        binding.setHandler(handler);
        binding.setImageCache(imageDrawables);
        binding.setPlaceholder(itemBackground(product));
        binding.detailBinding.setErrorDrawable(discountBackground(product));
        binding.setProductState((BundleProductCardBinding) binding.detailBinding);
        binding.executePendingBindings();
        // Only non-gold users get the price row, matching the gold check in
        // ProductSizeColorHolder.
        if (!isGold)
            bindPriceRow(context, binding.detailBinding, currency, product);
    }

    @Override
    public void onHolderCreated(View rootView) {
        binding = (ProductViewBinding) getDataBinding();
        viewModel = binding.detailBinding.getViewModel();
        currency = (Currency) getExtras().getSerializable("extra_currency");
        imageDrawables = (Map<String, Drawable>) getExtras().getSerializable("cache_images");

        // Passes the currency up to ProductHolder, which needs it for bindPriceRow.
        setCurrency(currency);
        setClick(binding.cardView);
    }
}
