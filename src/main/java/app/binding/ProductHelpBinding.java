/*
 * Abstract binding for a product help item with title, description and action texts; setHelp,
 * implemented in a subclass, stores the ProductHelp to bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.home.ProductHelp;

public abstract class ProductHelpBinding extends ViewDataBinding {
    protected ProductHelp mHelp;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    public final TextView actionText;

    /**
     * Views are assigned in parameter order; mHelp stays null until setHelp is called.
     */
    protected ProductHelpBinding(Object component, View view, int fieldCount, TextView titleText, TextView descriptionText, TextView actionText) {
        super(component, view, fieldCount);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
    }

    public abstract void setHelp(@Nullable ProductHelp help);
}
