/*
 * Abstract data-binding base for one bulk item row. Bindable variables carry the Bulk, a Currency,
 * a click listener and three boolean flags. Ten final view references (texts, checkbox, shimmer
 * text, image and container) are set once by the constructor, and subclasses implement the setters
 * for the variables.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.romainpiel.shimmer.ShimmerTextView;

import me.codeline.toothpick.data.model.bulk.Bulk;
import me.codeline.toothpick.data.model.user.Currency;

public abstract class BulkItemBinding extends ViewDataBinding {

    /* variables */

    @Bindable
    protected Bulk bulk;

    @Bindable
    protected boolean flagA;

    @Bindable
    protected Currency currency;

    @Bindable
    protected boolean flagB;

    @Bindable
    protected boolean flagC;

    /**
     * Returns the flagC field as it is; being a primitive boolean, it reads false until something
     * assigns it.
     */
    public boolean isChecked() {
        return flagC;
    }

    @Bindable
    protected View.OnClickListener clickListener;

    /* views */

    public final TextView nameText;
    public final ConstraintLayout container;
    public final AppCompatCheckBox checkBox;
    public final ShimmerTextView shimmerText;
    public final ImageView image;
    public final TextView quantityText;
    public final TextView statusText;
    public final TextView totalText;
    public final TextView freeQuantityText;
    public final TextView dateText;

    /* lifecycle */

    protected BulkItemBinding(Object bindingComponent, View root, int localFieldCount, TextView nameText, ConstraintLayout container, AppCompatCheckBox checkBox, ShimmerTextView shimmerText, ImageView image, TextView quantityText, TextView statusText, TextView totalText, TextView freeQuantityText, TextView dateText) {
        // The views are assigned after ViewDataBinding is set up; as final fields they cannot be
        // replaced later, so a different view needs a new binding.
        super(bindingComponent, root, localFieldCount);
        // assign value
        this.nameText = nameText;
        this.container = container;
        this.checkBox = checkBox;
        this.shimmerText = shimmerText;
        this.image = image;
        this.quantityText = quantityText;
        this.statusText = statusText;
        this.totalText = totalText;
        this.freeQuantityText = freeQuantityText;
        this.dateText = dateText;
    }

    public abstract void setBulk(@Nullable Bulk bulk);

    public abstract void setFlagA(boolean flagA);

    public abstract void setCurrency(@Nullable Currency currency);

    public abstract void setFlagB(boolean flagB);

    public abstract void setFlagC(boolean flagC);

    /**
     * The parameter is named onClick but belongs to the clickListener variable; null is accepted.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener onClick);

}
