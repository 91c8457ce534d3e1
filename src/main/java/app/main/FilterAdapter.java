/*
 * Lists Filter items inside the given RecyclerView, with every view type rendered by a
 * FilterHolder; the constructor only passes its arguments on and does not enable load-more.
 */
package app.main;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.BaseListAdapter;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.filter.Filter;
import me.codeline.toothpick.ui.main.holder.FilterHolder;

public class FilterAdapter extends BaseListAdapter<Filter> {

    public FilterAdapter(RecyclerView recyclerView, List<Filter> filters) {
        super(recyclerView, filters);
    }

    @Override
    public boolean useHolderClass() { return true; }

    @Override
    public Class getHolderClass(int viewType) {
        return FilterHolder.class;
    }

    @Override
    public CLHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }
}
