/*
 * Declares a product card binding: a frame, an image, a card layout, an info row and three text
 * views, with a click listener, a product and a selected flag as bound values. The views are fixed
 * once through the protected constructor. A subclass implements the three setters and keeps their
 * values in the protected fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.product.Product;

public abstract class ProductDetailBinding5 extends ViewDataBinding {

    public final FrameLayout frame;
    public final TextView titleText;
    public final ImageView productImage;
    public final ConstraintLayout cardLayout;
    public final LinearLayout infoRow;
    public final TextView primaryText;
    public final TextView secondaryText;
    protected View.OnClickListener mClickListener;
    protected Product mProduct;
    /**
     * A primitive boolean, so it reads false, not null, before setSelected runs.
     */
    protected boolean mSelected;

    protected ProductDetailBinding5(Object bindingComponent, View root, int localFieldCount, FrameLayout frame, TextView titleText, ImageView productImage,
                                    ConstraintLayout cardLayout, LinearLayout infoRow, TextView primaryText, TextView secondaryText) {
        super(bindingComponent, root, localFieldCount);
        this.frame = frame;
        this.titleText = titleText;
        this.productImage = productImage;
        this.cardLayout = cardLayout;
        this.infoRow = infoRow;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Takes a primitive, so callers cannot pass null; which views react to it is left to the
     * subclass.
     */
    public abstract void setSelected(boolean selected);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setProduct(Product product);
}
