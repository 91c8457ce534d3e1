/*
 * Lists cart entries in which type 2 rows act as section headers and the rest as products, and
 * supplies StickyHeaderDecoration with header lookup, layout and binding. The header methods are
 * synchronized on the adapter, so calls to them from different threads run one at a time. The
 * currency given through setCurrency and the delete-mode flag are packed into a new extras Bundle
 * on each getExtras call.
 */
package app.cart.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.cart.Cart;
import me.codeline.toothpick.data.model.cart.CartHeader;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.ui.cart.holder.CartHeaderHolder;
import me.codeline.toothpick.ui.cart.holder.CartProductHolder;

import app.adapter.BaseListAdapter;
import app.api.payload.StickyHeaderDecoration;

public class CartAdapter extends BaseListAdapter<Cart> implements StickyHeaderDecoration.StickyHeaderAdapter {

    private boolean deleteMode;
    private Currency currency;

    public CartAdapter(List<Cart> items) {
        super(items);
    }

    @Override
    public boolean isCachingEnabled() {
        return true;
    }

    @Override
    public Class getHolderClass(int viewType) {
        // Any view type other than 2 yields the product holder.
        return viewType == 2 ?
                CartHeaderHolder.class : CartProductHolder.class;
    }

    @Override
    public synchronized boolean isHeaderPosition(int position) {
        return getItem(position).getType() == 2;
    }

    @Override
    public synchronized int getHeaderLayout(int position) {
        return R.layout.view_cart_header;
    }

    @Override
    public synchronized void bindHeader(View view, int position) {
        // Only CartHeader items carry a title, so other rows skip binding instead of failing the
        // cast.
        if (getItem(position) instanceof CartHeader){
            TextView header = view.findViewById(R.id.title);
            header.setText(((CartHeader) getItem(position)).getTitle());
        }
    }

    @Override
    public synchronized int getHeaderPosition(int comingPosition) {
        // The count check makes an empty list return the incoming position without calling
        // getItem.
        if (getItemCount() > 0){
            // Example: with [header, product, header, product], position 3 steps to 2 and returns
            // it. If no header lies at or above the position, the incoming position comes back
            // unchanged.
            for (int i = comingPosition; i >= 0; i--){
                if (getItem(i) instanceof CartHeader){
                    return i;
                }
            }
        }
        return comingPosition;
    }

    /**
     * getExtras reads this field on every call, so a currency set here appears in each Bundle
     * built afterwards. Before any call it is null.
     */
    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    @Override
    public Bundle getExtras() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_is_delete", deleteMode);
        bundle.putSerializable("extra_currency", currency);
        return bundle;
    }
}
