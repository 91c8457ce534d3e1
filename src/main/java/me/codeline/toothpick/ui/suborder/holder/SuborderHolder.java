/*
 * Row holder for one suborder that embeds a nested list of its products. onHolderCreated builds a
 * product adapter and layout manager once per holder and gives the adapter the currency from the
 * holder extras. bindData then points that same adapter at each suborder's products. Product
 * clicks are tagged with a type and the product's position, then forwarded to the holder's
 * onClick. SubordersActivity's onItemClick reads those tags back.
 */
package me.codeline.toothpick.ui.suborder.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.listener.ActionListener2;

import java.util.ArrayList;

import app.binding.SuborderBinding;
import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.suborder.Suborder;
import me.codeline.toothpick.data.model.user.Currency;

import suborderlist.SuborderProductAdapter;

public class SuborderHolder extends CLHolder<Suborder> {
  private SuborderBinding binding;
  private Currency currency;
  private SuborderProductAdapter productAdapter;

  public SuborderHolder(ViewDataBinding itemBinding) {
    super(itemBinding);
  }

  @Override
  public void bindData(Suborder item) {
    // The adapter outlives each bind, so every bind replaces both the suborder and its product
    // list.
    binding.setClickListener(this);
    binding.setSuborder(item);
    productAdapter.setSuborder(item);
    productAdapter.setProducts(item.getProducts());
  }

  @Override
  public void onHolderCreated(View view) {
    binding = ((SuborderBinding) getDataBinding());
    // The currency is read once here, so a recycled holder keeps it across rebinds.
    currency = ((Currency) getExtras().getSerializable("extra_currency"));

    productAdapter = new SuborderProductAdapter(new ArrayList<>());
    productAdapter.setCurrency(currency);
    productAdapter.setRecyclerView(binding.recyclerView);
    productAdapter.setActionListener(new ActionListener2() {
      @Override
      public void onItemClick(View view, int position) {
        // These two tags tell the outer click handler that a product was clicked and which product
        // it was.
        view.setTag(R.id.KEY_TAG_TYPE, "tag_product");
        view.setTag(R.id.KEY_PRODUCT_POSITION, position);
        SuborderHolder.this.onClick(view);
      }
    });

    // The nested list gets its own vertical layout manager, created once along with the adapter.
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
    binding.recyclerView.setAdapter(productAdapter);
  }
}
