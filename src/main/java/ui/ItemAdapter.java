package ui;

import android.os.Bundle;

import java.util.List;

import app.adapter.BaseListAdapter;

import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.data.model.wallet.Item;
import me.codeline.toothpick.ui.wallet.holder.OrderWalletHolder;

/**
 * Rows of the wallet screens (orders, refunds and installments), each an OrderWalletHolder. The
 * holders read the list settings from the extras: currency, preview mode ("extra_limited"), the
 * list type that becomes each row's tag ("extra_position"), the installment count
 * ("extra_length"), the order id and the number of rows shown.
 * <p>
 * In preview mode at most PREVIEW_SIZE rows are shown, drawn as one joined card.
 */
public class ItemAdapter<T extends Item> extends BaseListAdapter<T> {

    /**
     * Rows shown in preview mode.
     */
    public static final int PREVIEW_SIZE = 3;

    private final int type;
    private Currency currency;
    private boolean previewMode;
    private int orderId;
    private int installmentCount;

    /**
     * @param paged turns on load-more paging (the full lists)
     */
    public ItemAdapter(List<T> items, boolean paged) {
        // Type 0 is for lists whose tap handler does not need to tell lists apart.
        this(items, paged, 0);
    }

    /**
     * @param paged turns on load-more paging (the full lists)
     * @param type  the list type set as each row's tag, so a tap handler serving two lists can
     *              tell them apart
     */
    public ItemAdapter(List<T> items, boolean paged, int type) {
        super(items);
        this.type = type;
        if (paged) {
            enableLoadMore();
        }
    }

    public void setData(List<? extends T> items) {
        // Accepts a list of any subtype of T in place of the current items.
        setItems((List<T>) items);
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public void setPreviewMode(boolean previewMode) {
        this.previewMode = previewMode;
        // The row count changes with the mode, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setInstallmentCount(int installmentCount) {
        this.installmentCount = installmentCount;
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // E.g. 5 items show 3 rows in preview mode and all 5 otherwise. 2 items show 2 either way.
        return previewMode ? Math.min(count, PREVIEW_SIZE) : count;
    }

    @Override
    public boolean useHolderClass() {
        return true;
    }

    @Override
    public Class getHolderClass(int viewType) {
        return OrderWalletHolder.class;
    }

    @Override
    public Bundle getExtras() {
        Bundle extras = super.getExtras();
        extras.putSerializable("extra_currency", currency);
        extras.putBoolean("extra_limited", previewMode);
        extras.putInt("extra_position", type);
        extras.putInt("extra_length", installmentCount);
        extras.putInt("extra_order_id", orderId);
        // This is the row count after the preview cap, e.g. 3 for 5 items, so holders get the
        // number of rows actually drawn.
        extras.putInt("extra_size", getItemCount());
        return extras;
    }
}
