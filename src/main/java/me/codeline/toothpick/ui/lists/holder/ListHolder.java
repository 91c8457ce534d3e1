package me.codeline.toothpick.ui.lists.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.lists.ListItem;

import app.binding.SwipeItemBinding;

/**
 * One shopping list row. The row swipes open to its edit and delete cards; taps on the row and
 * on the cards go to the adapter's item listener.
 */
public class ListHolder extends CLHolder<ListItem> {

    private SwipeItemBinding binding;

    public ListHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindData(ListItem data) {
        // The whole ListItem goes in as the swipe state, so the row's open or closed look follows
        // the item it is bound to.
        binding.setSwipeState(data);
        binding.setClickListener(this);
        binding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View view) {
        binding = (SwipeItemBinding) getDataBinding();
        // Needs the binding cast above, since the swipe layout comes from it.
        setSwipeable(binding.swipeLayout);
    }
}
