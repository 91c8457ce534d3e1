/*
 * Displays Category items as sub-categories in the given RecyclerView, mapping every view type to
 * SubCategoryHolder; the constructor only forwards its arguments and does not enable load-more.
 */
package app.main;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.BaseListAdapter;

import me.codeline.toothpick.data.model.category.Category;
import me.codeline.toothpick.ui.main.holder.SubCategoryHolder;

public class SubCategoryAdapter extends BaseListAdapter<Category> {

    public SubCategoryAdapter(RecyclerView recyclerView, List<Category> categories) {
        super(recyclerView, categories);
    }

    @Override
    public boolean useHolderClass() { return true; }

    @Override
    public Class getHolderClass(int viewType) { return SubCategoryHolder.class; }

}
