/*
 * Exposes the views of an order detail layout. These include header texts for id, date, total and
 * status; address, phone, payment, subtotal and discount lines; two RecyclerViews for items and
 * history; and tracking and note texts. Data comes in through six abstract setters, implemented by
 * a generated subclass, for the ContactOrder, currency, click listener, WalletViewModel state and
 * two Boolean flags.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.wallet.viewmodel.WalletViewModel;
import me.codeline.toothpick.data.model.order.ContactOrder;
import me.codeline.toothpick.data.model.user.Currency;

public abstract class OrderDetailBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final Button closeButton;
    public final RelativeLayout header;

    public final View divider;
    public final TextView orderIdText;

    public final LinearLayout actionsLayout;
    public final AppCompatImageView expandIcon;

    public final TextView dateText;
    public final TextView totalText;
    public final TextView statusText;

    public final TextView itemCountText;

    public final TextView addressText;
    public final TextView phoneText;
    public final TextView paymentText;

    public final TextView subtotalText;
    public final TextView discountText;

    /**
     * itemsList and historyList are distinct RecyclerViews, so each needs its own adapter and
     * layout manager before it shows any rows.
     */
    public final RecyclerView itemsList;

    public final RecyclerView historyList;

    public final TextView trackingText;
    public final TextView noteText;

    public final Toolbar toolbar;

    public final TextView statusLabel;

    public final TextView footerText;

    protected ContactOrder contactOrder;
    protected Currency currency;
    protected View.OnClickListener clickListener;
    protected WalletViewModel orderState;
    /**
     * These flags use the boxed Boolean type, so both start as null rather than false. Code that
     * unboxes them must handle null first, or it throws a NullPointerException.
     */
    protected Boolean isSelected;
    protected Boolean isExpanded;

    /**
     * Twenty-three views follow the three base arguments in field order. Most are TextViews, so
     * swapped arguments compile silently but put text in the wrong place.
     */
    protected OrderDetailBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, Button closeButton, RelativeLayout header,
            View divider, TextView orderIdText, LinearLayout actionsLayout, AppCompatImageView expandIcon, TextView dateText,
            TextView totalText, TextView statusText, TextView itemCountText, TextView addressText, TextView phoneText, TextView paymentText,
            TextView subtotalText, TextView discountText, RecyclerView itemsList, RecyclerView historyList, TextView trackingText,
            TextView noteText, Toolbar toolbar, TextView statusLabel, TextView footerText) {
        // localFieldCount is passed on so ViewDataBinding can size its observable registrations.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.closeButton = closeButton;
        this.header = header;
        this.divider = divider;
        this.orderIdText = orderIdText;
        this.actionsLayout = actionsLayout;
        this.expandIcon = expandIcon;
        this.dateText = dateText;
        this.totalText = totalText;
        this.statusText = statusText;
        this.itemCountText = itemCountText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.paymentText = paymentText;
        this.subtotalText = subtotalText;
        this.discountText = discountText;
        this.itemsList = itemsList;
        this.historyList = historyList;
        this.trackingText = trackingText;
        this.noteText = noteText;
        this.toolbar = toolbar;
        this.statusLabel = statusLabel;
        this.footerText = footerText;
    }

    public abstract void setContactOrder(ContactOrder contactOrder);
    public abstract void setCurrency(Currency currency);
    public abstract void setClickListener(View.OnClickListener clickListener);
    public abstract void setOrderState(WalletViewModel orderState);
    public abstract void setSelected(Boolean isSelected);
    public abstract void setExpanded(Boolean isExpanded);

}
