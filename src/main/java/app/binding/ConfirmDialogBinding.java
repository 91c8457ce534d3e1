/*
 * Exposes the views of a confirmation dialog as final fields: confirm and cancel buttons, a
 * coordinator root, a title, an icon and a message. It declares setters for an
 * OrderStatusViewModel and a click listener, which subclasses implement to bind them to these
 * views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import checkout.OrderStatusViewModel;

public abstract class ConfirmDialogBinding extends ViewDataBinding {
    
    public final Button confirmButton;
    
    public final Button cancelButton;
    
    public final CoordinatorLayout rootLayout;
    
    public final TextView titleText;
    
    public final ImageView iconImage;
    
    public final TextView messageText;
    protected OrderStatusViewModel dialogData;
    protected android.view.View.OnClickListener clickListener;

    /**
     * Views are passed in the same order the fields are declared. Two buttons and two text views
     * share a type, so swapping either pair compiles but binds the wrong view.
     */
    protected ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button confirmButton
            , Button cancelButton
            , CoordinatorLayout rootLayout
            , TextView titleText
            , ImageView iconImage
            , TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.messageText = messageText;
    }

    
    public abstract void setDialogData(OrderStatusViewModel dialogData);

    
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

}
