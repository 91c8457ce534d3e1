/*
 * Exposes the views of a contact form screen as typed fields: name, street, city and phone inputs,
 * their TextInputLayout wrappers, a country code picker, a multi-selection spinner and a plain
 * spinner. It also holds the submit button with a progress bar and the app bar with its toolbar. A
 * generated subclass passes the located views to the constructor and implements the setters for
 * the CheckoutViewModel state and the click listener.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import app.checkout.CheckoutViewModel;
import me.codeline.toothpick.util.MultiSelectionSpinner;

public abstract class ContactFormBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    /**
     * MultiSelectionSpinner comes from the app's util package, while roleSpinner is a standard
     * Spinner, so the two are driven through different selection APIs.
     */
    public final MultiSelectionSpinner categorySpinner;

    public final View topDivider;

    /**
     * Each input has a separate EditText and TextInputLayout field. Error text is shown through
     * the TextInputLayout, while the typed value is read from the EditText.
     */
    public final CountryCodePicker countryPicker;
    public final EditText streetInput;
    public final TextInputLayout streetLayout;
    public final EditText cityInput;
    public final TextInputLayout cityLayout;
    public final TextView countryLabel;
    public final EditText phoneInput;
    public final TextInputLayout phoneLayout;

    public final LinearLayout contentLayout;

    public final ProgressBar progressBar;
    public final Button submitButton;
    public final EditText nameInput;
    public final LinearLayout formContainer;
    public final Spinner roleSpinner;

    public final View bottomDivider;

    public final TextView titleText;

    public final LinearLayout footerLayout;

    public final Toolbar toolbar;

    /**
     * Both layout variables are null until setContactState and setClickListener assign them.
     */
    protected CheckoutViewModel contactState;
    protected View.OnClickListener clickListener;

    /**
     * Arguments follow the field order. Several share a type, such as the EditTexts,
     * TextInputLayouts, LinearLayouts and the two divider Views, so a swap compiles but binds the
     * wrong view.
     */
    protected ContactFormBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar,
            MultiSelectionSpinner categorySpinner, View topDivider, CountryCodePicker countryPicker, EditText streetInput,
            TextInputLayout streetLayout, EditText cityInput, TextInputLayout cityLayout, TextView countryLabel,
            EditText phoneInput, TextInputLayout phoneLayout, LinearLayout contentLayout, ProgressBar progressBar,
            Button submitButton, EditText nameInput, LinearLayout formContainer, Spinner roleSpinner, View bottomDivider,
            TextView titleText, LinearLayout footerLayout, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.categorySpinner = categorySpinner;
        this.topDivider = topDivider;
        this.countryPicker = countryPicker;
        this.streetInput = streetInput;
        this.streetLayout = streetLayout;
        this.cityInput = cityInput;
        this.cityLayout = cityLayout;
        this.countryLabel = countryLabel;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.formContainer = formContainer;
        this.roleSpinner = roleSpinner;
        this.bottomDivider = bottomDivider;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.toolbar = toolbar;
    }

    public abstract void setContactState(CheckoutViewModel contactState);
    public abstract void setClickListener(View.OnClickListener clickListener);

}
