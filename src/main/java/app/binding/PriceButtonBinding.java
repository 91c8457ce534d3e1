/*
 * Abstract data-binding base for a price row with an action button. It has a bindable click
 * listener and final references to the price, old price and discount texts and the button.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PriceButtonBinding extends ViewDataBinding {

    /* variables */

    @Bindable
    protected View.OnClickListener clickListener;

    /* views */

    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView oldPriceText;
    @NonNull
    public final TextView priceText;

    /* lifecycle */

    protected PriceButtonBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView oldPriceText, final TextView priceText, final Button actionButton, final TextView discountText) {
        // Parameter order is old price, price, button, discount. Old price and price are both
        // TextViews, so swapping them compiles but puts each view in the other's field.
        super(bindingComponent, root, localFieldCount);
        // assign value
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.actionButton = actionButton;
        this.discountText = discountText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
