/*
 * Abstract data-binding base for a bundle product card. Bindable variables hold a BundleProduct, a
 * Product, a Currency and a nullable Boolean flag. Nine final view references cover the title,
 * price, old price, discount, item count and total texts plus the card and layout containers. The
 * constructor assigns the views, and subclasses implement the four setters.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.product.BundleProduct;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.user.Currency;

public abstract class BundleProductBinding extends ViewDataBinding {

    /* variables */

    @Bindable
    protected BundleProduct bundleProduct;

    @Bindable
    protected Currency currency;

    @Bindable
    protected Boolean flag;

    @Bindable
    protected Product product;

    /* views */

    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView itemsText;
    @NonNull
    public final TextView oldPriceText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView titleText;

    /* lifecycle */

    protected BundleProductBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, TextView titleText, TextView priceText, TextView oldPriceText, TextView discountText, CardView cardView, ConstraintLayout constraintLayout, TextView itemsText, TextView totalText) {
        // The view parameters come in a different order from the field declarations, from
        // container first to totalText last. Seven of them are TextViews, so passing them in field
        // order would still compile but would fill the wrong fields.
        super(bindingComponent, root, localFieldCount);
        // assign value
        this.container = container;
        this.titleText = titleText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.cardView = cardView;
        this.constraintLayout = constraintLayout;
        this.itemsText = itemsText;
        this.totalText = totalText;
    }

    public abstract void setBundleProduct(@Nullable BundleProduct bundleProduct);

    public abstract void setCurrency(@Nullable Currency currency);

    public abstract void setFlag(@Nullable Boolean flag);

    public abstract void setProduct(@Nullable Product product);

}
