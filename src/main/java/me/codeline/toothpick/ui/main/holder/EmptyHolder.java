package me.codeline.toothpick.ui.main.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.product.Product;

import app.binding.RelativeLayoutBinding;

/**
 * Spacer item; it draws no product data and only takes the width passed in the extras.
 */
public class EmptyHolder extends CLHolder<Product> {

    private RelativeLayoutBinding binding;

    public EmptyHolder(ViewDataBinding bind) {
        super(bind);
    }

    /**
     * Called as soon as the itemview for this holder is created. use it if you need to bind view-based info for a layout
     *
     * @param view the view that has just been given to the holder
     */
    @Override
    public void onHolderCreated(View view) {
        binding = (RelativeLayoutBinding) getDataBinding();
    }

    @Override
    public void bindData(Product data) {
        applyHolderWidth();

        binding.executePendingBindings();
    }

    private void applyHolderWidth() {
        // A missing "extra_holder_width" reads as 0, which gives a zero-width item.
        int holderWidth = getExtras().getInt("extra_holder_width");
        RecyclerView.LayoutParams holderParams = (RecyclerView.LayoutParams) binding.getRoot().getLayoutParams();
        holderParams.width = holderWidth;
        // Setting the params back triggers a relayout; changing the width field alone may not.
        binding.getRoot().setLayoutParams(holderParams);
    }

}
