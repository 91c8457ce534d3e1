/*
 * Exposes the views of a requested product card: title, brand, price, old price, quantity and
 * discount texts, an image and an add-to-cart button inside a ConstraintLayout. A generated
 * subclass passes the views in and implements the setters for the RequestedProduct and the click
 * listener.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.detail.CartViewModel2;
import me.codeline.toothpick.data.model.product.RequestedProduct;

public abstract class RequestedProductBinding2 extends ViewDataBinding {

    public final Button addToCartButton;
    public final TextView titleText;
    public final TextView brandText;
    public final TextView priceText;
    public final TextView oldPriceText;
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final TextView quantityText;
    public final TextView discountText;

    /**
     * All three are null until assigned; only requestedProduct and clickListener have setters
     * declared here.
     */
    protected CartViewModel2 presenter;
    protected RequestedProduct requestedProduct;
    protected View.OnClickListener clickListener;

    /**
     * Nine views follow the base arguments in field order. Six are TextViews, so a swap compiles
     * but shows text in the wrong place.
     */
    protected RequestedProductBinding2(Object bindingComponent, View root, int localFieldCount, Button addToCartButton, TextView titleText,
            TextView brandText, TextView priceText, TextView oldPriceText, ConstraintLayout rootLayout, ImageView imageView,
            TextView quantityText, TextView discountText) {
        super(bindingComponent, root, localFieldCount);
        this.addToCartButton = addToCartButton;
        this.titleText = titleText;
        this.brandText = brandText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.quantityText = quantityText;
        this.discountText = discountText;
    }

    public abstract void setRequestedProduct(RequestedProduct requestedProduct);
    public abstract void setClickListener(View.OnClickListener clickListener);

}
