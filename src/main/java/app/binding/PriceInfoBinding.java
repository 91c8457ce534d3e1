/*
 * Abstract binding for a price or info row with an image filter view inside a constraint layout;
 * it declares setters for a suffix, quantity, currency, title, subtitle, icon, hint and rating,
 * whose bodies live in a subclass.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.user.Currency;

public abstract class PriceInfoBinding extends ViewDataBinding {
    protected String mSuffix;
    protected Integer mQuantity;
    public final ImageFilterView imageView;
    public final ConstraintLayout rootLayout;

    protected PriceInfoBinding(Object component, View root, int fieldCount, ImageFilterView imageView, ConstraintLayout rootLayout) {
        super(component, root, fieldCount);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
    }

    public abstract void setSuffix(@Nullable String suffix);

    public abstract void setQuantity(@Nullable Integer quantity);
    protected Currency mCurrency;
    protected String mLabel;
    protected String mSubtitle;
    protected Drawable mIcon;
    protected String mHint;
    protected Float mRating;

    public abstract void setCurrency(@Nullable Currency currency);

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setIcon(@Nullable Drawable drawable);

    public abstract void setHint(@Nullable String hint);

    public abstract void setRating(@Nullable Float rating);
}
