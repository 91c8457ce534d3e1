/*
 * Shows one filter as a chip whose background and text colour depend on whether the filter is
 * selected and on two account flags read from app preferences once, in the constructor.
 * onHolderCreated must run before bindData because it assigns the binding. bindData then stores
 * the filter and derives the chip styling from it.
 */
package me.codeline.toothpick.ui.main.holder;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import app.util5.AppPreferences;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.filter.Filter;

import app.binding.FilterItemBinding;

public class FilterHolder extends CLHolder<Filter> {

    private FilterItemBinding binding;

    private boolean isGold;
    private boolean isUniversity;

    private Filter filter;

    public FilterHolder(ViewDataBinding dataBinding) {
        super(dataBinding);

        AppPreferences preferences = AppPreferences.getInstance(context);
        isGold = preferences.getBoolean("cache_is_gold",false);
        isUniversity = preferences.getBoolean("cache_is_university",false);
    }

    @Override
    public void bindData(Filter data) {
        // Stored first because chipBackground and chipTextColor read this field, not their
        // argument.
        filter = data;

        binding.setFilter(data);
        binding.setIcon(chipBackground());
        binding.setCount(chipTextColor());
        binding.executePendingBindings();
    }

    public Drawable chipBackground() {
        // Unselected chips are transparent. For a selected chip, isUniversity is checked before
        // isGold, so the blue chip wins when both are set, and bg_chip is used when neither is.
        return filter.isSelected() ?
                isUniversity ? ContextCompat.getDrawable(context, R.drawable.bg_blue_chip) : isGold ?
                        ContextCompat.getDrawable(context, R.drawable.bg_gold_chip) : ContextCompat.getDrawable(context, R.drawable.bg_chip)
                : ContextCompat.getDrawable(context, R.drawable.bg_transparent_chip); }

    public int chipTextColor() {
        return filter.isSelected() ? ContextCompat.getColor(context,R.color.white) : ContextCompat.getColor(context, R.color.darkGreen);
    }

    /**
     * Called as soon as the itemview for this holder is created. use it if you need to bind view-based info for a layout
     *
     * @param view the view that has just been given to the holder
     */
    @Override
    public void onHolderCreated(View view) {
        binding = (FilterItemBinding) getDataBinding();

        binding.setSelected(isGold);
        binding.setEnabled(isUniversity);
        binding.setClickListener(this);

        view.setTag(42);
    }
}
