/*
 * Binds a product card, a CardView plus a nested ProductDetailBinding3, to several inputs given
 * through abstract setters. These are a product, a BundleProductCardBinding state, a Handler, a
 * map of drawables keyed by string, a placeholder drawable and a visibility flag.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import java.util.Map;

import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.user.Currency;

public abstract class ProductViewBinding extends ViewDataBinding {

    public final CardView cardView;
    /**
     * A child binding object, so the nested layout's own views and variables are reached through
     * it rather than through this class.
     */
    public final ProductDetailBinding3 detailBinding;

    protected Currency currency;
    protected Product product;
    protected BundleProductCardBinding productState;
    protected Handler handler;
    protected Map<String, Drawable> imageCache;
    protected Drawable placeholder;
    protected boolean isVisible;

    protected ProductViewBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView,
            ProductDetailBinding3 detailBinding) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.detailBinding = detailBinding;
    }

    public abstract void setProduct(Product product);
    public abstract void setProductState(BundleProductCardBinding productState);
    public abstract void setHandler(Handler handler);
    public abstract void setImageCache(Map<String, Drawable> imageCache);
    public abstract void setPlaceholder(Drawable placeholder);
    public abstract void setVisible(boolean isVisible);

}
