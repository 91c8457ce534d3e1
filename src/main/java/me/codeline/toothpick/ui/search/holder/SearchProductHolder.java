/*
 * Binds a Product into a search result row, writing base and hot price spans only when neither the
 * gold nor the university flag is set. Unlike the autocomplete holders, both flags come from the
 * holder extras. Prices from ValidationUtils.getPriceRange are shown without a supplier rate or
 * VAT. onHolderCreated sets the binding, currency and flags that bindData relies on.
 */
package me.codeline.toothpick.ui.search.holder;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import app.api.payload.CurrencyFormatter;
import app.api.payload.ValidationUtils;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.user.Currency;

import app.binding.ProductPriceBinding3;

public class SearchProductHolder extends CLHolder<Product> {
    private ProductPriceBinding3 binding2;
    private boolean isUniversity;
    private boolean isGold;
    private Currency currency;

    public SearchProductHolder(ViewDataBinding binding) {
        super(binding);
    }

    private void applySpannedPrice(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, R.color.darkGreen));
        textView.setPaintFlags(textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void checkoutPlainPrice(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, R.color.priceColor));
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void bindData(Product product) {
        binding2.setProduct(product);
        // The flags and currency also go into the binding so the layout can react to them;
        // bindPrices writes the spans only when both flags are false.
        binding2.setShowPrice(isGold);
        binding2.setShowDiscount(isUniversity);
        binding2.setCurrency(currency);
        if (!isGold && !isUniversity) bindPrices(binding2, product);
        binding2.executePendingBindings();
    }

    /**
     * Indexes 0 to 3 of the range array are read as minimum, maximum, minimum hot and maximum hot.
     * Here priceText holds the hot price and nameText the minimum price. For example, a range of
     * 50 to 80 with maxHot 70 shows 70 in priceText and a struck-through 50 in nameText.
     */
    protected void bindPrices(ProductPriceBinding3 binding, Product product) {
        if (product.getPrices().size() > 0) {
            SpannableString spannable = CurrencyFormatter.formatCurrencySpan(
                    currency, context.getResources().getDimension(R.dimen.text_caption_size));
            double[] info = ValidationUtils.getPriceRange(product);
            double minPrice = info[0];
            double maxPrice = info[1];
            double minHot = info[2];
            double maxHot = info[3];
            // 1. fixed-price product (min == max)
            if (minPrice == maxPrice) {
                if (maxHot > 0) {
                    CharSequence cs = TextUtils.concat((CharSequence) spannable, (CharSequence) " ", 
                        (CharSequence) CurrencyFormatter.formatPrice(maxHot, context.getResources().getDimension(R.dimen.text_caption_size)));
                    binding.priceText.setText(cs);
                    binding.priceText.setVisibility(View.VISIBLE);
                    checkoutPlainPrice(binding.nameText);
                } else {
                    applySpannedPrice(binding.nameText);
                    binding.priceText.setVisibility(View.GONE);
                }
            // 2. range, at least one hot price
            } else if (minHot > 0 || maxHot > 0) {
                CharSequence cs = TextUtils.concat((CharSequence) spannable, (CharSequence) " ", 
                    (CharSequence) CurrencyFormatter.formatPrice(maxHot, context.getResources().getDimension(R.dimen.text_caption_size)));
                binding.priceText.setText(cs);
                binding.priceText.setVisibility(View.VISIBLE);
                checkoutPlainPrice(binding.nameText);
            } else {
                applySpannedPrice(binding.nameText);
                binding.priceText.setVisibility(View.GONE);
            }
            // Reached after every branch, so nameText always holds the minimum price when prices
            // exist.
            CharSequence cs = TextUtils.concat((CharSequence) spannable, (CharSequence) " ", 
                (CharSequence) CurrencyFormatter.formatPrice(minPrice, context.getResources().getDimension(R.dimen.text_caption_size)));
            binding.nameText.setText(cs);
            binding.nameText.setVisibility(View.VISIBLE);
        } else {
            binding.nameText.setVisibility(View.GONE);
            binding.priceText.setVisibility(View.GONE);
        }
    }


    @Override
    public void onHolderCreated(View view) {
        // isGold and isUniversity come only from these extras, not from preferences.
        binding2 = (ProductPriceBinding3) getDataBinding();
        currency = (Currency) getExtras().getSerializable("extra_currency");
        isGold = getExtras().getBoolean("extra_is_gold");
        isUniversity = getExtras().getBoolean("extra_is_uni");
    }
}
