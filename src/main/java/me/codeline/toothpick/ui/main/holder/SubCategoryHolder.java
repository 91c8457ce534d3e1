package me.codeline.toothpick.ui.main.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.util5.AppPreferences;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.category.Category;

import app.binding.AbstractCategoryBinding;

/**
 * Binds a subcategory chip; preference flags are read once when the holder is made.
 */
public class SubCategoryHolder extends CLHolder<Category> {

    private AbstractCategoryBinding binding;
    private int horizontalMargin;

    private boolean isGold;
    private boolean isUniversity;

    public SubCategoryHolder(ViewDataBinding binding) {
        super(binding);

        AppPreferences preferences = AppPreferences.getInstance(context);
        isGold= preferences.getBoolean("cache_is_gold",false);
        isUniversity = preferences.getBoolean("cache_is_university",false);
        horizontalMargin = binding.getRoot().getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
    }

    @Override
    public void bindData(Category data) {
        // The binding is assigned in onHolderCreated, which must run before this.
        binding.setSelected(isGold);
        binding.setHighlighted(isUniversity);
        binding.setCategory(data);
        binding.setClickListener(this);

        binding.executePendingBindings();

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
        // Only position 0 gets the leading margin; zeroing it for others undoes margins left on
        // recycled views.
        params.leftMargin = getAdapterPosition() == 0 ? horizontalMargin : 0;
    }

    /**
     * Called as soon as the itemview for this holder is created. use it if you need to bind view-based info for a layout
     *
     * @param view the view that has just been given to the holder
     */
    @Override
    public void onHolderCreated(View view) {
        binding = (AbstractCategoryBinding) getDataBinding();

        view.setTag(40);
    }
}
