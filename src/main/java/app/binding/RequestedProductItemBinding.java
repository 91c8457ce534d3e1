/*
 * Abstract data-binding base for a requested-product row. It stores the root layout, image and
 * title views handed in by a subclass constructor. It declares setters for the product and the
 * click listener, which a concrete binding implements along with the fields they fill.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.product.RequestedProduct;

public abstract class RequestedProductItemBinding extends ViewDataBinding {

    protected RequestedProduct product;
    protected View.OnClickListener clickListener;

    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final TextView titleView;

    /**
     * The views are kept as given; only the component, root and observable field count go to
     * ViewDataBinding.
     */
    protected RequestedProductItemBinding(Object component, View root, int localFieldCount,
                                          ConstraintLayout rootLayout,
                                          ImageView imageView, TextView titleView) {
        super(component, root, localFieldCount);

        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    public abstract void setClickListener(View.OnClickListener listener);

    public abstract void setProduct(RequestedProduct product);
}
