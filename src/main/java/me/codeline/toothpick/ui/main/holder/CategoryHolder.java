package me.codeline.toothpick.ui.main.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.util5.AppPreferences;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.category.Category;

import app.binding.CategoryItemBinding2;

/**
 * Binds a category chip; the preference flags are read once per holder, so a change only shows in
 * holders created afterwards.
 */
public class CategoryHolder extends CLHolder<Category> {

    private CategoryItemBinding2 binding;
    private int horizontalMargin;

    private boolean isGold;
    private boolean isUniversity;

    public CategoryHolder(ViewDataBinding binding) {
        super(binding);

        AppPreferences preferences = AppPreferences.getInstance(context);
        isGold = preferences.getBoolean("cache_is_gold",false);
        isUniversity = preferences.getBoolean("cache_is_university",false);
        horizontalMargin = binding.getRoot().getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
    }

    @Override
    public void bindData(Category data) {
        // The binding must already be set by onHolderCreated, which runs before any bind.
        binding.setExpanded(isGold);
        binding.setSelected(isUniversity);
        binding.setCategory(data);
        binding.setClickListener(this);

        // Flushes the bindings now so the row is laid out with this item's data before margins are
        // touched.
        binding.executePendingBindings();

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
        // Only the first item gets the leading margin; resetting others to zero matters because
        // recycled views keep the previous margin.
        params.leftMargin = getAdapterPosition() == 0 ? horizontalMargin : 0;
    }

    /**
     * Called as soon as the itemview for this holder is created. use it if you need to bind view-based info for a layout
     *
     * @param view the view that has just been given to the holder
     */
    @Override
    public void onHolderCreated(View view) {
        binding = (CategoryItemBinding2) getDataBinding();

        view.setTag(41);
    }

    public CategoryItemBinding2 getBinding() { return binding; }
}
