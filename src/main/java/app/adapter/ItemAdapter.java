/*
 * Runs a RecyclerView list whose rows all share one view type and one holder class, both fixed at
 * construction. Every created holder is remembered, and holders that implement AdapterAwareHolder
 * are given this adapter and the listener. On bind, PositionBinder holders get their position and
 * the row root gets click and long-click handlers before the base class binds the data. Detaching
 * from the RecyclerView recycles every remembered holder and empties the set.
 */
package app.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.adapter.BaseListAdapter;
import app.listener.ItemActionListener;

import home.ads.HolderTyped;

import me.codeline.library.list.holder.CLHolder;

public class ItemAdapter<T extends HolderTyped> extends BaseListAdapter<T> {

    private ItemActionListener<T> listener;
    private Set<CLHolder<T>> holders = new HashSet<>();
    private int viewType;

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * The list must hold at least one item: the holder class comes from the first item, so an
     * empty list throws from get(0).
     */
    public ItemAdapter(List<T> items, ItemActionListener<T> listener, int viewType) {
        super(items);
        this.listener = listener;
        itemClass = items.get(0).getHolderClass();
        this.viewType = viewType;
    }

    private void onItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemLongClick(this, view, (T) getItem(position), position);
        }
    }

    private boolean onItemLongClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(this, view, (T) getItem(position), position);
            return true;
        }
        return true;
    }

    /**
     * Holder class of the first item, returned for every view type.
     */
    private final Class itemClass;


    @Override
    public void onBindViewHolder(CLHolder holder, int position) {

        // The position is handed over before super binds, so the holder already knows it while its
        // data binds.
        if (holder instanceof PositionBinder) {
            ((PositionBinder) holder).bindPosition(position);
        }
        // The lambdas capture the position at bind time, and each rebind replaces them.
        holder.getDataBinding().getRoot().setOnClickListener(v -> onItemClick(position, v));
        holder.getDataBinding().getRoot().setOnLongClickListener(v -> onItemLongClick(position, v));
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public Class getViewHolderClass(int viewType) {
        return itemClass;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        Iterator<CLHolder<T>> holderIterator = holders.iterator();
        while (holderIterator.hasNext()) {
            CLHolder<T> dataBindingHolder = holderIterator.next();
            dataBindingHolder.onViewRecycled();
        }
        holders.clear();

    }

    @Override
    public CLHolder onCreateViewHolder(ViewGroup parent, int position) {
        CLHolder holder = super.onCreateViewHolder(parent, position);
        if (holder instanceof AdapterAwareHolder) {
            ((AdapterAwareHolder) holder).attachAdapter(this);
            ((AdapterAwareHolder) holder).setClickListener(listener);
        }
        holders.add(holder);
        return holder;
    }

    @Override
    public Bundle getExtras() {
        Bundle extras = super.getExtras();
        extras.putInt("extra_size", getItemCount());
        return extras;
    }
}
