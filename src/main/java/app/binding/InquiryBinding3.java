/*
 * Abstract data-binding base for an inquiry row with an icon, a container and subject and date
 * text. It is fed a bindable Inquiry and a click listener through two setters that a subclass
 * implements.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.product.Inquiry;

public abstract class InquiryBinding3 extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView subjectView;
    @NonNull
    public final TextView dateView;
    /**
     * Both bindable fields are null until their setters run, so a subclass that rebinds before
     * then sees null.
     */
    @Bindable
    protected Inquiry mInquiry;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    /**
     * subjectView and dateView share a type; only parameter order keeps them apart.
     */
    protected InquiryBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, LinearLayout container, TextView subjectView, TextView dateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.subjectView = subjectView;
        this.dateView = dateView;
    }

    public abstract void setInquiry(@Nullable Inquiry inquiry);

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

}
