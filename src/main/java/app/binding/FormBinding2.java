/*
 * Abstract data-binding base for a form screen with an app bar, toolbar, chip group, country-code
 * picker, several text inputs, a dropdown, a progress bar and an action button. The constructor
 * stores twenty views, and the two setters put a FilterViewModel and a click listener into
 * bindable fields that a subclass reads on rebind. Input values live in the EditText views
 * themselves; nothing in this class copies them into the view model.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import app.viewmodel.FilterViewModel;

public abstract class FormBinding2 extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final com.google.android.material.chip.ChipGroup chipGroup;
    @NonNull
    public final LinearLayout container;
    /**
     * CountryCodePicker comes from the com.hbb20 library; it is held like any other view and gets
     * no setup here.
     */
    @NonNull
    public final com.hbb20.CountryCodePicker countryPicker;
    /**
     * firstInput through thirdInput each sit beside a TextInputLayout field of the same number,
     * but they are held as separate references.
     */
    @NonNull
    public final EditText firstInput;
    @NonNull
    public final TextInputLayout firstLayout;
    @NonNull
    public final EditText secondInput;
    @NonNull
    public final TextInputLayout secondLayout;
    @NonNull
    public final EditText thirdInput;
    @NonNull
    public final TextInputLayout thirdLayout;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final ProgressBar progress;
    /**
     * fourthInput has no numbered TextInputLayout partner and fifthLayout has no numbered
     * EditText; these references do not pair them.
     */
    @NonNull
    public final EditText fourthInput;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout buttonBar;
    /**
     * The AutoCompleteTextView is stored as is; no adapter or choices are attached in this class.
     */
    @NonNull
    public final AutoCompleteTextView dropdown;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextInputLayout fifthLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView subtitleView;
    @Bindable
    protected FilterViewModel mViewModel;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Takes twenty views after the three ViewDataBinding arguments; many share a type (EditText,
     * TextInputLayout, LinearLayout, TextView), so a wrong order still compiles and binds the
     * wrong view.
     */
    protected FormBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, ChipGroup chipGroup, LinearLayout container, CountryCodePicker countryPicker
        , EditText firstInput, TextInputLayout firstLayout, EditText secondInput, TextInputLayout secondLayout
        , EditText thirdInput, TextInputLayout thirdLayout, LinearLayout footer, ProgressBar progress
        , EditText fourthInput, TextView titleView, LinearLayout buttonBar, AutoCompleteTextView dropdown
        , Button actionButton, TextInputLayout fifthLayout, Toolbar toolbar, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.chipGroup = chipGroup;
        this.container = container;
        this.countryPicker = countryPicker;
        this.firstInput = firstInput;
        this.firstLayout = firstLayout;
        this.secondInput = secondInput;
        this.secondLayout = secondLayout;
        this.thirdInput = thirdInput;
        this.thirdLayout = thirdLayout;
        this.footer = footer;
        this.progress = progress;
        this.fourthInput = fourthInput;
        this.titleView = titleView;
        this.buttonBar = buttonBar;
        this.dropdown = dropdown;
        this.actionButton = actionButton;
        this.fifthLayout = fifthLayout;
        this.toolbar = toolbar;
        this.subtitleView = subtitleView;
    }

    /**
     * Both setters accept null, per their annotations.
     */
    public abstract void setViewModel(@Nullable FilterViewModel viewModel);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
