/*
 * Binds one wallet list row for an item and colours it by paid state. onHolderCreated reads the
 * currency, the limited flag, the position, the order id and the list size from the holder extras,
 * and bindData relies on those fields, so the extras must be read before any bind. Paid items go
 * through the static bindPaidOrder. Any other item is resolved to an Order, which drives the tint,
 * a date or instalment caption and, in the limited list, a background shape chosen by the row's
 * layout position.
 */
package me.codeline.toothpick.ui.wallet.holder;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.wallet.ContactPaymentItem;
import me.codeline.toothpick.data.model.wallet.Item;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.data.model.order.Paid;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.util.DateFormat;

import app.binding.CurrencyItemBinding;

import app.api.payload.ViewBindings;

public class OrderWalletHolder extends CLHolder<Item> {

    private CurrencyItemBinding binding;
    private Currency currency;
    private boolean limited;
    private int position;
    private int length;
    private int orderId;
    private int size;

    public OrderWalletHolder(ViewDataBinding itemBinding) {
        super(itemBinding);
        binding = (CurrencyItemBinding) itemBinding;
    }

    /**
     * Static, so it can style any CurrencyItemBinding. It writes the title "Order <orderId>" into
     * the Paid item itself. The tint is green when paid and red otherwise, and the text colours
     * depend on whether the payment was collected.
     */
    public static void bindPaidOrder(CurrencyItemBinding binding, Paid p, int orderId) {
        p.setTitle("Order " + orderId);
        binding.setFlag(Boolean.TRUE);
        int color = binding.getRoot().getResources().getColor(p.isPaid() ? R.color.dark_green_light : R.color.red_light);
        int textColor = binding.getRoot().getResources().getColor(p.isCollected() ? R.color.onSurface : R.color.onErrorContainer);
        binding.nameText.setTextColor(textColor);
        int codeColor = binding.getRoot().getResources().getColor(p.isCollected() ? R.color.orange_new : R.color.onErrorContainer);
        binding.codeText.setTextColor(codeColor);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
        // The date must be bound before the next steps, because the due_on prefix is prepended to
        // the text this call has already formatted.
        ViewBindings.bindDateWithPattern(binding.titleText, p.getDate(), DateFormat.DATE_VARIANT.getPattern(), "dd/MM/yyyy");
        int dateColor = binding.getRoot().getResources().getColor(p.isCollected() ? R.color.onSurfaceVariant : R.color.onErrorContainer);
        binding.titleText.setText((p.isCollected() ? "" : binding.getRoot().getResources().getString(R.string.due_on)) + binding.titleText.getText());
        binding.titleText.setTextColor(dateColor);
        binding.getRoot().setBackground(binding.getRoot().getResources().getDrawable(R.drawable.bg_rounded_rectangle));
        binding.getRoot().setBackgroundTintList(ColorStateList.valueOf(color));
        // This changes the existing layout params object fetched above, giving separate rounded
        // cards a fixed gap.
        params.bottomMargin = binding.getRoot().getResources().getDimensionPixelSize(R.dimen.smedium);
    }

    @Override
    public void bindData(Item item) {
        // UI
        binding.setItem(item);
        binding.setCurrency(currency);
        binding.getRoot().setTag(position);
        binding.setClickListener(this);
        if (item instanceof Paid) {
            Paid p = (Paid) item;
            bindPaidOrder(binding, p, orderId);
        } else {
            Order order;
            if (item instanceof Order) {
                order = (Order) item;
            } else {
                // Every item that is neither Paid nor Order is cast to ContactPaymentItem, so any
                // other Item subtype would throw ClassCastException here.
                order = ((ContactPaymentItem) item).getOrder();
            }
            int color = binding.getRoot().getResources().getColor(item.isPaid() ? R.color.dark_green_light : R.color.red_light);
            // Unpaid orders show orange; the instalment plan carries no overdue flag.
            int codeColor = binding.getRoot().getResources().getColor(item.isPaid() ? R.color.dark_green : R.color.orange_new);
            binding.codeText.setTextColor(codeColor);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
            // The symbol and caption appear only for paid rows or rows with an instalment plan; an
            // unpaid order without a plan hides both.
            int boolInt = (item.isPaid() || order.getInstalmentDetails() != null) ? View.VISIBLE : View.GONE;
            binding.symbolText.setVisibility(boolInt);
            binding.titleText.setVisibility(boolInt);
            if (!item.isPaid() && order.getInstalmentDetails() != null) {
                // With 2 of 6 months paid, the caption reads "2/6" followed by the installments
                // string.
                binding.titleText.setText(order.getInstalmentDetails().getTotalPaidMonths() + "/" + order.getInstalmentDetails().getTotalInstallmentMonths() + context.getString(R.string.installments));
            } else {
                ViewBindings.bindDateTime(binding.titleText, item.getDate(), DateFormat.DATE_VARIANT.getPattern());
            }
            // In the limited list, the outer rows get rounded shapes and the inner ones a plain color
            if (limited) {
                // With size 3, row 0 gets the top shape, row 1 the plain colour and row 2 the
                // bottom shape. With size 2, rows 0 and 1 get the top and bottom shapes. With size
                // 1, row 0 gets the fully rounded shape.
                if (getLayoutPosition() == 0 || getLayoutPosition() == 2 || (getLayoutPosition() == 1 && size == 2)) {
                    binding.getRoot().setBackground(binding.getRoot().getResources().getDrawable(getLayoutPosition() == 0 ? (size > 1 ? R.drawable.bg_rounded_rectangle_top : R.drawable.bg_rounded_rectangle) : R.drawable.bg_rounded_rectangle_bottom));
                    binding.getRoot().setBackgroundTintList(ColorStateList.valueOf(color));
                } else {
                    binding.getRoot().setBackgroundColor(color);
                }
                // Limited rows have no gap, so the shapes join into one block.
                params.bottomMargin = 0;
            } else {
                binding.getRoot().setBackground(binding.getRoot().getResources().getDrawable(R.drawable.bg_rounded_rectangle));
                binding.getRoot().setBackgroundTintList(ColorStateList.valueOf(color));
                params.bottomMargin = binding.getRoot().getResources().getDimensionPixelSize(R.dimen.smedium);
            }
        }
    }

    @Override
    public void onHolderCreated(View v) {
        // Each field comes from the extras bundle under its "extra_" key; absent int and boolean
        // keys read as 0 and false.
        currency = (Currency) getExtras().getSerializable("extra_currency");
        limited = getExtras().getBoolean("extra_limited");
        position = getExtras().getInt("extra_position");
        length = getExtras().getInt("extra_length");
        orderId = getExtras().getInt("extra_order_id");
        size = getExtras().getInt("extra_size");
    }
}
