/*
 * Abstract binding for a form with a back button, an input field, a progress bar, a submit button
 * and message text. It stores those views as final fields and holds a CartViewModel2 and a click
 * listener in protected fields, with no setters declared here.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.detail.CartViewModel2;

public abstract class SubmitBinding extends ViewDataBinding {

    public final ImageButton backButton;
    public final EditText inputField;
    public final ProgressBar progressBar;
    public final Button submitButton;
    public final TextView messageText;
    protected CartViewModel2 state;
    protected View.OnClickListener clickListener;

    /**
     * constant is passed on as ViewDataBinding's count of observable local fields.
     */
    protected SubmitBinding(Object object, View root, int constant, ImageButton backButton, EditText inputField, ProgressBar progressBar, Button submitButton, TextView messageText) {
        super(object, root, constant);

        this.backButton = backButton;
        this.inputField = inputField;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
        this.messageText = messageText;
    }
}
