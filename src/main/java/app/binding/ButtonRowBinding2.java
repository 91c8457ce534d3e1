/*
 * Abstract data-binding base for a button row. It has a single bindable click listener and final
 * references to an action button, an icon button, a title and a subtitle, all assigned once in the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowBinding2 extends ViewDataBinding {

    /* variables */

    @Bindable
    protected View.OnClickListener clickListener;

    /* views */

    public final Button actionButton;
    public final ImageButton iconButton;
    public final TextView subtitleText;
    public final TextView titleText;

    /* lifecycle */

    protected ButtonRowBinding2(Object bindingComponent, View root, int localFieldCount, ImageButton iconButton, TextView titleText, Button actionButton, TextView subtitleText) {
        // The title and subtitle are both TextViews, so swapping those two arguments would still
        // compile but would store each view in the other's field.
        super(bindingComponent, root, localFieldCount);
        // assign value
        this.iconButton = iconButton;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
