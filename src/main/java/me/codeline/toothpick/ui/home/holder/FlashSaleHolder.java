/*
 * Shows a flash-sale product strip with a live countdown. While the sale is running, bindData
 * hides the price, shows a progress bar and time label, and starts a background thread. Once a
 * second the thread posts an update to the UI thread, and the update sets progress to elapsed time
 * and the label to the remaining time. Each thread watches its own AtomicBoolean, and the field
 * countingDown always points at the newest one. Clearing it on rebind, detach or recycle stops
 * that thread, and a reattach rebinds the stored item to start a new one. Prices are filled in by
 * ProductHolder.bindPrices with the currency read from the extras.
 */
package me.codeline.toothpick.ui.home.holder;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.text.ParseException;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.home.FlashSaleStrip;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.ui.main.holder.ProductHolder;

import app.listener.ItemActionListener;

import app.adapter.ItemAdapter;
import app.adapter.AdapterAwareHolder;

import app.binding.FlashSaleStripBinding;

import app.api.payload.ViewBindings;

public class FlashSaleHolder extends CLHolder<FlashSaleStrip>
        implements AdapterAwareHolder<FlashSaleStrip> {

    private int position;
    private ItemActionListener<FlashSaleStrip> clickListener;
    /**
     * Flag of the current countdown thread; it is replaced, not reused, on each bind that starts a
     * countdown.
     */
    private AtomicBoolean countingDown = new AtomicBoolean();

    private FlashSaleStripBinding binding;
    private Currency currency;
    /**
     * Kept so the attach listener can rebind the row and restart the countdown.
     */
    private FlashSaleStrip boundItem;

    public FlashSaleHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    /**
     * Also clears the item's add-to-cart flag, so the item carries the ended state into later
     * binds.
     */
    private void markFinished(FlashSaleStrip item) {
        item.setShowAddToCartButton(false);
        binding.priceView.setVisibility(View.VISIBLE);
        binding.progressIndicator.setVisibility(View.GONE);
        binding.timeView.setVisibility(View.GONE);
    }

    private void handleClick(FlashSaleStrip item, View v) {
        // Reports taps through the long-click callback with a null first argument and the stored
        // position.
        clickListener.onItemLongClick(null, v, item, position);
    }

    private void updateCountdown(int max, int p, Date end, FlashSaleStrip item) {
        // p is the remaining milliseconds, so progress is the elapsed time since start. For a
        // 10:00 to 12:00 sale, max is 7,200,000; at 11:30, p is 1,800,000 and progress is
        // 5,400,000.
        binding.progressIndicator.setProgress(max-p);
        if ((new Date()).getTime() > end.getTime()) {
            // Clearing the flag ends the loop in runCountdown after its current sleep.
            countingDown.set(false);
            markFinished(item);
        } else {
            (new Date()).setTime((int) (end.getTime() - (new Date()).getTime()));
            binding.timeView.setText(formatRemaining((new Date()).getTime(), end.getTime())+" Left!");
        }
    }

    // Runs until the flag of this countdown is cleared, so a rebind stops the previous thread
    private void runCountdown(AtomicBoolean running, Date end, Date current, int max, FlashSaleStrip item) {
        while (running.get()) {
            try {
                // The remaining time is sampled on the worker thread and then posted, because
                // views may only be touched on the UI thread.
                int p = (int) (end.getTime() - new Date().getTime());
                binding.progressIndicator.post(() -> updateCountdown(max, p, end, item));
                // Gives about one update per second. An interrupt is only logged, and the loop
                // keeps going while the flag is set.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works on the time between the two millisecond values. For example, 90,061 s gives days = 1
     * and remaining = 3,661, which yields "1 Day 1:01:01". Two or more days use "Days", and under
     * one day only the elapsed-time part appears.
     */
    private static String formatRemaining(long startTime, long endTime) {
        long durationSeconds = (endTime - startTime) / 1000;
        int days = (int) (durationSeconds / (24 * 60 * 60));
        int remaining = (int) (durationSeconds % (24 * 60 * 60));
        String string = "";
        if (days >= 1) {
            string = days > 1 ? "s" : "";
            string = days + " Day%s ".replace("%s", string);
        }
        string += DateUtils.formatElapsedTime(remaining);
        return string;
    }

    @Override
    public void attachAdapter(ItemAdapter<FlashSaleStrip> adapter) {

    }

    @Override
    public void bindPosition(int position) {
        this.position = position;
    }

    @Override
    public void setClickListener(ItemActionListener<FlashSaleStrip> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void bindData(FlashSaleStrip item) {
        boundItem = item;
        // Set before setStrip so that the binding reads the availability-based value.
        item.setShowAddToCartButton(!item.getProductHome().isUnavailable());
        binding.setStrip(item);
        binding.setClickListener(v -> handleClick(item, v));
        binding.executePendingBindings();
        try {
            Date startDate = ViewBindings.parseDate(item.getStartDate(), "yyyy-MM-dd HH:mm");
            Date endDate = ViewBindings.parseDate(item.getEndDate(), "yyyy-MM-dd HH:mm");
            Date now = new Date();
            // A sale whose end has already passed shows the price at once and starts no thread.
            if (now.getTime() > endDate.getTime()) {
                markFinished(item);
            } else {
                binding.priceView.setVisibility(View.GONE);
                binding.progressIndicator.setVisibility(View.VISIBLE);
                binding.timeView.setVisibility(View.VISIBLE);
                int max = (int) (endDate.getTime() - startDate.getTime());
                binding.progressIndicator.setMax(max);
                // Stops the previous thread before a new flag replaces the field; the lambda
                // captures the local copy so it keeps watching its own flag.
                countingDown.set(false);
                countingDown = new AtomicBoolean(true);
                AtomicBoolean running = countingDown;
                Date finalNow = now;
                new Thread(() -> runCountdown(running, endDate, finalNow, max, item)).start();
            }
        } catch (ParseException e) {
            // If either date fails to parse, the countdown views are left as they were. The prices
            // below are still bound.
            e.printStackTrace();
        }
        Context context = binding.getRoot().getContext();
        ProductHolder.bindPrices(
                context, binding.subtitleView, binding.titleView, binding.oldPriceView,
                null, null, currency, item.getProductHome());
    }

    @Override
    public void onHolderCreated(View view) {
        this.binding = (FlashSaleStripBinding) getDataBinding();
        binding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Restarts the countdown when the row is shown again without a rebind.
                if (!countingDown.get() && boundItem != null)
                    bindData(boundItem);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Stops the thread while the row is off screen; a later attach sees the cleared
                // flag and rebinds.
                countingDown.set(false);
            }
        });
        // The currency is read from the holder extras under "extra_currency" and passed on to
        // bindPrices.
        this.currency = (Currency) getExtras().getSerializable("extra_currency");
    }

    @Override
    public void onViewRecycled() {
        if (countingDown!=null)
            countingDown.set(false);
    }
}
