/*
 * Base binding for a clinic form screen: it exposes the toolbar and app bar, the text inputs with
 * their TextInputLayout wrappers, an auto-complete view, a submit button and a loading container
 * with a progress bar as final fields. It also holds three bindable inputs, a click listener, a
 * loading flag and a ClinicViewModel, which a subclass sets through the abstract setters. The
 * views are passed in once by the subclass constructor and never reassigned, so they can be read
 * any time after construction. The bindable inputs stay null or false until a setter runs.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import me.codeline.toothpick.ui.base.AutoCompleteView;
import app.viewmodel.ClinicViewModel;

public abstract class FormBinding3 extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextInputLayout phoneLayout;

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final AppCompatButton submit;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final TextInputLayout addressLayout;

    @NonNull
    public final EditText addressInput;

    @NonNull
    public final TextInputLayout cityLayout;

    @NonNull
    public final EditText cityInput;

    @NonNull
    public final TextInputLayout zipLayout;

    @NonNull
    public final FrameLayout loadingContainer;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final AutoCompleteView autoComplete;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Defaults to false, so the form counts as not loading until setLoading is called.
     */
    @Bindable
    protected boolean mLoading;

    /**
     * May be null, since setFormState accepts null, so any code reading it has to check first.
     */
    @Bindable
    protected ClinicViewModel mFormState;

    /**
     * Parameters are assigned one to one in this order. Adding or removing a view means changing
     * this signature and every subclass call together, and because many parameters share a type, a
     * swapped argument would still compile.
     */
    protected FormBinding3(Object _bindingComponent, View _root,int _localFieldCount
        ,LinearLayout container,TextInputLayout nameLayout,TextInputLayout emailLayout,
        AppBarLayout appBar,TextInputLayout phoneLayout,RelativeLayout root,TextView title,
        AppCompatButton submit,EditText nameInput,EditText emailInput,EditText phoneInput,
        TextInputLayout addressLayout,EditText addressInput,TextInputLayout cityLayout,
        EditText cityInput,TextInputLayout zipLayout,FrameLayout loadingContainer,
        ProgressBar progress,AutoCompleteView autoComplete,TextView subtitle,Toolbar toolbar
        ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.appBar = appBar;
        this.phoneLayout = phoneLayout;
        this.root = root;
        this.title = title;
        this.submit = submit;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.addressLayout = addressLayout;
        this.addressInput = addressInput;
        this.cityLayout = cityLayout;
        this.cityInput = cityInput;
        this.zipLayout = zipLayout;
        this.loadingContainer = loadingContainer;
        this.progress = progress;
        this.autoComplete = autoComplete;
        this.subtitle = subtitle;
        this.toolbar = toolbar;
    }
    public abstract void setLoading(boolean loading);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setFormState(@Nullable ClinicViewModel formState);

}
