/*
 * Binds a catalog screen layout to a CartViewModel2 and a click listener. It turns the view
 * model's boolean getters into the visibility of four views and attaches one shared click wrapper
 * to three buttons. Setters and observed property changes only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes the bits under the lock, recomputes just the values whose
 * masks match, and writes them to the views. The view model is observed through local field slot
 * 0, and the constructor's invalidateAll makes the first pass compute everything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import shop.CartViewModel2;
import me.codeline.toothpick.R;

public class CatalogBindingImpl extends CategoryDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 8 to 20 of the bindings array. The views in slots 1 to 7 are not
     * listed here, and the constructor resets their tags after mapping.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 8);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 9);
        sViewsWithIds.put(R.id.collapsing_content, 10);
        sViewsWithIds.put(R.id.categories_container, 11);
        sViewsWithIds.put(R.id.rv_categories, 12);
        sViewsWithIds.put(R.id.types_container, 13);
        sViewsWithIds.put(R.id.rv_sub_categories, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.recycler_view_card, 16);
        sViewsWithIds.put(R.id.list_container, 17);
        sViewsWithIds.put(R.id.search_text, 18);
        sViewsWithIds.put(R.id.recycler_view, 19);
        sViewsWithIds.put(R.id.cart_fab_container, 20);
    }

    private final ConstraintLayout mRoot;
    /**
     * Created on the first bind that has a listener and reused afterwards, so a rebind only swaps
     * its delegate instead of allocating a new wrapper.
     */
    private CatalogClickListener mClickHandler;
    // 0x1 view model, 0x2 click listener, 0x4..0x20 view model properties, 0x40 invalidate all
    private long mDirtyFlags = -1L;

    public CatalogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 is the size of the bindings array, matching slot indices 0 to 20 used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private CatalogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable field slots; slot 0 holds the view model registered in
        // setCategoryState. Each cast pairs a slot with the view type passed on, so a layout whose
        // view at that slot has another type fails here with ClassCastException.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[8]
                , (AppCompatImageButton) bindings[7]
                , (FrameLayout) bindings[20]
                , (CardView) bindings[11]
                , (LinearLayout) bindings[10]
                , (CollapsingToolbarLayout) bindings[9]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[4]
                , (ImageButton) bindings[1]
                , (RelativeLayout) bindings[17]
                , (ProgressBar) bindings[5]
                , (RecyclerView) bindings[19]
                , (FrameLayout) bindings[16]
                , (RecyclerView) bindings[12]
                , (RecyclerView) bindings[14]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[18]
                , (Toolbar) bindings[15]
                , (CardView) bindings[13]
                , (FloatingActionButton) bindings[6]
        );
        backButton.setTag(null);
        contentLayout.setTag(null);
        footerLayout.setTag(null);
        closeButton.setTag(null);
        progressBar.setTag(null);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        bottomLayout.setTag(null);
        fab.setTag(null);
        // Done after the views are assigned, so the root can be associated with this binding
        // before the first bind is requested.
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because 0x40 alone is enough: every mask tested in executeBindings
     * (0x42, 0x7d, 0x49, 0x59, 0x69, 0x4d) contains it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 before the constructor's
            // invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 96 must be a View.OnClickListener and 187 a CartViewModel2, or the cast throws
     * ClassCastException. Any other id returns false, so the caller can tell the variable was not
     * accepted.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (187 == variableId) {
            setCategoryState((CartViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so notifications from any other slot report no change.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((CartViewModel2) object, fieldId);
        }
        return false;
    }

    /**
     * Maps each observed property id to its own dirty bit and returns true so a rebind follows;
     * unknown property ids return false and cause no work. For example, property 161 sets 0x20,
     * which among the visibility masks only 0x69 contains, so the footerLayout visibility is the
     * only view value recomputed.
     */
    private boolean onViewModelChanged(CartViewModel2 viewModel, int fieldId) {
        // 0 means the whole view model changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 164) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 97) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 166) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 161) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // The field is written before the dirty bit, so the executeBindings pass that consumes bit
        // 0x2 reads this listener.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setCategoryState(CartViewModel2 categoryState) {
        // Moves observation of slot 0 to the new view model, so property changes on a previously
        // bound object stop marking this binding dirty.
        updateRegistration(0, categoryState);
        this.categoryState = categoryState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 187 changed, then requests the rebind
        // that consumes bit 0x1.
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the bits in one locked step, so a change arriving while views are
        // written sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        View.OnClickListener component = clickListener;
        CartViewModel2 viewModel = categoryState;
        CatalogClickListener viewModelOnClick = null;
        boolean viewModelIsExpanded = false;
        boolean viewModelIsCategoriesVisible = false;
        boolean viewModelIsTypesVisible = false;
        boolean viewModelIsSubCategoriesVisible = false;
        boolean viewModelIsExpandedNot = false;
        int listContainerVisibility = 0;
        int typesContainerVisibility = 0;
        int subCategoriesContainerVisibility = 0;
        int categoriesContainerVisibility = 0;

        // 0x42 covers invalidation and a new listener. When clickListener is null,
        // viewModelOnClick stays null, and the setOnClickListener calls further down remove the
        // buttons' listeners.
        if ((dirtyFlags & 0x42L) != 0 && component != null) {
            if (this.mClickHandler == null) {
                this.mClickHandler = new CatalogClickListener();
            }
            viewModelOnClick = this.mClickHandler.setDelegate(component);
        }
        // 0x7d is the union of every bit that reads the view model. With a null view model all
        // getters are skipped and every boolean stays false, so all four managed views end up
        // GONE.
        if ((dirtyFlags & 0x7dL) != 0) {
            // 0x49 is invalidation, a new view model or property bit 0x8. Bit 0x8 appears in every
            // visibility mask because each container also depends on isExpanded.
            if ((dirtyFlags & 0x49L) != 0) {
                if (viewModel != null) {
                    viewModelIsExpanded = viewModel.isExpanded();
                }
                if (viewModelIsExpanded) {
                    // The high bits set in this method only steer later tests within this pass;
                    // they are never written back to mDirtyFlags.
                    dirtyFlags = dirtyFlags | 0x100000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80000L;
                }
                listContainerVisibility = viewModelIsExpanded ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x59L) != 0) {
                if (viewModel != null) {
                    viewModelIsCategoriesVisible = viewModel.isCategoriesVisible();
                }
                if (viewModelIsCategoriesVisible) {
                    // 0x1000, 0x400 and 0x100 mark a container whose own flag is true; the 0x1500
                    // test reads isExpanded again only when at least one of them is set.
                    dirtyFlags = dirtyFlags | 0x1000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L;
                }
            }
            if ((dirtyFlags & 0x69L) != 0) {
                if (viewModel != null) {
                    viewModelIsTypesVisible = viewModel.isTypesVisible();
                }
                if (viewModelIsTypesVisible) {
                    dirtyFlags = dirtyFlags | 0x100L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L;
                }
            }
            if ((dirtyFlags & 0x4dL) != 0) {
                if (viewModel != null) {
                    viewModelIsSubCategoriesVisible = viewModel.isSubCategoriesVisible();
                }
                if (viewModelIsSubCategoriesVisible) {
                    dirtyFlags = dirtyFlags | 0x400L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200L;
                }
            }
        }
        // "not expanded" is only evaluated when one of the containers asks to be shown
        if ((dirtyFlags & 0x1500L) != 0) {
            if (viewModel != null) {
                viewModelIsExpanded = viewModel.isExpanded();
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (viewModelIsExpanded) {
                    dirtyFlags = dirtyFlags | 0x100000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80000L;
                }
            }
            // Left false when no container flag is true, which still hides every container because
            // each shown value also needs its own flag.
            viewModelIsExpandedNot = !viewModelIsExpanded;
        }
        if ((dirtyFlags & 0x69L) != 0) {
            // A container is shown only when its own flag is true and isExpanded is false. For
            // example, isTypesVisible true with isExpanded false gives VISIBLE, while isExpanded
            // true gives GONE here and VISIBLE for progressBar instead.
            boolean typesShown = viewModelIsTypesVisible ? viewModelIsExpandedNot : false;
            if (typesShown) {
                dirtyFlags = dirtyFlags | 0x40000L;
            } else {
                dirtyFlags = dirtyFlags | 0x20000L;
            }
            typesContainerVisibility = typesShown ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x4dL) != 0) {
            boolean subCategoriesShown = viewModelIsSubCategoriesVisible ? viewModelIsExpandedNot : false;
            if (subCategoriesShown) {
                dirtyFlags = dirtyFlags | 0x10000L;
            } else {
                dirtyFlags = dirtyFlags | 0x8000L;
            }
            subCategoriesContainerVisibility = subCategoriesShown ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x59L) != 0) {
            boolean categoriesShown = viewModelIsCategoriesVisible ? viewModelIsExpandedNot : false;
            if (categoriesShown) {
                dirtyFlags = dirtyFlags | 0x4000L;
            } else {
                dirtyFlags = dirtyFlags | 0x2000L;
            }
            categoriesContainerVisibility = categoriesShown ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // All three buttons share one wrapper, so they reach the same delegate and change
            // listener together.
            this.backButton.setOnClickListener(viewModelOnClick);
            this.closeButton.setOnClickListener(viewModelOnClick);
            this.fab.setOnClickListener(viewModelOnClick);
        }
        if ((dirtyFlags & 0x4dL) != 0) {
            // Each view is written only when one of its inputs changed: contentLayout follows the
            // sub-categories result, footerLayout the types result, progressBar isExpanded and
            // bottomLayout the categories result.
            this.contentLayout.setVisibility(subCategoriesContainerVisibility);
        }
        if ((dirtyFlags & 0x69L) != 0) {
            this.footerLayout.setVisibility(typesContainerVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.progressBar.setVisibility(listContainerVisibility);
        }
        if ((dirtyFlags & 0x59L) != 0) {
            this.bottomLayout.setVisibility(categoriesContainerVisibility);
        }
    }

    /**
     * Kept by the binding so one object can stay attached to views while the listener it forwards
     * to is replaced.
     */
    public static class CatalogClickListener implements View.OnClickListener {
        private View.OnClickListener delegate;

        // Returns null when no delegate is set so the view keeps no listener
        public CatalogBindingImpl.CatalogClickListener setDelegate(View.OnClickListener delegate) {
            this.delegate = delegate;
            return (this.delegate == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Each click is forwarded to the delegate set by the most recent setDelegate call.
            delegate.onClick(view);
        }
    }
}
