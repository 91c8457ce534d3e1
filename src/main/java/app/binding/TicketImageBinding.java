/*
 * Abstract data-binding base for the ticket-image layout, holding a single image URL string. Its
 * static helpers inflate that layout and return the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.R;

public abstract class TicketImageBinding extends ViewDataBinding {
    protected String mImageUrl;

    public abstract void setImageUrl(String imageUrl);

    public static TicketImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses the default binding component set through DataBindingUtil, which is null when none
        // has been set.
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

  @Deprecated
    public static TicketImageBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // Inflates view_ticket_image and, when attachToParent is true, adds its root to viewGroup.
        // The cast succeeds only if that layout's binding is a TicketImageBinding subclass.
        return (TicketImageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_ticket_image, viewGroup, attachToParent, bindingComponent);
    }

    protected TicketImageBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
