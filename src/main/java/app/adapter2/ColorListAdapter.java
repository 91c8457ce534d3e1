/*
 * Adapts a list of ColorItem values for a RecyclerView. Every row is bound through ListColorHolder
 * and marked clickable, and the base adapter does the remaining work with the RecyclerView and
 * list it is given.
 */
package app.adapter2;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.BaseListAdapter;
import me.codeline.toothpick.data.model.lists.ColorItem;
import me.codeline.toothpick.ui.lists.holder.ListColorHolder;

public class ColorListAdapter extends BaseListAdapter<ColorItem> {

    public ColorListAdapter(RecyclerView recyclerView, List<ColorItem> dataList) {
        super(recyclerView, dataList);
    }


    @Override
    public Class getHolderClass(int viewType) {
        return ListColorHolder.class;
    }

    @Override
    public boolean isClickable() {
        return true;
    }




}
