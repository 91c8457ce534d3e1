/*
 * Row holder for one product inside a suborder. It binds the product, the currency from the holder
 * extras and the owning suborder into the row layout.
 */
package me.codeline.toothpick.ui.suborder.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.suborder.Suborder;
import me.codeline.toothpick.data.model.suborder.SuborderProduct;
import me.codeline.toothpick.data.model.user.Currency;

import app.binding.SuborderProductBinding;

public class SuborderProductHolder extends CLHolder<SuborderProduct> {
  private SuborderProductBinding binding;
  private Currency currency;
  /**
   * Holds the suborder read from the extras under "extra_sub_order" and passed to the layout with
   * each product.
   */
  private Suborder suborder;

  public SuborderProductHolder(ViewDataBinding itemBinding) {
    super(itemBinding);
  }

  @Override
  public void bindData(SuborderProduct item) {
    binding.setProduct(item);
    binding.setClickListener(this);
    binding.setCurrency(currency);
    // Because the suborder is read at bind time, the row shows whichever suborder the extras hold
    // when it is bound.
    suborder = (Suborder) getExtras().getSerializable("extra_sub_order");
    binding.setSuborder(suborder);
    // Applies the bound values immediately rather than on the next frame, so a recycled row never
    // shows the previous product.
    binding.executePendingBindings();
  }

  @Override
  public void onHolderCreated(View view) {
    binding = (SuborderProductBinding) getDataBinding();
    // The currency is read once at creation; the suborder is read again on every bind.
    currency = (Currency) getExtras().getSerializable("extra_currency");
    suborder = (Suborder) getExtras().getSerializable("extra_sub_order");
  }
}
