/*
 * Binds a swipe-refresh list screen to a ProductViewModel2 and a click listener. From the model's
 * loading flag, product status and requested-product count, it toggles the progress bar, footer
 * list, title text and empty-state container. setUserModel registers the model in observable slot
 * 0, so its property changes arrive through onFieldChange as dirty bits. setClickListener stores
 * the listener, and executeBindings hands it to the retry button through a reused wrapper.
 * executeBindings takes the bits, adds branch bits to its local copy, and writes each view only
 * when a mask covering its inputs is hit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.detail.ProductViewModel2;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.RequestedProduct;

public class ProductRequestBinding extends SwipeListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but no expressions get fixed slots 6 to 9 of the ten-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 8);
        sViewsWithIds.put(R.id.recycler_product_request_status, 9);
    }

    private long mDirtyFlags = -1L;
    /**
     * Created on the first non-null listener and reused afterwards; only its delegate changes.
     */
    private ProductRequestClickListener mClickListenerWrapper;
    private final CoordinatorLayout mRoot;
    public ProductRequestBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ProductRequestBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is a single observable slot, the user model registered in setUserModel.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        this.retryButton.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.progressBar.setTag(null);
        this.mRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        this.footerList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductItemField((ProductViewModel2) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated BR constants
    private boolean onChangeProductItemField(ProductViewModel2 ProductItem, int fieldId) {
        // Bit map: whole object 0x1, id 97 0x8, id 144 0x10, id 157 0x20. 0x8 appears in all three
        // view masks, 0x10 only in the container mask 0x59, and 0x20 only in the title mask 0x69.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setUserModel(ProductViewModel2 UserModel) {
        // Moves slot 0's observer to the new model before storing it, so later property changes on
        // it reach onFieldChange.
        updateRegistration(0, UserModel);
        this.mUserModel = UserModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings here, so only this binding's own bits matter.
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (187 == variableId) {
            setUserModel((ProductViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is present in every mask (0x44, 0x49, 0x59, 0x69), so the next pass rewrites
            // every view.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            android.view.View.OnClickListener clickListener = this.mClickListener;
            ProductViewModel2 productItem = this.mUserModel;
            ProductRequestClickListener javaLangObjectNullCastClickListener = null;
            boolean productItemIsLoading = false;
            boolean notProductItemIsLoading = false;
            boolean productStatusUnavailable = false;
            int footerListVisibility = 0;
            int progressBarVisibility = 0;
            int titleTextVisibility = 0;
            int containerVisibility = 0;
            // 0x44 is the listener bit 0x4 plus full refresh. With a null listener the local stays
            // null and the retry button's listener is cleared.
            if ( (dirtyFlags & 0x44L) != 0) {
                if (clickListener != null) {
                    if (mClickListenerWrapper == null) {
                        mClickListenerWrapper = new ProductRequestClickListener();
                    }
                    javaLangObjectNullCastClickListener = mClickListenerWrapper.setListener(clickListener);
                }
            }
            // 0x79 is the union of the three view masks 0x49, 0x59 and 0x69.
            if ( (dirtyFlags & 0x79L) != 0) {
                if ( (dirtyFlags & 0x59L) != 0) {
                    if (productItem != null) {
                        // A null model leaves loading false.
                        productItemIsLoading = productItem.isLoading();
                    }
                    if ( (dirtyFlags & 0x49L) != 0) {
                        if(productItemIsLoading) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    // For example, when loading the footer is GONE and progress VISIBLE; when not
                    // loading, or with a null model, it is the reverse.
                    if ( (dirtyFlags & 0x49L) != 0) {
                        footerListVisibility = productItemIsLoading ? android.view.View.GONE : android.view.View.VISIBLE;
                        progressBarVisibility = productItemIsLoading ? android.view.View.VISIBLE : android.view.View.GONE;
                    }
                    notProductItemIsLoading = !productItemIsLoading;
                    if ( (dirtyFlags & 0x59L) != 0) {
                        // Bit 0x40000 records "not loading" in the local flags, and the
                        // showContainer check below reads it.
                        if(notProductItemIsLoading) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                }
                if ( (dirtyFlags & 0x69L) != 0) {
                    // A null model yields a null status, which never equals UNAVAILABLE.
                    productStatusUnavailable = (productItem != null ? productItem.getProductStatus() : null) == RequestedProduct.ProductStatus.UNAVAILABLE;
                    if(productStatusUnavailable) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // the loading state is also needed when the status is unavailable
            if ( (dirtyFlags & 0x4000L) != 0) {
                if (productItem != null) {
                    productItemIsLoading = productItem.isLoading();
                }
                if ( (dirtyFlags & 0x49L) != 0) {
                    if(productItemIsLoading) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                notProductItemIsLoading = !productItemIsLoading;
                if ( (dirtyFlags & 0x59L) != 0) {
                    if(notProductItemIsLoading) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ( (dirtyFlags & 0x69L) != 0) {
                    // The title shows only when the status is UNAVAILABLE and not loading; for
                    // example, UNAVAILABLE while loading gives GONE.
                    boolean showTitle = productStatusUnavailable ? notProductItemIsLoading : false;
                    dirtyFlags |= showTitle ? 0x400L : 0x200L;
                    titleTextVisibility = showTitle ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // True only with the not-loading bit set and a requested size of zero, where a null
            // model counts as zero. For example, not loading with 0 items shows the container, and
            // 3 items hides it.
            boolean showContainer = (dirtyFlags & 0x40000L) != 0
                    && (productItem != null ? productItem.getRequestedProductSize() : 0) == 0;
            if ( (dirtyFlags & 0x59L) != 0) {
                    // Loading overrides the size check, so the container is always hidden during a
                    // load.
                    if (!notProductItemIsLoading) {
                        showContainer = false;
                    }
                    dirtyFlags |= showContainer ? 0x1000L : 0x800L;
                    containerVisibility = showContainer ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ( (dirtyFlags & 0x44L) != 0) {
                this.retryButton.setOnClickListener(javaLangObjectNullCastClickListener);
            }
            // Each view is written only when its mask was hit; otherwise its default 0
            // (View.VISIBLE) value is never applied.
            if ( (dirtyFlags & 0x59L) != 0) {
                this.container.setVisibility(containerVisibility);
            }
            if ( (dirtyFlags & 0x69L) != 0) {
                this.titleText.setVisibility(titleTextVisibility);
            }
            if ( (dirtyFlags & 0x49L) != 0) {
                this.progressBar.setVisibility(progressBarVisibility);
                this.footerList.setVisibility(footerListVisibility);
            }
    }
	// Listener Stub Implementations
    public static class ProductRequestClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener mDelegate;

        /**
         * Returns null for a null listener, so the button gets no listener instead of a wrapper
         * with nothing to call.
         */
        public ProductRequestClickListener setListener(android.view.View.OnClickListener listener) {
            this.mDelegate = listener;
            return (null == listener) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Forwards to the listener from the last setListener call; the wrapper is handed out
            // only while that listener is non-null.
            this.mDelegate.onClick(view);
        }
    }
}
