/*
 * Drives the progress bar, the retry button and empty-image clicks of a list screen from a
 * UserListViewModel and a click handler. setListState and setClickHandler, also reachable through
 * setVariable with ids 187 and 96, store the value, set a dirty bit and request a rebind.
 * setListState also observes the model, so changes to refreshing (field 97) and page (field 130)
 * arrive through onFieldChange as separate bits. executeBindings shows progress from the
 * refreshing flag and enables retry only when the list is not refreshing and the page is greater
 * than 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import me.codeline.toothpick.R;
import app.viewmodel.form.UserListViewModel;

public class OptionBinding extends ListStateBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_container, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private OptionClickForwarder clickForwarder;

    /**
     * Bits: 0x1 new or changed list state, 0x2 new click handler, 0x4 refreshing changed, 0x8 page
     * changed, 0x10 full invalidation.
     */
    private long dirtyFlags = -1L;
    public OptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves observation slot 0 for the list state.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.Button) bindings[3]
                , (android.widget.ProgressBar) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
        );
        this.emptyImage.setTag(null);
        this.retryButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (187 == variableId) {
            setListState((UserListViewModel) variable);
        }
        else if (96 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListState(@Nullable UserListViewModel ListState) {
        // Registering before assignment moves observation from the old model to the new one, whose
        // changes then arrive as localFieldId 0.
        updateRegistration(0, ListState);
        this.listState = ListState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOption((UserListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOption(UserListViewModel Option, int fieldId) {
        // Other field ids return false, so only these three cases request a rebind.
        switch (fieldId) {
            // any property of the list state
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // the refreshing state
            case 97: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            // the page
            case 130: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        UserListViewModel listState = this.listState;
        OptionBinding.OptionClickForwarder clickHandlerForwarder = null;
        int progressVisibility = 0;
        boolean listStateNotRefreshing = false;

        // A null handler skips the forwarder, so both views below get a null listener.
        if ((dirtyFlags & 0x12L) != 0 && clickHandler != null) {
            OptionBinding.OptionClickForwarder forwarder = this.clickForwarder;
            if (forwarder == null) {
                forwarder = new OptionBinding.OptionClickForwarder();
                this.clickForwarder = forwarder;
            }
            clickHandlerForwarder = forwarder.setValue(clickHandler);
        }
        // 0x1d covers list state, refreshing, page and full invalidation; a handler change alone
        // skips this block.
        if ((dirtyFlags & 0x1dL) != 0) {
            boolean listStateRefreshing = false;
            // A null list state counts as not refreshing.
            if (listState != null) {
                listStateRefreshing = listState.isRefreshing();
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if(listStateRefreshing) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Only applied under mask 0x15, where it is GONE when not refreshing and VISIBLE while
            // refreshing. A page-only change computes VISIBLE but does not apply it.
            progressVisibility = ((dirtyFlags & 0x15L) != 0 && !listStateRefreshing) ? View.GONE : View.VISIBLE;
            listStateNotRefreshing = !listStateRefreshing;
            if ((dirtyFlags & 0x1dL) != 0) {
                // Bit 0x40, set here on the local copy, is what gates the page read below.
                if (listStateNotRefreshing) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // the page is only read while the list is not refreshing
        boolean listStateHasPage = false;
        if ((dirtyFlags & 0x40L) != 0) {
            // A null list state counts as page 0, which gives false.
            listStateHasPage = (listState != null ? listState.getPage() : 0) > 0;
        }
        // For example, not refreshing with page 2 enables retry, while page 0 or an ongoing
        // refresh disables it.
        boolean retryEnabled = (dirtyFlags & 0x1dL) != 0 && listStateNotRefreshing && listStateHasPage;

        if ((dirtyFlags & 0x12L) != 0) {
            this.emptyImage.setOnClickListener(clickHandlerForwarder);
            this.retryButton.setOnClickListener(clickHandlerForwarder);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // Retry depends on both refreshing and page, so it is reapplied for a change to either
            // of them or to the list state.
            this.retryButton.setEnabled(retryEnabled);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
    }
    /**
     * One instance per binding, pointed at the current handler on each pass that has one; onClick
     * passes the clicked view on to that handler.
     */
    public static class OptionClickForwarder implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;

        public OptionClickForwarder setValue(View.OnClickListener value){
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
