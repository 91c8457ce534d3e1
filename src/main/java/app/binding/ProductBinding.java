/*
 * Abstract binding for a product tile. It holds two image views and their RelativeLayout container
 * as final fields, and a ProductViewState and a click listener as protected variables set through
 * the abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.product.ProductViewState;

public abstract class ProductBinding extends ViewDataBinding {

    protected View.OnClickListener clickListener;
    public final ImageView imageView;
    protected ProductViewState product;
    public final ImageView secondaryImageView;
    public final RelativeLayout container;

    /**
     * secondaryImageView is passed before container, which differs from field order.
     */
    protected ProductBinding(Object object, View root, int constant,
                             ImageView imageView, ImageView secondaryImageView,
                             RelativeLayout container) {
        super(object, root, constant);
        this.imageView = imageView;
        this.secondaryImageView = secondaryImageView;
        this.container = container;
    }

    public abstract void setClickListener(View.OnClickListener listener);

    public abstract void setProduct(ProductViewState product);
}
