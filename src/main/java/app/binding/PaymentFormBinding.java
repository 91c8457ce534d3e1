/*
 * Declares the view references and bound values for a payment form. It covers contact and address
 * inputs with their layouts, a country picker, payment fields, a pay button, a progress indicator
 * and a nested summary binding. Every view reference is final and arrives through the single
 * protected constructor, so a concrete subclass fixes them once per inflated layout. Bound data
 * enters only through the abstract setters. The protected fields beside them give the subclass
 * storage for those values; nothing in this class writes them.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import java.util.List;

import me.codeline.toothpick.data.model.bnpl.Payment;
import me.codeline.toothpick.data.model.category.Category;
import me.codeline.toothpick.data.model.role.Role;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.data.model.user.User;
import me.codeline.toothpick.data.viewmodel.bnpl.PaymentViewModel;
import me.codeline.toothpick.ui.base.AutoCompleteView;

/**
 * Abstract, so it cannot be used directly: a subclass must implement the seven setters and the
 * library's binding pass before any view is written.
 */
public abstract class PaymentFormBinding extends ViewDataBinding {

    /**
     * Public final references let callers reach a widget directly, for example to read nameInput's
     * text or set an error on a TextInputLayout, but never to replace the widget with another
     * view.
     */
    public final AppBarLayout appBar;
    public final ImageView avatarImage;
    public final RelativeLayout contentLayout;
    public final FrameLayout topFrame;
    public final FrameLayout bottomFrame;
    public final TextView titleText;
    public final TextInputLayout nameLayout;
    public final AutoCompleteView categoryInput;
    public final EditText nameInput;
    public final EditText emailInput;
    public final EditText phoneInput;
    public final ImageView flagImage;
    public final TextInputLayout phoneLayout;
    public final EditText addressInput;
    public final TextInputLayout addressLayout;
    public final TextView errorText;
    public final TextInputLayout stateLayout;
    public final TextInputLayout zipLayout;
    public final TextInputLayout countryLayout;
    public final TextInputLayout cityLayout;
    public final CountryCodePicker countryPicker;
    public final TextInputLayout amountLayout;
    public final TextInputLayout dateLayout;
    public final TextInputLayout cardLayout;
    public final TextInputLayout expiryLayout;
    public final TextView submitText;
    public final ProgressBar progressBar;
    public final LinearLayout buttonRow;
    public final EditText noteInput;
    public final ConstraintLayout formLayout;
    public final TextView helpText;
    public final TextView policyText;
    public final TextView totalText;
    public final ScrollView scrollView;
    public final Button payButton;
    public final Toolbar toolbar;
    /**
     * navBinding is itself a binding object rather than a view, so the views and setters of that
     * nested part are reached through it, not through this class.
     */
    public final PaymentSummaryBinding navBinding;
    /**
     * Nothing in this class assigns these protected fields, so they start as null. The Java
     * default leaves them null until a subclass stores a value in its setter.
     */
    protected PaymentViewModel mViewModel;
    protected User mUser;
    protected Currency mCurrency;
    protected View.OnClickListener mClickListener;
    protected Payment mPayment;
    protected List<Role> mRoles;
    protected List<Category> mCategories;

    /**
     * Views are taken strictly by position and stored in the same order. Many parameters share
     * EditText, TextView or TextInputLayout types, so a subclass that swaps two same-typed
     * arguments still compiles but binds the wrong widgets.
     */
    protected PaymentFormBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, ImageView avatarImage, RelativeLayout contentLayout,
                                 FrameLayout topFrame, FrameLayout bottomFrame, TextView titleText, TextInputLayout nameLayout, AutoCompleteView categoryInput,
                                 EditText nameInput, EditText emailInput, EditText phoneInput, ImageView flagImage, TextInputLayout phoneLayout, EditText addressInput,
                                 TextInputLayout addressLayout, TextView errorText, TextInputLayout stateLayout, TextInputLayout zipLayout, TextInputLayout countryLayout,
                                 TextInputLayout cityLayout, CountryCodePicker countryPicker, TextInputLayout amountLayout, TextInputLayout dateLayout, TextInputLayout cardLayout, TextInputLayout
                                         expiryLayout, TextView submitText, ProgressBar progressBar, LinearLayout buttonRow, EditText noteInput, ConstraintLayout formLayout,
                                 TextView helpText, TextView policyText, TextView totalText, ScrollView scrollView, Button payButton, Toolbar toolbar,
                                 PaymentSummaryBinding navBinding) {
        // bindingComponent is typed as Object and passed on unchanged. localFieldCount sizes the
        // table of observable slots that a subclass can later fill with updateRegistration.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.titleText = titleText;
        this.nameLayout = nameLayout;
        this.categoryInput = categoryInput;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.flagImage = flagImage;
        this.phoneLayout = phoneLayout;
        this.addressInput = addressInput;
        this.addressLayout = addressLayout;
        this.errorText = errorText;
        this.stateLayout = stateLayout;
        this.zipLayout = zipLayout;
        this.countryLayout = countryLayout;
        this.cityLayout = cityLayout;
        this.countryPicker = countryPicker;
        this.amountLayout = amountLayout;
        this.dateLayout = dateLayout;
        this.cardLayout = cardLayout;
        this.expiryLayout = expiryLayout;
        this.submitText = submitText;
        this.progressBar = progressBar;
        this.buttonRow = buttonRow;
        this.noteInput = noteInput;
        this.formLayout = formLayout;
        this.helpText = helpText;
        this.policyText = policyText;
        this.totalText = totalText;
        this.scrollView = scrollView;
        this.payButton = payButton;
        this.toolbar = toolbar;
        this.navBinding = navBinding;
    }

    /**
     * All setters are abstract, so the subclass alone decides which views a new value touches and
     * whether it requests a rebind.
     */
    public abstract void setViewModel(PaymentViewModel viewModel);

    public abstract void setCurrency(Currency currency);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setPayment(Payment payment);

    public abstract void setRoles(List<Role> roles);

    public abstract void setCategories(List<Category> categories);

    public abstract void setUser(User user);
}
