/*
 * Abstract binding for an inquiry screen: app bar, toolbar, logo, title and subtitle texts, a
 * content FrameLayout and an actions LinearLayout. An Inquiry and a click listener are supplied
 * through abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import me.codeline.toothpick.data.model.product.Inquiry;

public abstract class InquiryBinding extends ViewDataBinding {
    protected View.OnClickListener clickHandler;
    public final AppBarLayout appBar;
    public final LinearLayout actionsLayout;
    public final FrameLayout contentFrame;
    public final ImageView logoImage;
    protected Inquiry inquiry;
    public final TextView subtitleText;
    public final TextView titleText;
    public final Toolbar toolbar;

    /**
     * Views are taken in layout order, not field order: the FrameLayout comes second and becomes
     * contentFrame, while the LinearLayout comes just before the toolbar and becomes
     * actionsLayout.
     */
    protected InquiryBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar2, FrameLayout loadingLayout, ImageView bookmarkImage, TextView brandText, TextView infoText, LinearLayout toolbarLayout, Toolbar toolbar2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar2;
        this.contentFrame = loadingLayout;
        this.logoImage = bookmarkImage;
        this.titleText = brandText;
        this.subtitleText = infoText;
        this.actionsLayout = toolbarLayout;
        this.toolbar = toolbar2;
    }

    public abstract void setClickHandler(View.OnClickListener handler);

    public abstract void setInquiry(Inquiry inquiry2);
}
