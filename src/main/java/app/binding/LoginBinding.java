/*
 * Exposes every view of a sign-in screen as a final field. These include a phone input with a
 * country code picker, submit, secondary and tertiary buttons, a floating action button, a
 * progress bar, title, hint, terms and footer texts, a logo and four Guideline views. It declares
 * setters for a LoginViewModel and a click listener, which subclasses implement to bind them to
 * these views.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hbb20.CountryCodePicker;

import me.codeline.toothpick.data.viewmodel.login.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {
    
    public final ProgressBar progressBar;
    
    public final AppCompatButton submitButton;
    
    public final CountryCodePicker countryPicker;
    
    public final EditText phoneInput;
    
    public final FloatingActionButton fab;
    
    /**
     * The four guidelines are ConstraintLayout helpers that position other views and are not
     * drawn.
     */
    public final Guideline guidelineStart;
    
    public final Guideline guidelineEnd;
    
    public final Guideline guidelineTop;
    
    public final Guideline guidelineBottom;
    
    public final TextView titleText;
    
    public final TextView subtitleText;
    
    public final LinearLayout formLayout;
    
    public final ImageView logoImage;
    
    public final RelativeLayout container;
    
    public final AppCompatButton secondaryButton;
    
    public final TextView hintText;
    
    public final TextView termsText;
    
    public final TextView footerText;
    
    public final AppCompatButton tertiaryButton;
    /**
     * Protected, so subclasses can store and read the bound view model and listener.
     */
    protected LoginViewModel viewModel;
    protected android.view.View.OnClickListener clickListener;

    /**
     * Nineteen views arrive in declaration order. Several share a type (four Guidelines, three
     * AppCompatButtons, five TextViews), so a swap among them compiles but binds the wrong view.
     */
    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressBar progressBar
            , AppCompatButton submitButton
            , CountryCodePicker countryPicker
            , EditText phoneInput
            , FloatingActionButton fab
            , Guideline guidelineStart
            , Guideline guidelineEnd
            , Guideline guidelineTop
            , Guideline guidelineBottom
            , TextView titleText
            , TextView subtitleText
            , LinearLayout formLayout
            , ImageView logoImage
            , RelativeLayout container
            , AppCompatButton secondaryButton
            , TextView hintText
            , TextView termsText
            , TextView footerText
            , AppCompatButton tertiaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.submitButton = submitButton;
        this.countryPicker = countryPicker;
        this.phoneInput = phoneInput;
        this.fab = fab;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.formLayout = formLayout;
        this.logoImage = logoImage;
        this.container = container;
        this.secondaryButton = secondaryButton;
        this.hintText = hintText;
        this.termsText = termsText;
        this.footerText = footerText;
        this.tertiaryButton = tertiaryButton;
    }

    
    public abstract void setViewModel(LoginViewModel viewModel);

    
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

}
