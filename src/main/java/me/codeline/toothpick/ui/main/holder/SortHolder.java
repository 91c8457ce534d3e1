/*
 * Renders one sort option as a chip. A selected option gets a coloured background and white text,
 * and an unselected one gets a transparent chip with dark green text. The two account flags are
 * cached from preferences in the constructor, so a preference change reaches only holders created
 * after it. The binding field is set in onHolderCreated, which has to run before bindData.
 */
package me.codeline.toothpick.ui.main.holder;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import app.util5.AppPreferences;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.sort.Sort;

import app.binding.SortBinding;

public class SortHolder extends CLHolder<Sort> {

    private SortBinding binding;

    private boolean isGold;
    private boolean isUniversity;

    private Sort sort;

    public SortHolder(ViewDataBinding binding) {
        super(binding);
        AppPreferences preferences = AppPreferences.getInstance(context);
        isGold = preferences.getBoolean("cache_is_gold",false);
        isUniversity = preferences.getBoolean("cache_is_university",false);
    }

    @Override
    public void bindData(Sort data) {
        // Kept in a field because the two styling methods below read it rather than taking the
        // sort as an argument.
        sort = data;

        binding.setSort(data);
        binding.setIcon(chipBackground());
        binding.setCount(chipTextColor());
        binding.executePendingBindings();
    }

    public Drawable chipBackground() {
        // When both flags are true the university branch is taken first, giving bg_blue_chip.
        return sort.isSelected() ?
                isUniversity ? ContextCompat.getDrawable(context, R.drawable.bg_blue_chip) : isGold ?
                        ContextCompat.getDrawable(context, R.drawable.bg_gold_chip) : ContextCompat.getDrawable(context, R.drawable.bg_chip)
                : ContextCompat.getDrawable(context, R.drawable.bg_transparent_chip); }

    public int chipTextColor() {
        return sort.isSelected() ? ContextCompat.getColor(context,R.color.white) : ContextCompat.getColor(context, R.color.darkGreen);
    }


    /**
     * Called as soon as the itemview for this holder is created. use it if you need to bind view-based info for a layout
     *
     * @param view the view that has just been given to the holder
     */
    @Override
    public void onHolderCreated(View view) {
        binding = (SortBinding) getDataBinding();

        view.setTag(43);

        binding.setClickListener(this);
        // These flags are pushed once per created view; bindData does not refresh them.
        binding.setSelected(isGold);
        binding.setEnabled(isUniversity);
    }
}
