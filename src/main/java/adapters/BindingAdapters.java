package adapters;

import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.api.payload.ViewBindings;
import me.codeline.toothpick.data.model.category.Category;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.promocode.PromoCode;
import me.codeline.toothpick.data.model.role.Role;
import me.codeline.toothpick.data.model.suborder.SuborderProduct;
import me.codeline.toothpick.data.model.user.Currency;

/**
 * Price, image and form binding adapters of the checkout, cart, suborder and BNPL layouts. The
 * work is done by the matching ViewBindings adapter.
 */
public class BindingAdapters {

    /**
     * Loads the image URL (or the bundle icon for bundles); see ViewBindings.bindImage.
     */
    public static void loadImage(ImageView imageView, String imageUrl, boolean disableTransition,
                                 boolean isBundle, int placeholder) {
        ViewBindings.bindImage(imageView, imageUrl, disableTransition, isBundle, placeholder);
    }

    /**
     * Currency symbol and price in the given text size; see ViewBindings.bindProductPrice.
     */
    public static void setFormattedPrice(TextView textView, double price, float size, Currency currency,
                                         boolean isPricePending, boolean appendPerItemString,
                                         String priceReplacement, String prefix) {
        // The eight-argument setPrice makes exactly this call.
        ViewBindings.bindProductPrice(textView, price, size, currency, isPricePending, appendPerItemString,
                priceReplacement, prefix);
    }

    /**
     * Same as setFormattedPrice. The overload is picked by argument count: the seven-argument form
     * drops the prefix, and the four-argument form is a delivery fee.
     */
    public static void setPrice(TextView textView, double price, float size, Currency currency,
                                boolean isPricePending, boolean appendPerItemString,
                                String priceReplacement, String prefix) {
        ViewBindings.bindProductPrice(textView, price, size, currency, isPricePending, appendPerItemString,
                priceReplacement, prefix);
    }

    /**
     * As the eight-argument form, with no prefix.
     */
    public static void setPrice(TextView textView, double price, float size, Currency currency,
                                boolean isPricePending, boolean appendPerItemString,
                                String priceReplacement) {
        ViewBindings.bindProductPrice(textView, price, size, currency, isPricePending, appendPerItemString,
                priceReplacement, null);
    }

    /**
     * A fee: zero shows the free-delivery text; see ViewBindings.bindDeliveryPrice.
     */
    public static void setPrice(TextView textView, double price, float size, Currency currency) {
        // Unlike the other setPrice forms this goes to bindDeliveryPrice, so a layout binding only
        // price, size and currency gets fee behaviour.
        ViewBindings.bindDeliveryPrice(textView, price, size, currency);
    }

    public static void setSuborderProductPrice(TextView textView, SuborderProduct suborderProduct, float size,
                                               Currency currency) {
        // Takes the whole SuborderProduct rather than a bare amount; see
        // ViewBindings.bindSuborderPrice.
        ViewBindings.bindSuborderPrice(textView, suborderProduct, size, currency);
    }

    public static void setStrikeThrough(TextView textView, boolean strikeThrough) {
        // Same call as ViewBindingAdapters.setDiscounted, so struck-through prices look alike in
        // both sets of layouts.
        ViewBindings.bindStrikeThrough(textView, strikeThrough);
    }

    /**
     * The product's summary, or the fallback text when there is no product.
     */
    public static void setProductDetails(TextView textView, Product product, String fallback) {
        ViewBindings.bindProductSummaryOr(textView, product, fallback);
    }

    public static void bindPromoCode(ImageView imageView, PromoCode promoCode, boolean isUserPromoCode,
                                     int noImage) {
        // isUserPromoCode and noImage are passed on unchanged; see
        // ViewBindings.bindPromoCodeImage.
        ViewBindings.bindPromoCodeImage(imageView, promoCode, isUserPromoCode, noImage);
    }

    /**
     * The categories' names, comma separated.
     */
    public static void setCategories(EditText editText, List<Category> categories) {
        ViewBindings.bindCategoryNames(editText, categories);
    }

    /**
     * The name of the role with the given id.
     */
    public static void setRole(EditText editText, List<Role> roles, int roleId) {
        ViewBindings.bindRoleName(editText, roles, roleId);
    }

    public static void setDrawable(ImageView imageView, Drawable drawable) {
        // Goes through ViewBindings.bindDrawable rather than setting the drawable directly; see
        // there for a null drawable.
        ViewBindings.bindDrawable(imageView, drawable);
    }
}
