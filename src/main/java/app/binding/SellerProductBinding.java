/*
 * Binds a seller block to a product view model and a click listener, showing the supplier's name
 * and display image and hiding the block when the view model reports the seller as hidden. The
 * view model sits in observation slot 1, its product in slot 2 and that product's supplier in slot
 * 0. executeBindings re-registers slots 2 and 0 each time it re-reads them, so observation follows
 * whichever product and supplier the view model currently holds. Each setter or field change ORs a
 * bit into mDirtyFlags, and only views whose mask overlaps the snapshot are rewritten.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.viewmodel.detail.ProductViewModel;
import app.api.payload.ViewBindings;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.supplier.Supplier;

public class SellerProductBinding extends ClaimItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view found by id sits at index 6 of the 7-entry bindings array and goes to the
        // superclass without being bound to any value.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_under_seller_container, 6);
    }
    // views
    private final LinearLayout mRoot;
    /**
     * Hidden together with the content layout, titleView and subtitleView while the view model
     * hides the seller.
     */
    private final ImageView mSellerImage;
    // listener class
    private SellerProductBinding.OnClickListenerImpl mClickListenerImpl;

    // dirty flag
    private long mDirtyFlags = -1L;

    public SellerProductBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 187 and 96 go to their setters; any other id changes nothing and returns false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (187 == variableId) {
            setBadgeState((ProductViewModel) variable);
        }
        else if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so the whole block is rebound.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0 is the supplier, 1 the view model and 2 the
        // product.
        switch (localFieldId) {
            case 0 :
                return onChange((Supplier) object, fieldId);
            case 1 :
                return onChange((ProductViewModel) object, fieldId);
            case 2 :
                return onChangeProduct((Product) object, fieldId);
        }
        return false;
    }
    private boolean onChange(Supplier Supplier, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 97 sets 0x10, which only the visibility mask 0x32 contains. Field 129 shares 0x4 with
     * a product change, so it re-reads the product and supplier without touching visibility.
     */
    private boolean onChange(ProductViewModel ProductViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the product as a whole sets 0x4, which lies in 0x27, so the supplier is fetched
     * again from it.
     */
    private boolean onChangeProduct(Product product, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setBadgeState(ProductViewModel viewModel) {
        // Moves slot 1 to the new view model; slots 2 and 0 follow it on the next executeBindings.
        updateRegistration(1, viewModel);
        this.mBadgeState = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // The listener is stored but not observed; 0x8 appears only in mask 0x28, so a new
        // listener rebinds nothing but the content layout's click handler.
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        ProductViewModel screenState = this.mBadgeState;
        OnClickListenerImpl clickListenerAndroidViewViewOnClickListener = null;
        java.lang.String supplierGetName = null;
        int viewBindingsIsSelectable0GoneVisible = 0;
        me.codeline.toothpick.data.model.product.Product product = null;
        java.lang.String supplierGetStoreDisplayImage = null;
        me.codeline.toothpick.data.model.supplier.Supplier supplier = null;

        // One wrapper is reused across passes; a null listener leaves the local null, so the
        // content layout's listener is cleared.
        if ((dirtyFlags & 0x28L) != 0 && clickListener != null) {
            if (mClickListenerImpl == null) {
                mClickListenerImpl = new SellerProductBinding.OnClickListenerImpl();
            }
            clickListenerAndroidViewViewOnClickListener = mClickListenerImpl.setListener(clickListener);
        }
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {
                boolean sellerHidden = false;
                if (screenState != null) {
                    sellerHidden = screenState.isSellerHidden();
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (sellerHidden) {
                        // These two bits fall outside every mask below, so they do not change
                        // which views are written.
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // the seller block is gone while the view model hides it
                viewBindingsIsSelectable0GoneVisible = (sellerHidden ? 8 : 0);
            }
            if ((dirtyFlags & 0x27L) != 0) {
                // Re-reading also moves slots 2 and 0 onto the current product and supplier; a
                // null product leaves supplier null, which empties slot 0 and passes null name and
                // image on. Example: a supplier name change sets 0x1, which 0x37 and 0x27 contain
                // but 0x32 does not, so the name and image rebind while visibility stays as it is.
                product = (screenState != null ? screenState.getProduct() : null);
                updateRegistration(2, product);
                if(product != null) {
                    supplier = product.getSupplier();
                }
                updateRegistration(0, supplier);
                supplierGetStoreDisplayImage = (supplier != null ? supplier.getDisplayImage() : null);
                supplierGetName = (supplier != null ? supplier.getName() : null);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The four views share one value, so they always show or hide as a unit; subtitleView
            // gets no text in this binding.
            this.mSellerImage.setVisibility(((viewBindingsIsSelectable0GoneVisible)));
            this.contentLayout.setVisibility(((viewBindingsIsSelectable0GoneVisible)));
            this.titleView.setVisibility(((viewBindingsIsSelectable0GoneVisible)));
            this.subtitleView.setVisibility(((viewBindingsIsSelectable0GoneVisible)));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.contentLayout.setOnClickListener(clickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            TextBindingAdapter.setText(this.titleView, supplierGetName);
            // The image source is null whenever no supplier is set.
            ViewBindings.bindImage(this.iconView, supplierGetStoreDisplayImage, false, false, 0);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener{
        private View.OnClickListener listener;

        public SellerProductBinding.OnClickListenerImpl setListener(View.OnClickListener value) {
            this.listener = value;
            // Returning null for a null listener lets the caller clear the view's listener instead
            // of attaching an empty wrapper.
            return (value == null) ? null : this;
        }

        /**
         * Forwards each click to the listener set most recently.
         */
        public void onClick(View arg0) {
            this.listener.onClick(arg0);
        }
    }

    private SellerProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observation slots; each view is cast from a fixed index of the bindings array, and
        // index 6 is the view found by id.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[6] );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mSellerImage = (android.widget.ImageView) bindings[5];
        this.mSellerImage.setTag(null);
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass fills every view.
        invalidateAll();
    }

}
