/*
 * Abstract binding for a user-discount card that exposes the CardView and its label TextView as
 * public final fields set by the constructor. The UserDiscount is held in a protected field, and
 * subclasses implement setDiscount to change it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UserDiscountBinding extends ViewDataBinding {

    protected me.codeline.toothpick.data.model.user.UserDiscount discount;
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.TextView labelView;

    protected UserDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , android.widget.TextView labelView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.labelView = labelView;
    }

    public abstract void setDiscount(me.codeline.toothpick.data.model.user.UserDiscount Discount);
}
