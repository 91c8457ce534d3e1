/*
 * Shows a list of sections, each a SectionHolder with its own nested RecyclerView of child rows.
 * Every position gets its own view type, so a section holder made for a position is only reused at
 * that position. All nested lists share one RecycledViewPool, so child rows can move between
 * sections. On bind, the title height and top margin are set from whether the section has a title
 * and whether it comes first.
 */
package app.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import home.ads.ListItem;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.adapter.BaseListAdapter;
import app.listener.ItemActionListener;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.R;
import me.codeline.toothpick.ui.home.holder.SectionHolder;

public class SectionAdapter<T extends ListItem> extends BaseListAdapter<T> {


    private ItemActionListener<?> listener;

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * The section rows made so far; when the list lets go of this adapter each is recycled, which
     * detaches its own child list (and stops what its rows run, such as the flash-sale countdown).
     */
    private Set<CLHolder<T>> holders = new HashSet<>();

    private RecyclerView.RecycledViewPool recycledPool;

    /**
     * Kept equal to the list size by the constructor and setItems, and reported by getExtras.
     */
    private int itemCount;

    public SectionAdapter(List<T> items, ItemActionListener<?> listener) {
        super(items);
        itemCount = items.size();
        this.listener = listener;
        recycledPool = new RecyclerView.RecycledViewPool();
    }

    @Override
    public void onBindViewHolder(CLHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SectionHolder sectionHolder = (SectionHolder) holder;
        // A null item leaves the holder as the base bind left it, with no layout changes.
        ListItem section = (ListItem) getItem(position);
        if (section == null)
            return;

        if (sectionHolder.binding.titleView.getLayoutParams() != null) {
            // Example: an untitled section at position 0 gets a title height of 0 and no top
            // margin. At position 2 an untitled section gets a title height of R.dimen.small and
            // still no margin, while a titled section at position 2 wraps its title and gets
            // R.dimen.mmedium above it.
            if (section.getTitle() != null && !section.getTitle().isEmpty())
                sectionHolder.binding.titleView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            else
                sectionHolder.binding.titleView.getLayoutParams().height = position == 0 ? 0 :
                        sectionHolder.binding.getRoot().getResources().getDimensionPixelSize(R.dimen.small);

            // The root's layout params must be MarginLayoutParams, or this cast throws.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) sectionHolder.binding.getRoot().getLayoutParams();
            lp.topMargin = position == 0 || section.getTitle() == null || section.getTitle().isEmpty() ? 0 : sectionHolder.binding.getRoot().getResources()
                    .getDimensionPixelSize(R.dimen.mmedium);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public Class getViewHolderClass(int viewType) {
        return SectionHolder.class;
    }

    @Override
    public CLHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The int is the view type, which getItemViewType makes equal to the position.
        SectionHolder holder = (SectionHolder) super.onCreateViewHolder(parent, position);
        holder.setClickListener(listener);
        holder.binding.recyclerView.setRecycledViewPool(recycledPool);
        holders.add((CLHolder<T>) (CLHolder) holder);
        return holder;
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
    public Bundle getExtras() {
        // Built fresh rather than from super.getExtras, so it carries only the size.
        Bundle bundle = new Bundle();
        bundle.putInt("extra_size", itemCount);
        return bundle;
    }

    @Override
    public synchronized void setItems(List<T> items) {
        super.setItems(items);
        itemCount = items.size();
    }

}
