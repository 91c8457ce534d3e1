/*
 * Adapts a list of TypeItem values for a RecyclerView. Every row is bound through ListTypeHolder
 * and marked clickable, and the base adapter handles the RecyclerView and list passed to it.
 */
package app.adapter2;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.BaseListAdapter;
import me.codeline.toothpick.data.model.lists.TypeItem;
import me.codeline.toothpick.ui.lists.holder.ListTypeHolder;

public class TypeListAdapter extends BaseListAdapter<TypeItem> {

    public TypeListAdapter(RecyclerView recyclerView, List<TypeItem> dataList) {
        super(recyclerView, dataList);
    }


    @Override
    public Class getHolderClass(int viewType) {
        return ListTypeHolder.class;
    }

    @Override
    public boolean isClickable() {
        return true;
    }




}
