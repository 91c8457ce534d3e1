/*
 * Presents Sort options in the supplied RecyclerView; every row, whatever its view type, uses a
 * SortHolder, and the constructor does not call enableLoadMore.
 */
package app.main;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.BaseListAdapter;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.sort.Sort;
import me.codeline.toothpick.ui.main.holder.SortHolder;

public class SortAdapter extends BaseListAdapter<Sort> {

    public SortAdapter(RecyclerView recyclerView, List<Sort> sorts) {
        super(recyclerView, sorts);
    }

    @Override
    public boolean useHolderClass() { return true; }

    @Override
    public Class getHolderClass(int viewType) {
        return SortHolder.class;
    }

    @Override
    public CLHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }
}
