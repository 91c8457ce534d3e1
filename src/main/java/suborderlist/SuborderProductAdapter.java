package suborderlist;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.List;

import app.adapter.BaseListAdapter;
import me.codeline.library.list.holder.CLHolder;

import me.codeline.toothpick.data.model.suborder.Suborder;
import me.codeline.toothpick.data.model.suborder.SuborderProduct;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.ui.suborder.holder.SuborderProductHolder;

/**
 * The products of one suborder, nested in its row; each is a SuborderProductHolder that reads the
 * currency ("extra_currency") and its suborder ("extra_sub_order") from the extras.
 */
public class SuborderProductAdapter extends BaseListAdapter<SuborderProduct> {

    private Currency currency;
    private Suborder suborder;

    public SuborderProductAdapter(List<SuborderProduct> products) {
        super(products);
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public void setSuborder(Suborder suborder) {
        this.suborder = suborder;
    }

    /**
     * Lets the adapter, which is kept across rebinds, take the product list of the suborder now
     * bound.
     */
    public void setProducts(List<SuborderProduct> products) {
        setItems(products);
    }

    @Override
    public boolean useHolderClass() {
        return true;
    }

    @Override
    public Class getHolderClass(int viewType) {
        return SuborderProductHolder.class;
    }

    /**
     * The adapter is kept when its suborder row is rebound, so each bind hands the holder the
     * current suborder.
     */
    @Override
    public void onBindViewHolder(@NonNull CLHolder holder, int position) {
        // The extras are set before the base bind, so the holder already has this suborder and
        // currency when it fills its row.
        holder.setExtras(getExtras());
        super.onBindViewHolder(holder, position);
    }

    @Override
    public Bundle getExtras() {
        Bundle extras = super.getExtras();
        extras.putSerializable("extra_currency", currency);
        // Both values are read afresh on each call, so the parent row's setters take effect on the
        // next bind without a new adapter.
        extras.putSerializable("extra_sub_order", suborder);
        return extras;
    }
}
