/*
 * Shows a product card with a discount badge. The gold flag is read from preferences once, when
 * the holder is built. For gold users the badge is hidden; for everyone else bindDiscount shows
 * the percentage off the product's first price pair.
 */
package me.codeline.toothpick.ui.product.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.util5.AppPreferences;

import java.text.DecimalFormat;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.BaseModel;
import me.codeline.toothpick.data.model.product.Product;

import app.binding.ProductDetailBinding5;

import app.api.payload.ValidationUtils;

public class ProductSizeColorHolder extends CLHolder<BaseModel> {

    public ProductDetailBinding5 binding;
    private boolean isGold;

    public ProductSizeColorHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
        // Read once, so a change to "cache_is_gold" reaches only holders created after it.
        isGold = AppPreferences.getInstance(context).getBoolean("cache_is_gold", false);
    }

    @Override
    public void bindData(BaseModel data) {
        Product product = (Product) data;
        binding.setProduct(product);
        binding.setSelected(isGold);
        binding.setClickListener(this);
        binding.executePendingBindings();
        if (!isGold) {
            bindDiscount(binding, product);
        } else
            binding.titleText.setVisibility(View.GONE);
    }

    /**
     * Works out the percentage off and rounds it to a whole number. For example, 200 and 150 give
     * 50 * 100 / 200 = 25, so "25%"; 3 and 2 give 33.33, so "33%". DecimalFormat rounds half-even
     * by default.
     */
    public String formatDiscount(double originalPrice, double discountedPrice) {
        double discountAmount = originalPrice - discountedPrice;
        double discountPercentage = (discountAmount * 100) / originalPrice;
        DecimalFormat df = new DecimalFormat("#");
        String formattedDiscountPercentage = df.format(discountPercentage) + "%";
        return formattedDiscountPercentage;
    }

    /**
     * The badge is shown only when the product has prices, the discounted price is positive and it
     * differs from the original; every other case hides it.
     */
    protected void bindDiscount(ProductDetailBinding5 binding, Product product) {
        if (product.getPrices().size() > 0) {
            // Element 0 is used as the original price and element 1 as the discounted one.
            double[] prices = ValidationUtils.getFirstPrices(product);
            double originalPrice = prices[0];
            double discountedPrice = prices[1];
            if (discountedPrice > 0) {
                if (discountedPrice != originalPrice) {
                    binding.titleText.setText(formatDiscount(originalPrice, discountedPrice));
                    binding.titleText.setVisibility(View.VISIBLE);
                } else
                    binding.titleText.setVisibility(View.GONE);
            } else
                binding.titleText.setVisibility(View.GONE);
        } else
            binding.titleText.setVisibility(View.GONE);
    }


    @Override
    public void onHolderCreated(View rootView) {
        binding = (ProductDetailBinding5) getDataBinding();
    }
}
