/*
 * Defines an abstract data-binding base that holds six view references and four bound variables:
 * free delivery, product, currency and click listener. A concrete subclass receives the views
 * through the constructor and must implement the four setters to store and apply these variables.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.user.Currency;

public abstract class AbstractBidDetailBinding extends ViewDataBinding {
    /**
     * The constructor assigns these views once, and nothing in this class replaces them
     * afterwards.
     */
    public final CheckBox checkBox;
    public final ImageView icon;
    public final LinearLayout bidContainer;
    public final TextView actionButton;
    public final TextView loadingView;
    public final TextView statusText;
    
    /**
     * The four variable fields below are never read or written in this class; only subclass
     * setters can assign them.
     */
    protected boolean mFreeDelivery;
    
    protected Product mProduct;
    
    protected Currency mCurrency;
    
    protected View.OnClickListener mClickListener;
    
    /**
     * Forwards the binding component, root and local field count unchanged to ViewDataBinding,
     * then stores each numbered parameter in the field of the same role.
     */
    protected AbstractBidDetailBinding(Object bindingComponent, View root, int localFieldCount
        , CheckBox checkBox0
        , ImageView icon1
        , LinearLayout bidContainer2
        , TextView actionButton3
        , TextView loadingView4
        , TextView statusText5
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox0;
        this.icon = icon1;
        this.bidContainer = bidContainer2;
        this.actionButton = actionButton3;
        this.loadingView = loadingView4;
        this.statusText = statusText5;
    }
    public abstract void setCurrency(Currency Currency);
    public abstract void setFreeDelivery(boolean freeDelivery);
    public abstract void setClickListener(View.OnClickListener clickListener);
    public abstract void setProduct(Product product);
}
