/*
 * Abstract data-binding base for a promo-code row with code, status, discount, expiry and value
 * text, an icon and a container. Two setters place a PromoCode and a click listener into bindable
 * fields for a subclass to read when rebinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.promocode.PromoCode;

public abstract class PromoCodeBinding3 extends ViewDataBinding {

    @NonNull
    public final TextView codeView;
    @NonNull
    public final TextView statusView;
    /**
     * The public field named root holds the ConstraintLayout passed in; it is separate from
     * ViewDataBinding's getRoot(), which returns the view given as _root.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView discountView;
    @NonNull
    public final TextView expiryView;
    @NonNull
    public final TextView valueView;
    @Bindable
    protected PromoCode mPromoCode;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    /**
     * Five of the eight views are TextViews, so parameter order alone decides which one gets code,
     * status, discount, expiry or value.
     */
    protected PromoCodeBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , TextView codeView, TextView statusView, ConstraintLayout root, ImageView icon
        , LinearLayout container, TextView discountView, TextView expiryView, TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeView = codeView;
        this.statusView = statusView;
        this.root = root;
        this.icon = icon;
        this.container = container;
        this.discountView = discountView;
        this.expiryView = expiryView;
        this.valueView = valueView;
    }

    /**
     * Both setters accept null, per their annotations.
     */
    public abstract void setPromoCode(@Nullable PromoCode promoCode);

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

}
