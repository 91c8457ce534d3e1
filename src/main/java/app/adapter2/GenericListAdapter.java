/*
 * Adapts a plain list of ListItem values, binding every row through ListHolder and marking rows as
 * clickable.
 */
package app.adapter2;

import java.util.List;

import app.adapter.BaseListAdapter;
import me.codeline.toothpick.data.model.lists.ListItem;
import me.codeline.toothpick.ui.lists.holder.ListHolder;

public class GenericListAdapter extends BaseListAdapter<ListItem> {

    public GenericListAdapter(List<ListItem> dataList) {
        super(dataList);
        // init() runs after the base constructor has stored the list; the RecyclerView-taking
        // adapters in this package do not call it.
        init();
    }



    @Override
    public Class getHolderClass(int viewType) {
        return ListHolder.class;
    }

    @Override
    public boolean isClickable() {
        return true;
    }
}
