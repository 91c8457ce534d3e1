/*
 * Abstract data-binding base for a checkout screen that exposes fifty-three views as public final
 * fields. Among them are three buttons, two text-input layouts, an AutoCompleteView, an EditText,
 * a progress bar, a NestedScrollView and a WebView. Four bound variables are kept in protected
 * fields and changed only through abstract setters that a subclass implements: the checkout view
 * model, a click listener, a currency and a promo code. The constructor is the only place the view
 * fields are assigned. After it runs they cannot change, so the binding stays tied to the views of
 * the hierarchy it was built for.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import checkout.CheckoutViewModel;
import me.codeline.toothpick.data.model.promocode.PromoCode;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.ui.base.AutoCompleteView;

public abstract class CheckoutBinding extends ViewDataBinding {
    /**
     * These four variables are what the subclass's binding code reads when it refreshes the views.
     * Nothing in this class assigns them, so each stays null until its setter runs.
     */
    protected CheckoutViewModel mCheckoutModel;
    protected View.OnClickListener mClickListener;
    protected Currency mCurrency;
    protected PromoCode mPromoCode;
    /**
     * Fields are declared in the same order as the constructor parameters. The numbered names
     * follow that order, so the first TextView parameter lands in text1 and the twenty-eighth in
     * text28.
     */
    public final ConstraintLayout constraintLayout1;
    public final ImageView imageView1;
    public final Button button1;
    public final Button button2;
    public final Button button3;
    public final TextView text1;
    public final TextView text2;
    public final ImageView imageView2;
    public final TextView text3;
    public final FrameLayout frameLayout1;
    public final LinearLayout linearLayout1;
    public final ConstraintLayout constraintLayout2;
    public final TextInputLayout inputLayout1;
    /**
     * AutoCompleteView is an app view type. It is stored exactly like the framework views and gets
     * no extra setup in this class.
     */
    public final AutoCompleteView autoCompleteView;
    public final TextView text4;
    public final LinearLayout linearLayout2;
    public final TextView text5;
    public final TextInputLayout inputLayout2;
    public final TextView text6;
    public final FrameLayout frameLayout2;
    public final RelativeLayout relativeLayout1;
    /**
     * Typed as AppCompatImageView, unlike the other image fields, which are plain ImageViews. The
     * parameter must be an AppCompatImageView or a subclass of it.
     */
    public final AppCompatImageView leadingIcon;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final EditText editTextNumber;
    public final TextView text7;
    public final ProgressBar progressBar;
    public final TextView text8;
    public final LinearLayout linearLayout3;
    public final RelativeLayout relativeLayout2;
    public final TextView text9;
    public final TextView text10;
    public final TextView text11;
    public final TextView text12;
    public final TextView text13;
    /**
     * Held with its NestedScrollView type, so users of the binding can call scroll methods such as
     * smoothScrollTo on it directly.
     */
    public final NestedScrollView scrollView;
    public final LinearLayout linearLayout4;
    public final TextView text14;
    public final TextView text15;
    public final TextView text16;
    public final TextView text17;
    public final TextView text18;
    public final TextView text19;
    public final TextView text20;
    public final TextView text21;
    public final TextView text22;
    public final TextView text23;
    public final TextView text24;
    public final TextView text25;
    public final TextView text26;
    public final TextView text27;
    /**
     * Stored as a plain reference. Loading content into it and configuring it are left to whatever
     * code uses this binding.
     */
    public final WebView webView;
    public final TextView text28;

    /**
     * Each setter replaces one bound variable. When the views actually change depends on the
     * subclass's implementation and on when its pending bindings run.
     */
    public abstract void setCheckoutModel(CheckoutViewModel checkoutViewModel);

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setCurrency(Currency currency);

    public abstract void setPromoCode(PromoCode promoCode);

    /**
     * This call takes fifty-six parameters: three for ViewDataBinding and fifty-three views. Many
     * of the views share the TextView type, so one misplaced argument compiles and silently stores
     * the wrong view in a field.
     */
    protected CheckoutBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout constraintLayout1, ImageView imageView1, Button button1, Button button2, Button button3, TextView text1, TextView text2, ImageView imageView2, TextView text3, FrameLayout frameLayout1, LinearLayout linearLayout1, ConstraintLayout constraintLayout2, TextInputLayout inputLayout1, AutoCompleteView autoCompleteView, TextView text4, LinearLayout linearLayout2, TextView text5, TextInputLayout inputLayout2, TextView text6, FrameLayout frameLayout2, RelativeLayout relativeLayout1, AppCompatImageView leadingIcon, ImageView imageView3, ImageView imageView4, EditText editTextNumber, TextView text7, ProgressBar progressBar, TextView text8, LinearLayout linearLayout3, RelativeLayout relativeLayout2, TextView text9, TextView text10, TextView text11, TextView text12, TextView text13, NestedScrollView scrollView, LinearLayout linearLayout4, TextView text14, TextView text15, TextView text16, TextView text17, TextView text18, TextView text19, TextView text20, TextView text21, TextView text22, TextView text23, TextView text24, TextView text25, TextView text26, TextView text27, WebView webView, TextView text28) {
        // ViewDataBinding receives the component, the root view and the count of observable local
        // fields before any view field is set.
        super(bindingComponent, view, localFieldCount);
        this.constraintLayout1 = constraintLayout1;
        this.imageView1 = imageView1;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.text1 = text1;
        this.text2 = text2;
        this.imageView2 = imageView2;
        this.text3 = text3;
        this.frameLayout1 = frameLayout1;
        this.linearLayout1 = linearLayout1;
        this.constraintLayout2 = constraintLayout2;
        this.inputLayout1 = inputLayout1;
        this.autoCompleteView = autoCompleteView;
        this.text4 = text4;
        this.linearLayout2 = linearLayout2;
        this.text5 = text5;
        this.inputLayout2 = inputLayout2;
        this.text6 = text6;
        this.frameLayout2 = frameLayout2;
        this.relativeLayout1 = relativeLayout1;
        this.leadingIcon = leadingIcon;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.editTextNumber = editTextNumber;
        this.text7 = text7;
        this.progressBar = progressBar;
        this.text8 = text8;
        this.linearLayout3 = linearLayout3;
        this.relativeLayout2 = relativeLayout2;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
        this.text13 = text13;
        this.scrollView = scrollView;
        this.linearLayout4 = linearLayout4;
        this.text14 = text14;
        this.text15 = text15;
        this.text16 = text16;
        this.text17 = text17;
        this.text18 = text18;
        this.text19 = text19;
        this.text20 = text20;
        this.text21 = text21;
        this.text22 = text22;
        this.text23 = text23;
        this.text24 = text24;
        this.text25 = text25;
        this.text26 = text26;
        this.text27 = text27;
        this.webView = webView;
        this.text28 = text28;
    }
}
