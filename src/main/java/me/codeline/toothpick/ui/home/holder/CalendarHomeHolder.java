/*
 * Shows one product calendar entry in a horizontal home strip. onHolderCreated caches the binding
 * and reads the strip's item count from the holder extras, and the adapter supplies the position
 * through bindPosition before bindData. A tap on the row goes to the registered listener's
 * long-click callback with that position. The last row gets an end margin equal to its start
 * margin, so the strip ends with the same spacing it starts with.
 */
package me.codeline.toothpick.ui.home.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.home.ProductCalendar;

import app.listener.ItemActionListener;

import app.adapter.ItemAdapter;
import app.adapter.AdapterAwareHolder;

import app.binding.ProductCalendarItemBinding;

public class CalendarHomeHolder extends CLHolder<ProductCalendar>
        implements AdapterAwareHolder<ProductCalendar> {

    private int position;
    private int size;
    private ItemActionListener<ProductCalendar> clickListener;

    private ProductCalendarItemBinding binding;

    public CalendarHomeHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    private void handleClick(ProductCalendar calendar, View v) {
        // Passes null as the first argument and uses the position stored by bindPosition, so
        // bindPosition must run before a click can report the right index.
        clickListener.onItemLongClick(null, v, calendar, position);
    }

    @Override
    public void attachAdapter(ItemAdapter<ProductCalendar> adapter) {

    }

    @Override
    public void bindPosition(int position) {
        this.position = position;
    }

    @Override
    public void setClickListener(ItemActionListener<ProductCalendar> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void bindData(ProductCalendar item) {
        binding.setCalendar(item);
        binding.setClickListener(view -> handleClick(item, view));
        binding.executePendingBindings();
        // Rows are reused, so the end margin is set on every bind: with size 5, position 4 gets
        // marginEnd equal to marginStart and positions 0 to 3 get 0. With the default size of 0,
        // no position matches and no row gets an end margin.
        if (binding.getRoot().getLayoutParams() != null) {
            ((ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams())
                    .setMarginEnd(position == size - 1 ? ((ViewGroup.MarginLayoutParams) binding
                            .getRoot().getLayoutParams())
                            .getMarginStart() : 0);
        }
    }

    @Override
    public void onHolderCreated(View view) {
        this.binding = (ProductCalendarItemBinding) getDataBinding();
        // The count comes from the extras key "extra_size" and falls back to 0 when absent.
        this.size = getExtras().getInt("extra_size", 0);
    }
}
