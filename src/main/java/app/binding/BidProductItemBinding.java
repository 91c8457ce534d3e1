/*
 * Exposes the views of a swipeable bid product card and keeps four bindable values, namely the
 * BidProduct, a click listener and selected and expanded flags, for a concrete subclass to turn
 * into view state. The constructor passes the binding component, root view and observed-field
 * count up to ViewDataBinding, then stores each view reference in a final field. The four setters
 * are abstract, so how and when a value reaches the views is decided entirely by the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import me.codeline.library.core.widget.swipe.CLSwipeLayout;
import me.codeline.toothpick.data.model.bid.BidProduct;

@SuppressWarnings("unchecked")
public abstract class BidProductItemBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final CardView cardView;
    public final ImageView imageView;
    public final ImageView thumbnail;
    public final ImageButton deleteButton;
    public final TextView titleView;
    public final LinearLayout rowLayout;
    public final ImageButton actionButton;
    public final LinearLayout layoutLeft;
    public final LinearLayout layoutRight;
    public final TextView labelView;
    public final CLSwipeLayout swipeLayout;
    public final TextView subtitleView;

    /**
     * Backing state for the setters below; the two boolean flags start false and the object fields
     * start null until set.
     */
    protected BidProduct mBidProduct;
    protected View.OnClickListener mClickListener;
    protected boolean mSelected;
    protected boolean mExpanded;

    protected BidProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , CardView cardView
        , ImageView imageView
        , ImageView thumbnail
        , ImageButton deleteButton
        , TextView titleView
        , LinearLayout rowLayout
        , ImageButton actionButton
        , LinearLayout layoutLeft
        , LinearLayout layoutRight
        , TextView labelView
        , CLSwipeLayout swipeLayout
        , TextView subtitleView
        ) {
        // Java requires this call first; the local field count tells ViewDataBinding how many
        // observable values this binding may track.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.cardView = cardView;
        this.imageView = imageView;
        this.thumbnail = thumbnail;
        this.deleteButton = deleteButton;
        this.titleView = titleView;
        this.rowLayout = rowLayout;
        this.actionButton = actionButton;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.labelView = labelView;
        this.swipeLayout = swipeLayout;
        this.subtitleView = subtitleView;
    }
    public abstract void setSelected(boolean Selected);
    public abstract void setExpanded(boolean Expanded);
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
    public abstract void setBidProduct(BidProduct BidProduct);
}
