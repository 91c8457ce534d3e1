/*
 * Shows a user's product list in which items of type 2 are section headers and all other items are
 * products. getItemViewType returns each item's own type, and getHolderClass maps type 2 to the
 * header holder and every other type to a cart or plain product holder. The sticky-header methods
 * let StickyHeaderDecoration find the header above a row and draw it. Currency and the gold flag
 * are set from outside and passed to holders in the Bundle built by getHolderExtras.
 */
package app.adapter2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import app.adapter.BaseListAdapter;
import app.api.payload.StickyHeaderDecoration;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.lists.BaseUserListProduct;
import me.codeline.toothpick.data.model.lists.UserListProductHeader;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.ui.lists.holder.CartListProductHolder;
import me.codeline.toothpick.ui.lists.holder.ListProductHeaderHolder;
import me.codeline.toothpick.ui.lists.holder.ListProductHolder;

public class UserListProductAdapter extends BaseListAdapter<BaseUserListProduct> implements StickyHeaderDecoration.StickyHeaderAdapter {

    private Currency currency;
    private boolean gold, cart;

    public UserListProductAdapter(List<BaseUserListProduct> dataList) {
        this(dataList, false);
    }

    public UserListProductAdapter(List<BaseUserListProduct> dataList, boolean cart) {
        super(dataList);
        this.cart = cart;
    }


    @Override
    public Class getHolderClass(int viewType) {
        // view type 2 is the header row
        if(viewType == 2) return ListProductHeaderHolder.class;
        // The cart flag is fixed at construction, and the one-argument constructor passes false,
        // so its product rows use ListProductHolder.
        return cart ? CartListProductHolder.class : ListProductHolder.class;
    }

    @Override
    public boolean isClickable() {
        return true;
    }



    @Override
    public boolean isHeaderPosition(int position) {
        // Here a header is recognized by its type value, while bindHeader and getHeaderPosition
        // test for the UserListProductHeader class, so the two must match for headers to be found
        // and titled.
        return getItem(position).getType() == 2;
    }

    @Override
    public int getHeaderLayout(int position) {
        return R.layout.view_list_product_header;
    }

    @Override
    public void bindHeader(View headerView, int position) {
        if(getItem(position) instanceof UserListProductHeader) {
            ((TextView)headerView.findViewById(R.id.title)).setText(((UserListProductHeader)getItem(position)).getTitle());
        }
    }

    @Override
    public int getHeaderPosition(int childAdapterPosition) {
        // Walks backward from the given row to the nearest header at or above it. With headers at
        // 0 and 5, row 7 gives 5 and row 3 gives 0.
        for(int i = childAdapterPosition; i >= 0; i--)
            if (getItem(i) instanceof UserListProductHeader) {
                return i;
            }
        // When no header lies at or above the row, the row's own position is returned.
        return childAdapterPosition;
    }


    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }


    public void setGold(boolean gold) {
        this.gold = gold;
    }


    @Override
    public Bundle getHolderExtras() {
        Bundle bundle = new Bundle();
        // If setCurrency was never called, the currency is null and is stored as null.
        bundle.putSerializable("extra_currency", currency);
        bundle.putBoolean("extra_is_gold", gold);
        return bundle;
    }
}
