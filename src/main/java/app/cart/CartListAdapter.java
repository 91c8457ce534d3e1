/*
 * List adapter for cart items that also feeds a sticky header decoration. Each item's type picks
 * its view: type 2 rows use the header holder and all others use the bulk holder. The same type 2
 * marks a header position for the decoration. The decoration finds the nearest header at or above
 * a position and binds its title. Currency and the approval flag reach holders through the extras
 * bundle.
 */
package app.cart;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import app.api.payload.StickyHeaderDecoration;

import app.adapter.BaseListAdapter;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.cart.Cart;
import me.codeline.toothpick.data.model.cart.CartHeader;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.ui.bulk.holder.BulkHolder;
import me.codeline.toothpick.ui.cart.holder.CartHeaderHolder;

public class CartListAdapter<T extends Cart> extends BaseListAdapter<T> implements StickyHeaderDecoration.StickyHeaderAdapter {
    private boolean approved;
    private Currency currency;

    public CartListAdapter(List<T> cartItems) {
        super(cartItems);
        init();
    }

    @Override
    public boolean isBindingEnabled() {
        return true;
    }

    @Override
    public Class getHolderClass(int viewType) {
        if (viewType == 2) {
            return CartHeaderHolder.class;
        }
        return BulkHolder.class;
    }


    @Override
    public boolean isHeaderPosition(int position) {
        Cart item = getItem(position);
        return item.getType() == 2;
    }

    @Override
    public int getHeaderLayout(int position) {
        return R.layout.view_cart_header;
    }

    @Override
    public void bindHeader(View headerView, int position) {
        // Only CartHeader items get a title. A type 2 item of another class leaves the header view
        // as it was inflated.
        if (getItem(position) instanceof CartHeader) {
            TextView tvTitle = headerView.findViewById(R.id.title);
            tvTitle.setText(((CartHeader) getItem(position)).getTitle());
        }
    }

    @Override
    public int getHeaderPosition(int position) {
        if (getItemCount() > 0) {
            // Walks back from position toward 0. For example, with headers at 0 and 4, position 6
            // returns 4. If no CartHeader is found, or the list is empty, position itself is
            // returned.
            for (int i = position; i >= 0; i--) {
                if (getItem(i) instanceof CartHeader) {
                    return i;
                }
            }
        }
        return position;
    }

    @Override
    public Bundle getExtras() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_currency", currency);
        bundle.putBoolean("extra_approved", approved);
        return bundle;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }



    @Override
    public int getItemViewType(int position) {
        Cart item = getItem(position);
        return item.getType();
    }
}
