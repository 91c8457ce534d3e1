/*
 * Abstract base for a binding that shows one SuborderProduct within its Suborder, priced in a
 * Currency, with a click listener. It holds ten view references fixed by the constructor and four
 * protected variables that subclasses fill through the abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.romainpiel.shimmer.ShimmerTextView;

import me.codeline.toothpick.data.model.suborder.Suborder;
import me.codeline.toothpick.data.model.suborder.SuborderProduct;
import me.codeline.toothpick.data.model.user.Currency;

public abstract class SuborderProductBinding2 extends ViewDataBinding {

    public final Button actionButton;

    public final TextView discountText;

    public final ImageView imageView;

    public final TextView oldPriceText;

    public final TextView priceText;

    public final TextView quantityText;

    public final ShimmerTextView shimmerText;

    public final TextView statusText;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Variables for subclasses to read when binding, assigned through the abstract setters below.
     */
    protected Currency currency;

    protected View.OnClickListener clickListener;

    protected SuborderProduct product;

    protected Suborder suborder;

    /**
     * localFieldCount goes to the base binding to size its observer slots. The views are stored
     * exactly as given, with no null checks.
     */
    protected SuborderProductBinding2(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, ShimmerTextView shimmerText, ImageView imageView, TextView priceText, TextView oldPriceText, TextView discountText, Button actionButton, TextView quantityText, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.shimmerText = shimmerText;
        this.imageView = imageView;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.actionButton = actionButton;
        this.quantityText = quantityText;
        this.statusText = statusText;
    }

    public abstract void setCurrency(Currency currency);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setProduct(SuborderProduct item);

    public abstract void setSuborder(Suborder suborder);
}
