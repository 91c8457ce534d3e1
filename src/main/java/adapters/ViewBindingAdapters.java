package adapters;

import android.widget.ImageView;
import android.widget.TextView;

import app.api.payload.ViewBindings;
import me.codeline.toothpick.data.model.product.BundleProduct;
import me.codeline.toothpick.data.model.user.Currency;

/**
 * Binding adapters of the product card. The work is done by the matching ViewBindings adapter.
 */
public class ViewBindingAdapters {

    /**
     * Same call as BindingAdapters.loadImage.
     */
    public static void loadImage(ImageView imageView, String imageUrl, boolean disableTransition,
                                 boolean isBundle, int placeholder) {
        ViewBindings.bindImage(imageView, imageUrl, disableTransition, isBundle, placeholder);
    }

    /**
     * The amount alone, in the given text size (the currency is bound separately).
     */
    public static void setPrice(TextView textView, double price, float size) {
        // Goes to bindAmount, not bindProductPrice, so none of the product-price options apply
        // here.
        ViewBindings.bindAmount(textView, price, size);
    }

    /**
     * The currency symbol in the given text size; nothing is set for a null currency.
     */
    public static void setCurrency(TextView textView, Currency currency, float size) {
        ViewBindings.bindCurrencyPrice(textView, currency, size);
    }

    /**
     * The bundled quantity, e.g. "X3".
     */
    public static void setBundleInfo(TextView textView, BundleProduct bundleProduct) {
        ViewBindings.bindBundleQuantity(textView, bundleProduct);
    }

    /**
     * Strikes the text through when discounted.
     */
    public static void setDiscounted(TextView textView, boolean discounted) {
        // Same call as BindingAdapters.setStrikeThrough.
        ViewBindings.bindStrikeThrough(textView, discounted);
    }
}
