/*
 * Abstract data-binding base for a category row. A subclass constructor supplies the title and
 * container views. Concrete subclasses implement the four setters that fill the category,
 * highlighted, selected and click-listener fields declared here.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.category.Category;

public abstract class AbstractCategoryBinding extends ViewDataBinding {
    /**
     * Each of these fields has a matching abstract setter below that a subclass implements.
     */
    protected Category category;
    protected boolean highlighted;
    protected boolean selected;

    protected View.OnClickListener clickListener;

    public final TextView titleView;
    public final LinearLayout container;


    protected AbstractCategoryBinding(Object component, View root, int localFieldCount,
                                      TextView titleView, LinearLayout container) {
        super(component, root, localFieldCount);
        this.titleView = titleView;
        this.container = container;
    }

    public abstract void setSelected(boolean selected);

    public abstract void setHighlighted(boolean highlighted);

    public abstract void setClickListener(View.OnClickListener listener);

    public abstract void setCategory(Category category);
}
