/*
 * Drives the visibility of a promo code list screen from one observed view model: a loading view,
 * a footer, an empty container and the list. Setting the view model, or a change to its field 0,
 * 97 or 58, ORs bit 0x1, 0x2 or 0x4 into mDirtyFlags, and invalidateAll sets 0x8. executeBindings
 * reads isLoading, calls getIsError only when not loading, and then writes visibility for the
 * views whose masks overlap the snapshot.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.R;
import promocode.viewmodel.PromoCodeViewModel;

public class PromoCodeScreenBinding extends ListToolbarBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The app bar, toolbar, frame and a second list are located only by id, at indices 5 to 8
        // of the 9-entry bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.frame_layout, 7);
        sViewsWithIds.put(R.id.recycler_view_promocode_status, 8);
    }
    // views
    private final CoordinatorLayout mRoot;
    /**
     * Visible while not loading and gone while loading, always the opposite of the loading view.
     */
    private final LinearLayout mFooter;

    // dirty flag
    private long mDirtyFlags = -1L;

    public PromoCodeScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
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
     * Only id 187 is accepted; the cast throws ClassCastException if the object is not a
     * PromoCodeViewModel.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (187 == variableId) {
            setViewModel((PromoCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside both 0xf and 0xb, so the next pass rewrites all four visibilities.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChange((PromoCodeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 58 sets 0x4, which 0xf contains but 0xb does not, so such a change refreshes the empty
     * container and the list but leaves the loading view and footer alone.
     */
    private boolean onChange(PromoCodeViewModel PromoCodeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PromoCodeViewModel toolbarModel) {
        // Points slot 0 at the new view model, so its property changes arrive at onFieldChange
        // with localFieldId 0.
        updateRegistration(0, toolbarModel);
        this.mToolbarModel = toolbarModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PromoCodeViewModel item = this.mToolbarModel;
        boolean isLoading = false;
        boolean notLoading = false;
        boolean isError = false;
        int viewBindingsIsFooterLoadingGoneVisible = 0;
        int viewBindingsIsErrorVisibleGone = 0;
        int viewBindingsIsErrorGoneVisible = 0;
        int viewBindingsIsRefreshing2VisibleGone = 0;

        // A null view model leaves both isLoading and isError false, so the list and footer show
        // while the loading view and empty container are gone.
        if ((dirtyFlags & 0xfL) != 0) {
            if (item != null) {
                isLoading = item.isLoading();
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (isLoading) {
                    // Bits from 0x10 upward fall outside the 0xf and 0xb masks; 0x80 and 0x4000
                    // are set only when not loading, and that is what gates the getIsError call
                    // below.
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if (isLoading) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                viewBindingsIsFooterLoadingGoneVisible = (isLoading ? 8 : 0);
                viewBindingsIsRefreshing2VisibleGone = (isLoading ? 0 : 8);
            }
            notLoading = !isLoading;
            if ((dirtyFlags & 0xfL) != 0) {
                if (notLoading) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // Because of that gate, isError stays false while loading until it is forced to true
        // below.
        if ((dirtyFlags & 0x4080L) != 0 && item != null) {
            isError = item.getIsError();
        }
        if ((dirtyFlags & 0xfL) != 0) {
            boolean showError = notLoading ? isError : false;
            // from here on isError also covers loading, which hides the list too
            if (isLoading) {
                isError = true;
            }
            if (showError) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if (isError) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // Worked cases: while loading, only the loading view shows; not loading with an error,
            // the empty container shows and the list is gone; not loading without an error, the
            // list and footer show.
            viewBindingsIsErrorVisibleGone = (showError ? 0 : 8);
            viewBindingsIsErrorGoneVisible = (isError ? 8 : 0);
        }

        if ((dirtyFlags & 0xfL) != 0) {
            this.emptyContainer.setVisibility(((viewBindingsIsErrorVisibleGone)));
            this.recyclerView.setVisibility(((viewBindingsIsErrorGoneVisible)));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // These two views depend only on the loading state, hence the narrower mask that
            // leaves out field 58.
            this.loading.setVisibility(((viewBindingsIsRefreshing2VisibleGone)));
            this.mFooter.setVisibility(((viewBindingsIsFooterLoadingGoneVisible)));
        }
    }

    private PromoCodeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observation slot, for the view model; each view is cast from a fixed index of the
        // bindings array.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.ProgressBar) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.appcompat.widget.Toolbar) bindings[6] );
        this.emptyContainer.setTag(null);
        this.loading.setTag(null);
        this.mRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mFooter = (android.widget.LinearLayout) bindings[2];
        this.mFooter.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Queues a full first bind, so every visibility is set before any view model arrives.
        invalidateAll();
    }

}
