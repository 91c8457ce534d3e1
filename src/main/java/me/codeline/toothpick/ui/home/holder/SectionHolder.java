/*
 * Builds one home section as a row that holds either a horizontal list of the item's children or a
 * view the item creates itself. bindData picks the branch from item.isEnabled(), gives only the
 * last section a bottom margin, and binds the holder and item into the layout. setClickListener
 * must be called before bindData, because the listener is handed to the child adapter and to
 * createView. Recycling detaches the inner adapter.
 */
package me.codeline.toothpick.ui.home.holder;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import home.ads.ListItem;
import home.ads.HasExtras;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.R;

import app.listener.ItemActionListener;

import app.adapter.ItemAdapter;

import app.binding.RecyclerListBinding;

public class SectionHolder extends CLHolder<ListItem> {

    public RecyclerListBinding binding;
    private ItemActionListener<?> clickListener;
    private int size;
    private int verticalMargin;

    public SectionHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    /**
     * The anonymous adapter takes its extras from the item when it implements HasExtras, otherwise
     * from the adapter's default. This lets each section pass its own settings to its child rows.
     */
    private ItemAdapter<?> createAdapter(ListItem item, int position) {
        return new ItemAdapter(item.getChildren(), clickListener, position) {
            @Override
            public Bundle getExtras() {
                return item instanceof HasExtras ? ((HasExtras) item).getExtras()
                        : super.getExtras();
            }
        };
    }

    @Override
    public void bindData(ListItem item) {
        // Cleared on every bind so a reused row does not keep the view added by a previous
        // disabled item.
        binding.loadingContainer.removeAllViews();
        if (item.isEnabled()) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            // A new adapter and a new horizontal layout manager are created on each bind, using
            // the outer position.
            binding.recyclerView.setAdapter(createAdapter(item, getAdapterPosition()));
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                    LinearLayoutManager.HORIZONTAL, false));
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.loadingContainer
                    .addView(item.createView((ViewGroup) binding.getRoot(), clickListener));
        }
        // The root must have MarginLayoutParams, because they are cast and written without a null
        // check.
        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
        // Reset for every row because holders are reused: with size 6 only position 5 gets
        // activity_vertical_margin, and the others get 0.
        if (getAdapterPosition() == size - 1)
            params.bottomMargin = verticalMargin;
        else
            params.bottomMargin = 0;
        // The holder itself is bound as the layout's click listener, and the item is bound as its
        // adapter variable.
        binding.setClickListener(this);
        binding.setAdapter(item);
        binding.executePendingBindings();
    }

    public void setClickListener(ItemActionListener<?> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onHolderCreated(View view) {
        this.binding = (RecyclerListBinding) getDataBinding();
        this.size = getExtras().getInt("extra_size", 0);
        this.verticalMargin = binding.getRoot().getResources()
                .getDimensionPixelSize(R.dimen.activity_vertical_margin);
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Detaching the adapter lets the inner list release its child rows when this section is
        // recycled.
        binding.recyclerView.setAdapter(null);
    }
}
