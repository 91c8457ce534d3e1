/*
 * Abstract data-binding base for a list row in a ConstraintLayout with an image plus name and
 * price text. Its four setters fill bindable fields for a SessionViewModel item, a
 * ProductViewModel config, a click listener and a selected flag, which a subclass reads to rebind
 * the row.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.detail.ProductViewModel;
import app.session.SessionViewModel;

public abstract class ConstraintItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView priceView;
    @Bindable
    protected SessionViewModel mItem;
    @Bindable
    protected ProductViewModel mConfig;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    /**
     * Boxed Boolean, so selection can be null as well as true or false until setSelected runs.
     */
    @Bindable
    protected Boolean mSelected;

    /**
     * Stores the four views in parameter order; nameView and priceView share a type, so only that
     * order keeps them apart.
     */
    protected ConstraintItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root, ImageView image, TextView nameView, TextView priceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.image = image;
        this.nameView = nameView;
        this.priceView = priceView;
    }

    public abstract void setItem(@Nullable SessionViewModel item);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

    public abstract void setConfig(@Nullable ProductViewModel config);

}
