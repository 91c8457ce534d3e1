/*
 * Holds typed references to the views of one cart line and the values that fill them, so outside
 * code can reach each view without looking it up. A generated subclass receives the located views
 * through the constructor and implements the five setters that hand in the currency, the cart
 * product, the click listener and the two flags.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.cart.CartProduct;
import me.codeline.toothpick.data.model.user.Currency;

public abstract class CartItemBinding2 extends ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor, so it refers to the same view
     * for the life of the binding.
     */
    public final Barrier priceBarrier;
    public final ConstraintLayout rootLayout;
    public final ImageButton minusButton;
    public final TextView nameText;
    public final CardView imageCard;
    public final ImageButton plusButton;
    public final ImageButton deleteButton;
    public final LinearLayout quantityLayout;
    public final TextView priceText;
    public final TextView oldPriceText;
    public final TextView quantityText;

    /**
     * These are the layout variables; the objects start as null and the two flags as false until
     * the matching setter runs.
     */
    protected Currency currency;
    protected CartProduct cartProduct;
    protected View.OnClickListener clickListener;
    protected boolean isSelectable;
    protected boolean isRemovable;

    /**
     * localFieldCount goes to ViewDataBinding and sets how many observable objects the binding can
     * track. The views follow in the same order as the fields, so swapping two arguments of the
     * same type, such as the ImageButtons or TextViews, compiles but binds the wrong view.
     */
    protected CartItemBinding2(Object bindingComponent, View root, int localFieldCount, Barrier priceBarrier, ConstraintLayout rootLayout,
            ImageButton minusButton, TextView nameText, CardView imageCard, ImageButton plusButton, ImageButton deleteButton,
            LinearLayout quantityLayout, TextView priceText, TextView oldPriceText, TextView quantityText) {
        super(bindingComponent, root, localFieldCount);
        this.priceBarrier = priceBarrier;
        this.rootLayout = rootLayout;
        this.minusButton = minusButton;
        this.nameText = nameText;
        this.imageCard = imageCard;
        this.plusButton = plusButton;
        this.deleteButton = deleteButton;
        this.quantityLayout = quantityLayout;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.quantityText = quantityText;
    }

    public abstract void setCurrency(Currency currency);
    public abstract void setCartProduct(CartProduct cartProduct);
    public abstract void setClickListener(View.OnClickListener clickListener);
    public abstract void setSelectable(boolean isSelectable);
    public abstract void setRemovable(boolean isRemovable);

}
