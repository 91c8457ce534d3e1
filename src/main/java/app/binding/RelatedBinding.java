/*
 * Hides or shows a related-products container depending on whether its ProductViewModel is
 * selectable. setViewModel registers the model for change events, and onListChanged maps
 * whole-object changes and changes to field 97 to dirty bits. executeBindings recomputes the
 * root's visibility from isSelectable whenever any of these bits or the invalidate bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.detail.ProductViewModel;
import me.codeline.toothpick.R;

public class RelatedBinding extends RecyclerListBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * The RecyclerView has no binding expression, so it is found by the related_rv id and placed
     * in slot 1.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.related_rv, 1);
    }

    /**
     * Bits: model 1, field 97 changed 2, invalidate-all 4; mask 7 accepts any of them. Bits 8 and
     * 16 are set only on the local copy.
     */
    private long dirtyFlags;

    public RelatedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean selectable = false;
        int selectableVisibility = 0;
        ProductViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 7L) != 0) {
            if (viewModel != null) {
                selectable = viewModel.isSelectable();
            }
            if ((dirtyFlags & 7L) != 0) {
                if (selectable) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // Example: isSelectable true makes the whole root GONE. False, or a null model, keeps
            // it VISIBLE.
            selectableVisibility = selectable ? View.GONE : View.VISIBLE;

        }
        if ((dirtyFlags & 7L) != 0) {
            this.rootLayout.setVisibility(selectableVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (187 == variableId) {
            setViewModel((ProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onListChanged((ProductViewModel) object, fieldId);
    }

    private boolean onListChanged(ProductViewModel viewModel, int fieldId) {
        // Field 0 is a whole-object notification. Any id other than 0 or 97 returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 97) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ProductViewModel viewModel) {
        // Moves the observer from the previous model to this one, so only the current model's
        // changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(187);
        super.requestRebind();
    }

    private RelatedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout and slot 1 the RecyclerView. Only the root's tag is
        // cleared, since the list was found by id.
        super(bindingComponent, root, 1, (LinearLayout) bindings[0], (RecyclerView) bindings[1]);
        // All bits are set briefly. invalidateAll replaces them with bit 4, so the first pass sets
        // the visibility.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
