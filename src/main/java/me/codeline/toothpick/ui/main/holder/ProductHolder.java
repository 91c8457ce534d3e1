/*
 * Binds one product card and formats its prices. onHolderCreated casts the binding and reads
 * per-list settings from the holder extras once. Each bindData call then pushes the product and
 * derived drawables into the binding and flushes it. Unless the gold flag from preferences is set,
 * it then fills the price views directly through bindPriceRow. The static helpers take plain
 * TextViews and choose between a discounted layout, a single-price layout, and hiding everything
 * when there are no prices.
 */
package me.codeline.toothpick.ui.main.holder;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import app.util.DisplayUtils;

import app.util5.AppPreferences;

import java.text.DecimalFormat;
import java.util.Map;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.BaseModel;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductPrice;
import me.codeline.toothpick.data.model.user.Currency;

import app.binding.ProductDetailBinding3;
import app.binding.BundleProductCardBinding;

import app.api.payload.CurrencyFormatter;
import app.api.payload.ValidationUtils;

public class ProductHolder extends CLHolder<BaseModel> {

    private ProductDetailBinding3 binding;

    private int spanCount;
    private boolean isShop;
    private boolean isGold;

    private Currency currency;

    private boolean hasDiscount;

    private Map<String, Drawable> images;

    public ProductHolder(ViewDataBinding bind) {
        super(bind);

        // Read once at construction; when true, bindData leaves the price views untouched.
        isGold = AppPreferences.getInstance(context).getBoolean("cache_is_gold",false);
    }

    /**
     * Called as soon as the itemview for this holder is created. use it if you need to bind view-based info for a layout
     *
     * @param view the view that has just been given to the holder
     */
    @Override
    public void onHolderCreated(View view) {
        binding = (ProductDetailBinding3) getDataBinding();
        // Extras are read once per created view, so every product later bound to this holder
        // shares these values; setCurrency replaces the currency afterwards.
        spanCount = getExtras().getInt("extra_span_count");

        hasDiscount = getExtras().getBoolean("extra_has_discount");
        isShop = getExtras().getBoolean("extra_is_shop",false);
        currency = (Currency) getExtras().getSerializable("extra_currency");
        images = (Map<String, Drawable>) getExtras().getSerializable("cache_images");

        // A span count of exactly 3 makes the parent of badgeImage 200dp tall; every other value
        // gives 120dp.
        if (spanCount == 3) ((View) binding.badgeImage.getParent()).getLayoutParams().height = DisplayUtils.dpToPx(200);
        else ((View) binding.badgeImage.getParent()).getLayoutParams().height = DisplayUtils.dpToPx(120);
    }

    @Override
    public void bindData(BaseModel data) {
        Product product = (Product) data;

        binding.setProduct(product);
        binding.setLoading(isGold);
        binding.setListener(this);
        // Bundles get the purple item background. Out-of-stock products get a null error drawable,
        // and in-stock ones get the off-white rounded one.
        binding.setPlaceholderDrawable(itemBackground(product));
        binding.setErrorDrawable(discountBackground(product));

        binding.setViewModel((BundleProductCardBinding) binding);
        binding.setImageDrawables(images);
        binding.executePendingBindings();

        if (!isGold) bindPriceRow(context, binding, currency, product);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();

        binding.getRoot().invalidate();
    }

    public static CharSequence formatPrice(Context context, String priceCurrency, Product data, double price, float size) {
        // The currency text and a space come first. A size of 0 means use a default: headline size
        // when the first price's discounted price is exactly 0.0, otherwise body size. A non-zero
        // size is used as given.
        return priceCurrency + " " +
                (data.getPrices().size() > 0 && ((ProductPrice) data.getPrices().get(0)).getDiscountedPrice() == 0.0 ? CurrencyFormatter.formatPriceOptional(price,
                        size == 0f ? context.getResources().getDimension(R.dimen.text_headline_size) : size,false) : CurrencyFormatter.formatPriceOptional(price,
                        size == 0f ? context.getResources().getDimension(R.dimen.text_body_size) : size,false));
}

    public static String discountPercent(double price, double discountedPrice) {
        // For example, price 200 and discountedPrice 150 give (200 - 150) / 200 * 100 = 25,
        // returned as "25%". The "#" pattern rounds away the fraction, so 33.33 becomes "33%".
        double priceDiscount = (price - discountedPrice) / price * 100.0;
        return new DecimalFormat("#").format(priceDiscount) + "%";
    }


    public static float textSizeFor(Context context, String string) {
        // The input comes from String.valueOf of a double, so large values appear in scientific
        // notation. For example, 12000000.0 gives "1.2E7" and the body size; 12345.75 has 8
        // characters and gets the subtitle size; 1299.5 has 6 and gets the headline size.
        return string.contains("E") ? context.getResources().getDimension(R.dimen.text_body_size) :
                    string.length() > 7 ? context.getResources().getDimension(R.dimen.text_subtitle_size) : context.getResources().getDimension(R.dimen.text_headline_size);
    }

