/*
 * Connects a click listener and an observable CartItem to the search layout. Each setter stores
 * its value, sets its dirty bit and requests a rebind. Because the CartItem is registered as
 * observed local field 0, a property change inside it reaches onFieldChange and marks the same bit
 * without any setter call. executeBindings then snapshots and clears the bits, and touches only
 * the two buttons' listeners and the content layout's visibility. The search state is stored and
 * never read here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.R;
import app.search2.CartItem;
import app.search2.SearchState;

/**
 * Binds the search screen. The click listener is the only variable with an expression: it is set
 * on the clear button and on the request-product button, which are found by id because the screen
 * tells them apart by id. The cart item (the search's paging state) shows the empty state, the
 * content layout, while a text search has no hit. The search state is only stored. Dirty bits: 0x1
 * click listener, 0x2 full rebind, 0x4 cart item.
 */
public class ActivitySearchBinding extends SearchBinding2 {

    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Every view is found by id, because no view in this layout is tagged for an expression;
        // that is why only the root's tag is cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.clear_btn, 3);
        sViewsWithIds.put(R.id.request_product, 4);
        sViewsWithIds.put(R.id.search_edittext, 5);
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.frame_container, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.recycler_view_products, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.category_recycler_view, 11);
        sViewsWithIds.put(R.id.shimmer_view_container, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;

    public ActivitySearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root and twelve id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the CartItem registered in setCartItem.
        // The slot order must match the superclass constructor's parameters; bindings[3]
        // (clear_btn) is the ImageButton and bindings[4] (request_product) is the Button passed
        // here.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (android.widget.ImageButton) bindings[3]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.ProgressBar) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.Button) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty for the first pass, so the listeners and the visibility are
        // applied even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x2 bit alone matches both masks in executeBindings (0x3 and 0x6).
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type throws ClassCastException.
        if (96 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (103 == variableId) {
            setCartItem((CartItem) variable);
        }
        else if (187 == variableId) {
            setSearchState((SearchState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setCartItem(@Nullable CartItem CartItem) {
        // Registers this CartItem as observed local field 0 in place of any earlier one, so its
        // later property changes reach onFieldChange.
        updateRegistration(0, CartItem);
        this.cartItem = CartItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setSearchState(@Nullable SearchState SearchState) {
        // No expression reads the search state; the screen swaps the lists itself.
        this.searchState = SearchState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A property change of the registered CartItem sets the cart bit whatever its field id;
        // returning true tells the framework a rebind is needed.
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives mid-pass keeps its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        android.view.View.OnClickListener clickListenerOnClickAndroidViewViewOnClickListener = null;
        CartItem cartItem = this.cartItem;
        int emptyVisibility = android.view.View.GONE;

        // 0x3 is click listener or full rebind. A null listener leaves the local null, and both
        // buttons' listeners are then cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                if (clickListener != null) {
                    // read clickListener::onClick
                    clickListenerOnClickAndroidViewViewOnClickListener = (((mClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerOnClickAndroidViewViewOnClickListener).setValue(clickListener));
                }
        }
        // 0x6 is full rebind or cart item. Worked case: search mode with resultCount 0 gives
        // VISIBLE. A resultCount of 3, search mode off, or a null cart item all keep the GONE
        // default.
        if ((dirtyFlags & 0x6L) != 0) {

                // read cartItem.searchMode && cartItem.resultCount == 0 ? View.VISIBLE : View.GONE
                if (cartItem != null && cartItem.isSearchMode() && cartItem.getResultCount() == 0) {
                    emptyVisibility = android.view.View.VISIBLE;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons share one wrapper, so the screen's listener must tell them apart by
            // view id.
            this.actionButton.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
            this.backButton.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.contentLayout.setVisibility(emptyVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // A null value yields null, which the caller installs as the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates to the stored listener; the wrapper is only installed while that listener
            // is non-null.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
        flag 2 (0x4L): cartItem
    flag mapping end*/
}
