/*
 * Holds the views of an image gallery layout, a main ImageView and a RecyclerView of thumbnails
 * inside a LinearLayout, for code that fills them directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding4 extends ViewDataBinding {

    public final ImageView mainImage;
    public final RecyclerView thumbnailList;
    public final LinearLayout container;

    protected View.OnClickListener clickListener;

    /**
     * Only the three views are taken here; localFieldCount goes to ViewDataBinding to size its
     * observable tracking.
     */
    protected ImageListBinding4(Object bindingComponent, View root, int localFieldCount, ImageView mainImage, RecyclerView thumbnailList,
            LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.mainImage = mainImage;
        this.thumbnailList = thumbnailList;
        this.container = container;
    }

}
