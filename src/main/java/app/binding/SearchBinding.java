/*
 * Binds a search screen: a back button wired to a click handler and a progress bar shown while the
 * view model is loading. The view model is observed at local field 0, so onFieldChange forwards
 * its changes to onChangeViewModel. Bits: 1 view model or all properties, 4 click handler, 8
 * loading (field 97), 16 full rebind. executeBindings snapshots and clears them under a lock, then
 * writes the back button listener under mask 20 and the progress bar under mask 25.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.search2.SearchViewModel;
import me.codeline.toothpick.R;

public class SearchBinding extends HomeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 hold the search container, search view and list, which carry ids only;
        // slots 0 to 2 are the root, progress bar and back button.
        sViewsWithIds.put(R.id.containerSearch, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    private long dirtyFlags;
    private SearchBinding.OnClickListenerImpl listenerImpl;

    public SearchBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observed view model.
        super(bindingComponent, view, 1, (AppCompatImageButton) bindings[2], (FrameLayout) bindings[3], (ProgressBar) bindings[1], (RecyclerView) bindings[5], (ConstraintLayout) bindings[0], (SearchView) bindings[4]);
        dirtyFlags = -1;
        backButton.setTag(null);
        progressBar.setTag(null);
        rootLayout.setTag(null);
        setRootTag(view);
        // invalidateAll replaces -1 with bit 16, so the first pass sets the listener and the
        // progress visibility.
        invalidateAll();
    }

    private boolean onChangeViewModel(SearchViewModel ViewModel, int fieldId) {
        // Id 0 marks all properties changed and 97 marks only loading; any other id returns false,
        // so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 97) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        SearchViewModel viewModel = this.viewModel;
        SearchBinding.OnClickListenerImpl onClickListenerImpl2 = null;
        // A null handler leaves onClickListenerImpl2 null, which clears the back button's
        // listener; otherwise one wrapper is reused and retargeted.
        if ((flags & 20) != 0 && clickHandler != null) {
            SearchBinding.OnClickListenerImpl onClickListenerImpl = this.listenerImpl;
            if (onClickListenerImpl == null) {
                onClickListenerImpl = new SearchBinding.OnClickListenerImpl();
                this.listenerImpl = onClickListenerImpl;
            }
            onClickListenerImpl2 = onClickListenerImpl.setListener(clickHandler);
        }
        int i;
        if ((flags & 25) != 0) {
            boolean loading;
            // Example: loading true gives visibility 0 (VISIBLE), while false or no view model
            // gives 8 (GONE).
            if (viewModel != null) {
                loading = viewModel.isLoading();
            } else {
                loading = false;
            }
            if ((flags & 25) != 0) {
                if (loading) {
                    flags |= 64;
                } else {
                    flags |= 32;
                }
            }
            if (loading) {
                i = 0;
            } else {
                i = 8;
            }
        } else {
            // Only reached when mask 25 misses, and then the visibility write below is skipped
            // too.
            i = 0;
        }
        if ((flags & 20) != 0) {
            this.backButton.setOnClickListener(onClickListenerImpl2);
        }
        if ((flags & 25) != 0) {
            this.progressBar.setVisibility(i);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 96 and 187 match the ids that setClickHandler and setViewModel notify with; the rest
        // are refused.
        if (96 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (187 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SearchViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        // Re-registering slot 0 moves observation to the new view model, or to none for null,
        // before the field is replaced.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener listener;

        @Override
        public void onClick(View view) {
            // Delegates to the handler last given to setListener.
            this.listener.onClick(view);
        }

        public SearchBinding.OnClickListenerImpl setListener(View.OnClickListener listener) {
            this.listener = listener;
            // Null input yields null, so the caller clears the button's listener.
            if (listener == null) {
                return null;
            }
            return this;
        }
    }
}
