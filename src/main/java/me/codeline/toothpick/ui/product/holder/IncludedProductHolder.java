/*
 * Draws one row of a bundle's included-products list. The parent product, currency, gold flag and
 * list size come from the adapter extras. The row's position is used to give the group's first and
 * last rows rounded corners.
 */
package me.codeline.toothpick.ui.product.holder;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.BundleProduct;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.user.Currency;

import app.binding.BundleProductBinding;

public class IncludedProductHolder extends CLHolder<BundleProduct> {

    private BundleProductBinding binding;
    private Currency currency;
    private Product product;
    private Boolean isGold;
    private int size;

    public IncludedProductHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindData(BundleProduct bundleProduct) {
        // The product bound here is the parent from extras, the same for every row; only
        // bundleProduct changes from row to row.
        binding.setProduct(product);
        binding.setCurrency(currency);
        binding.setFlag(isGold);
        int colorSurface = binding.getRoot().getResources().getColor(R.color.surface3);
        // First and last rows get rounded corners, the rows between a plain background
        if ((getLayoutPosition() == 0) || (getLayoutPosition() == size - 1) || (getLayoutPosition() == 1 && size == 2)) {
            binding.getRoot().setBackground(binding.getRoot().getResources()
                    .getDrawable(getLayoutPosition() == 0 ? size > 1 ? R.drawable.bg_rounded_rectangle_top :
                            R.drawable.bg_rounded_rectangle : R.drawable.bg_rounded_rectangle_bottom));
            // The drawable is tinted with surface3, so rounded rows match the plain colour of the
            // rows between them.
            binding.getRoot().setBackgroundTintList(ColorStateList.valueOf(colorSurface));
        } else {
            binding.getRoot().setBackgroundColor(colorSurface);
        }
        binding.setBundleProduct(bundleProduct);
        // Applies the bindings now instead of on the next frame, so a recycled row never shows the
        // previous item's data.
        binding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View rootView) {
        binding = (BundleProductBinding) getDataBinding();
        currency = (Currency) getExtras().getSerializable("extra_currency");
        product = (Product) getExtras().getSerializable("extra_product");
        isGold = (Boolean) getExtras().getSerializable("extra_is_gold");
        // getInt returns 0 when the key is missing, and with size 0 every row except row 0 gets
        // the plain background.
        size = getExtras().getInt("extra_size");
    }
}