    private static void clearStrikeStyle(Context ctx, TextView strikeView) {
        strikeView.setTextColor(ContextCompat.getColor(ctx, R.color.main_dark));
        strikeView.setPaintFlags(strikeView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static void bindPrices(Context ctx, TextView mainPrice, TextView discountOffText, TextView subPrice,
            TextView plainPrice, View moreText, Currency currency, Product product) {
        // Sizes are computed rather than taken from the views. The discount label prefix is empty,
        // so the label text starts with a space.
        bindPricesDetailed(ctx, mainPrice, discountOffText, subPrice, plainPrice, moreText, currency, product, false, "");
    }

    /**
     * prices[0] serves as the original price and prices[1] as the discounted one, and a discounted
     * value above zero selects the discounted layout. discountOffText, plainPrice and moreText may
     * be null and are then skipped, while mainPrice and subPrice are always written.
     */
    public static void bindPricesDetailed(Context ctx, TextView mainPrice, TextView discountOffText,
            TextView subPrice, TextView plainPrice, View moreText, Currency currency, Product product,
            boolean useExisting, String discountLabelPrefix) {
        if (product.getPrices().size() > 0) {
            SpannableString mPriceCurrency =
                    CurrencyFormatter.formatCurrencySpan(currency, ctx.getResources().getDimension(R.dimen.text_body_size));
            double[] prices = ValidationUtils.getFirstPrices(product);
            double discountPrice = prices[0];
            double discountedPrice = prices[1];

            // When a separate plainPrice view exists it carries the currency, and mainPrice then
            // shows the number alone instead of a currency-prefixed price.
            if (plainPrice != null) {
                plainPrice.setText(mPriceCurrency);
                plainPrice.setVisibility(View.VISIBLE);
            }

            if (discountedPrice > 0.0d) {
                SpannableString priceSpan;
                double size = useExisting ? (double) mainPrice.getTextSize()
                        : (double) textSizeFor(ctx, String.valueOf(discountedPrice));
                priceSpan = CurrencyFormatter.formatPrice(discountedPrice, size);

                mainPrice.setText((plainPrice == null ? mPriceCurrency + " " : "") + priceSpan);
                mainPrice.setVisibility(View.VISIBLE);
                applyStrikeStyle(ctx, subPrice);
                subPrice.setVisibility(View.VISIBLE);

                if (discountOffText != null) {
                    // The percentage label appears only when the two prices differ; with equal
                    // prices it stays INVISIBLE and so keeps its layout space.
                    if (discountedPrice != discountPrice) {
                        discountOffText.setText(discountLabelPrefix + " " + discountPercent(discountPrice, discountedPrice));
                        discountOffText.setVisibility(View.VISIBLE);
                    } else {
                        discountOffText.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                // The strike style is removed because a recycled view may still carry it from a
                // discounted product bound earlier.
                clearStrikeStyle(ctx, subPrice);
                subPrice.setVisibility(View.GONE);
                mainPrice.setVisibility(View.VISIBLE);
                if (discountOffText != null) {
                    discountOffText.setVisibility(View.INVISIBLE);
                }
            }

            // Text is set after the visibility step. When there is a discount, the original price
            // goes into the struck-through subPrice; otherwise it goes into mainPrice as the only
            // price shown.
            if (discountedPrice > 0.0d) {
                subPrice.setText(formatPrice(ctx, String.valueOf(mPriceCurrency), product, discountPrice,
                        useExisting ? subPrice.getTextSize() : 0f));
            } else {
                mainPrice.setText(formatPrice(ctx, String.valueOf(mPriceCurrency), product, discountPrice,
                        useExisting ? subPrice.getTextSize() : 0f));
            }

            if (product.getPrices().size() > 1) {
                if (moreText != null) {
                    moreText.setVisibility(View.VISIBLE);
                }
            } else {
                if (moreText != null) {
                    moreText.setVisibility(View.GONE);
                }
            }
        } else {
            subPrice.setVisibility(View.GONE);
            mainPrice.setVisibility(View.GONE);

            if (plainPrice != null) plainPrice.setVisibility(View.GONE);
            if (moreText != null) moreText.setVisibility(View.GONE);

            if (discountOffText != null) discountOffText.setVisibility(View.INVISIBLE);
        }
    }

    private static void applyStrikeStyle(Context ctx, TextView strikeView) {
        strikeView.setTextColor(ContextCompat.getColor(ctx, R.color.priceColor));
        strikeView.setPaintFlags(
                strikeView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    protected Drawable itemBackground(Product product) { return product.isBundle() ? ContextCompat.getDrawable(context, R.drawable.bg_rectangle_item_purple) : ContextCompat.getDrawable(context, R.drawable.bg_rectangle_item); }

    protected Drawable discountBackground(Product product) { return product.isInStock() ? ContextCompat.getDrawable(context,R.drawable.bg_offwhite_rounded) : null; }

    protected boolean isGold() { return isGold; }

    protected void setCurrency(Currency currency) { this.currency = currency; }

    protected void bindPriceRow(Context ctx, ProductDetailBinding3 bind, Currency currency, Product product) {
        // Maps the layout's views onto the price roles: priceText is the main price, brandText the
        // discount label, deliveryText the struck price, nameText the plain price and ratingText
        // the more-prices indicator.
        bindPrices(ctx, bind.priceText, bind.brandText, bind.deliveryText, bind.nameText, bind.ratingText, currency, product);
    }

}
