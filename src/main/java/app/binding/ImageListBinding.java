/*
 * Abstract binding for a layout with an image, a RecyclerView and a LinearLayout container, and
 * with a click listener field for subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding extends ViewDataBinding {
    protected View.OnClickListener clickHandler;
    public final LinearLayout container;
    public final ImageView imageView;
    public final RecyclerView recyclerView;

    /**
     * Arguments map by type and order: ImageView, then RecyclerView, then LinearLayout.
     */
    protected ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView brandImage, RecyclerView categoryText, LinearLayout categoryIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = brandImage;
        this.recyclerView = categoryText;
        this.container = categoryIcon;
    }
}
