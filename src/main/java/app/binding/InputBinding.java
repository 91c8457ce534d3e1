/*
 * Abstract binding that holds seven views of an input form as public final fields, plus a
 * protected click listener that subclasses set through setClickListener. The constructor only
 * stores the views and passes its first three arguments on to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InputBinding extends ViewDataBinding {

    public final Button actionButton;
    public final ImageView iconView;
    public final EditText inputField;
    public final ImageView closeIcon;

    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    protected View.OnClickListener clickListener;

    /**
     * Parameters follow field order, so subclasses pass actionButton first and subtitleText last.
     */
    protected InputBinding(Object object, View root, int constant, Button actionButton, ImageView iconView, EditText inputField, ImageView closeIcon, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText) {
        super(object, root, constant);

        this.actionButton = actionButton;
        this.iconView = iconView;
        this.inputField = inputField;
        this.closeIcon = closeIcon;

        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

}
