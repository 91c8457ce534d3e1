/*
 * Binds a ProductViewState and a click listener onto a product card. The state's label string is
 * loaded as the image URL, and clicks on the card go through a reusable ProductClickHandler. The
 * state is registered as observable field 0, so a whole-object change notification marks bit 1 and
 * schedules a rebind. Bit 2 marks the listener and bit 4 means rebind all, so executeBindings uses
 * mask 5 for the image and mask 6 for the listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.api.payload.ViewBindings;
import me.codeline.toothpick.data.model.product.ProductViewState;

public class ProductImageBinding extends ProductCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private ProductClickHandler clickHandler;
    /**
     * The constructor's invalidateAll call replaces this value with 4 before the first pass.
     */
    private long dirtyFlags = -1L;

    public ProductImageBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Only property id 0 marks the state dirty. A notification about any single property returns
     * false and leaves the image as it is.
     */
    private boolean onChangeProduct(ProductViewState viewState, int index) {
        if(index == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ProductViewState viewState = this.mProduct;
        View.OnClickListener clickListener = this.mClickListener;

        String url = null;
        ProductClickHandler clickHandler = null;

        // The URL comes from getLabel. A null state leaves it null, and loadImage is still called
        // with that null.
        long l5 = flags & 5L;
        if(l5 != 0L) {
            if(viewState != null)
                url = viewState.getLabel();
        }

        long l6 = flags & 6L;
        // A null listener leaves clickHandler null, so the card's click listener is cleared.
        // Otherwise the one wrapper is reused and pointed at the new listener.
        if(l6 != 0L && clickListener != null) {
            if(this.clickHandler == null)
                this.clickHandler = new ProductClickHandler();
            clickHandler = this.clickHandler.bind(clickListener);
        }

        if(l5 != 0L)
            ViewBindings.loadImage(this.imageView, url);

        if(l6 != 0L)
            this.cardLayout.setOnClickListener(clickHandler);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (103 == variableId) {
            setProduct((ProductViewState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 on its own selects both blocks, so it is assigned instead of OR-ed.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int index) {
        switch(fieldId) {
            case 0: {
                return this.onChangeProduct(((ProductViewState)object), index);
            }
        }

        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setProduct(ProductViewState viewState) {
        // Registering before storing ties the state's notifications to onFieldChange through field
        // 0. A later call replaces that registration.
        this.updateRegistration(0, viewState);
        this.mProduct = viewState;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(103);
        super.requestRebind();
    }

    static  {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private ProductImageBinding(DataBindingComponent component, View root, Object[] objects) {
        // The 1 tells ViewDataBinding there is one observable field. Slot 0 is the card root and
        // slot 1 is the image.
        super(component, root, 1, (ImageView)objects[1], (RelativeLayout)objects[0]);

        this.imageView.setTag(null);
        this.cardLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Forwards clicks to the bound listener. bind returns null for a null listener, so no listener
     * is set.
     */
    public static class ProductClickHandler implements View.OnClickListener {

        private View.OnClickListener listener;

        public ProductClickHandler bind(View.OnClickListener listener) {
            this.listener = listener;
            return listener == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.listener.onClick(view);
        }
    }
}
