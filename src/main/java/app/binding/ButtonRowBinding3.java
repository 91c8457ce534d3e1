/*
 * Abstract data-binding base for a row with a button, a close button, and title and subtitle
 * texts, holding a CardAction item and a click listener.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cards.CardAction;

public abstract class ButtonRowBinding3 extends ViewDataBinding {
    public final Button button;
    public final ImageButton closeButton;
    /**
     * No setters are declared here for these two variables, so filling them is left entirely to a
     * subclass.
     */
    protected View.OnClickListener mClickListener;
    protected CardAction mItem;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * titleText and subtitleText are both TextViews, so passing them in swapped order compiles but
     * binds each to the other's field.
     */
    protected ButtonRowBinding3(Object bindingComponent, View view, int localFieldCount, Button button, ImageButton closeButton, TextView titleText, TextView subtitleText) {
        super(bindingComponent, view, localFieldCount);
        this.button = button;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
