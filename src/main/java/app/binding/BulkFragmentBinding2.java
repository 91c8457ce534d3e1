/*
 * Binds the bulk screen layout to a BulkFragmentViewModel and a click listener. It sets the action
 * button's tint, enabled state, click listener and visibility, and the bottom bar's visibility.
 * Setters and onChangeBulkViewModel only OR bits into dirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the object lock and recomputes just the
 * values whose bits are set. Bits 0x1 to 0x80 record inputs (view model, handler, four view model
 * fields, full invalidation). Higher bits record which branch each derived boolean took in the
 * current pass, so later steps can read them back.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ColorAdapters;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.bulk.Bulk;
import me.codeline.toothpick.data.viewmodel.bulk.BulkFragmentViewModel;

public class BulkFragmentBinding2 extends BulkFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps id-only views to their slots in the array mapBindings fills; slots 0 to 2 are not
     * listed and are the views the constructor untags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.recycler_view_bulk_status, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.container_bottom, 7);
        sViewsWithIds.put(R.id.frame_container, 8);
        sViewsWithIds.put(R.id.frame_layout, 9);
    }

    // views
    private final android.widget.FrameLayout root;

    /**
     * Reused forwarding wrapper, created on the first pass that binds a non-null handler and kept
     * afterwards.
     */
    private BulkFragmentBinding2.ClickHandler clickHandler2;

    /**
     * All bits are set until the constructor's invalidateAll call replaces them with 0x80; every
     * method that writes this field does so inside synchronized (this).
     */
    private long dirtyFlags = -1L;

    public BulkFragmentBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view,
                10, sIncludes, sViewsWithIds));
    }

    private BulkFragmentBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 reserves one observed-object slot, index 0, which setBulkViewModel registers and
        // onFieldChange matches.
        super(bindingComponent, view, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[3]
                , (android.widget.Button) bindings[1]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[4]);
        this.actionButton.setTag(null);
        this.bottomBar.setTag(null);
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        // Marks everything dirty so the first executeBindings pass sets every bound attribute even
        // before any variable is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 0x80 is part of each of the masks 0x82, 0xf9, 0xe1, 0x89 and
            // 0xf1, so every derived value is recomputed.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only input bits ever reach this field; branch bits live in executeBindings' local
            // copy.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 96 and 187 are the only variables this layout accepts; any other id returns false,
        // and a wrong object type for either id throws ClassCastException.
        if (96 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (187 == variableId) {
            setBulkViewModel((BulkFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBulkViewModel((BulkFragmentViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBulkViewModel(BulkFragmentViewModel bulkViewModel, int fieldId) {
        // Field id 0 means every property changed, so it sets the same bit as replacing the view
        // model, and that bit is in all view-model masks.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        // Bit 0x2 makes the next pass rebuild the button's click listener.
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setBulkViewModel(@Nullable BulkFragmentViewModel bulkViewModel) {
        // Moves the slot 0 observer from the old view model to this one, so its property changes
        // reach onFieldChange.
        updateRegistration(0, bulkViewModel);
        this.bulkViewModel = bulkViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock: changes raised while views are updated set fresh bits
        // for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // copy value
        View.OnClickListener clickHandler = this.clickHandler;
        BulkFragmentViewModel bulkViewModel = this.bulkViewModel;

        // bind value
        android.view.View.OnClickListener clickHandlerAndroidViewViewOnClickListenerClickHandler;
        // A null handler with 0x82 set yields a null listener, which clears the button's click
        // listener below.
        if ((dirtyFlags & 0x82L) != 0 && clickHandler != null) {
            BulkFragmentBinding2.ClickHandler clickHandler2 = this.clickHandler2;
            if (clickHandler2 == null) {
                clickHandler2 = new BulkFragmentBinding2.ClickHandler();
                this.clickHandler2 = clickHandler2;
            }
            clickHandlerAndroidViewViewOnClickListenerClickHandler = clickHandler2.setListener(clickHandler);
        }
        else {
            clickHandlerAndroidViewViewOnClickListenerClickHandler = null;
        }

        boolean showActionButton = true;
        boolean isRefreshing = false;
        boolean notRefreshing = false;
        boolean isApproved = false;
        int actionButtonColor = 0;
        boolean isConfirmed = false;
        // 0xf9 is the union of every view-model input bit, so a new handler alone (0x2) skips all
        // view model reads.
        if ((dirtyFlags & 0xf9L) != 0) {

            // value
            if ((dirtyFlags & 0xe1L) != 0) {
                // A null view model reads as not refreshing, not approved and with a null status,
                // so not confirmed.
                isRefreshing = bulkViewModel != null ? bulkViewModel.isRefreshing() : false;
                notRefreshing = !isRefreshing;
                // record which branch was taken
                if (notRefreshing) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }

            // value
            if ((dirtyFlags & 0x89L) != 0) {
                isApproved = bulkViewModel != null ? bulkViewModel.isApproved() : false;
                if (isApproved) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }

                // Approved gives the primary tint and an enabled button; otherwise the neutral
                // tint and a disabled button.
                actionButtonColor = isApproved ? getColorFromResource(actionButton, R.color.primary) : getColorFromResource(actionButton, R.color.neutral);
            }

            // value
            if ((dirtyFlags & 0xf1L) != 0) {
                isConfirmed = (bulkViewModel != null ? bulkViewModel.getStatus() : null) == Bulk.BulkStatus.CONFIRMED;
                if (isConfirmed) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }

        // the refreshing state is needed again once the bulk is confirmed
        if ((dirtyFlags & 0x20000L) != 0) {
            // Example: if only field 157 changed (0x10), the refreshing block is skipped and
            // notRefreshing is still false; a confirmed status sets 0x20000, and this line reads
            // isRefreshing so the button can still be shown.
            notRefreshing = !(bulkViewModel != null ? bulkViewModel.isRefreshing() : isRefreshing);
            if ((dirtyFlags & 0xe1L) != 0) {
                if (notRefreshing) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }

        boolean confirmedAndNotRefreshing = false;
        if ((dirtyFlags & 0xf1L) != 0) {
            confirmedAndNotRefreshing = isConfirmed ? notRefreshing : false;
            if (confirmedAndNotRefreshing) {
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x1000L;
            }
        }

        boolean showBottomBar;
        // 0xa000 is 0x8000 (not refreshing) or 0x2000 (confirmed and not refreshing); with
        // neither, both views stay hidden and bulkCount is not read.
        if ((dirtyFlags & 0xa000L) != 0) {
            int bulkCount = bulkViewModel != null ? bulkViewModel.getBulkCount() : 0;
            // Example: confirmed, idle, count 3 shows the button and hides the bar; unconfirmed,
            // idle, count 0 shows the bar and hides the button.
            showBottomBar = (dirtyFlags & 0x8000L) != 0 && bulkCount == 0;
            if ((dirtyFlags & 0x2000L) == 0 || bulkCount == 0) {
                showActionButton = false;
            }
        }
        else {
            showBottomBar = false;
            showActionButton = false;
        }

        int actionButtonVisibility = 0;
        if ((dirtyFlags & 0xf1L) != 0) {
            // The button's visibility is only written when a status input in 0xf1 changed;
            // otherwise it keeps its previous value.
            if (!confirmedAndNotRefreshing) {
                showActionButton = false;
            }
            dirtyFlags |= showActionButton ? 0x800L : 0x400L;
            actionButtonVisibility = showActionButton ? View.VISIBLE : View.GONE;
        }

        int bottomBarVisibility = 0;
        if ((dirtyFlags & 0xe1L) != 0) {
            // Refreshing hides the bar, which is only updated when an input in 0xe1 changed, so a
            // change to field 157 alone leaves it as it was.
            if (!notRefreshing) {
                showBottomBar = false;
            }
            dirtyFlags |= showBottomBar ? 0x80000L : 0x40000L;
            bottomBarVisibility = showBottomBar ? View.VISIBLE : View.GONE;
        }

        // apply changes
        if ((dirtyFlags & 0x89L) != 0) {
            // Background tint lists need API 21; older builds get only the enabled state.
            if(getBuildSdkInt() >= 21) {
                this.actionButton.setBackgroundTintList(ColorAdapters.createTintList(actionButtonColor));
            }
            this.actionButton.setEnabled(isApproved);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.actionButton.setOnClickListener(clickHandlerAndroidViewViewOnClickListenerClickHandler);
        }
        if ((dirtyFlags & 0xf1L) != 0) {
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        if ((dirtyFlags & 0xe1L) != 0) {
            this.bottomBar.setVisibility(bottomBarVisibility);
        }
    }

    /**
     * Forwards clicks to whichever listener was last set, so the button keeps one listener
     * instance across rebinds.
     */
    public static class ClickHandler implements View.OnClickListener {
        private android.view.View.OnClickListener listener;

        public ClickHandler setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            // Returning null for a null listener lets the caller clear the button's listener.
            return listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.listener.onClick(view);
        }
    }

}
