/*
 * Binds an event detail screen to an EventViewModel and a click listener. Each setter, and each
 * notification from the observed view model, ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. A new view model refreshes the event text and image, the loading state
 * switches the progress bar and scroll view, and a new listener is set on both buttons. The view
 * model is watched through local field slot 0, so its notifications arrive in onFieldChange.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.api.payload.ViewBindings;
import app.viewmodel3.EventViewModel;
import me.codeline.toothpick.data.model.event.Event;

public class EventDetailBinding extends ProductListScreenBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the app bar, toolbar and recycler view in slots 11 to 13 of the 14-slot array that
     * mapBindings fills; mapBindings locates the other slots without this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(me.codeline.toothpick.R.id.app_bar_layout, 11);
        sViewsWithIds.put(me.codeline.toothpick.R.id.toolbar, 12);
        sViewsWithIds.put(me.codeline.toothpick.R.id.recycler_view, 13);
    }
    // views
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final NestedScrollView scrollView;
    // variables
    private DelegatingClickListener clickWrapper;

    /**
     * Bits: 0x1 for a new or wholly changed view model, 0x2 for the click listener, 0x4 for
     * view-model property 97, and 0x8 for invalidateAll. The field starts at -1 until the
     * constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public EventDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Casts slots of the mapped array into the view fields the superclass holds, with one
     * observable slot for the view model. Clearing each tag drops the marker mapBindings used to
     * find that view, and invalidateAll then schedules the first full bind.
     */
    private EventDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (ImageView) bindings[1]
            , (ProgressBar) bindings[10]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (Toolbar) bindings[12]
            , (Button) bindings[9]
            , (Button) bindings[7]
            );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.imageView.setTag(null);
        this.progressBar.setTag(null);
        this.emptyView.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.labelView.setTag(null);
        this.hintView.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // 0x8 falls inside every mask executeBindings tests (0x9, 0xa and 0xd), so the next pass
        // rewrites every bound view.
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Ids other than 187 and 96 return false, which tells the caller this layout has no such
     * variable. A value of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (187 == variableId) {
            setViewModel((EventViewModel) variable);
        }
        else if (96 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EventViewModel walletStatus) {
        // Moves the slot-0 observer to the new view model, so its property notifications reach
        // onFieldChange.
        updateRegistration(0, walletStatus);
        this.mViewModel = walletStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        // Only schedules executeBindings; no view is touched here.
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    /**
     * Returning true tells the base class the change affects a binding and needs a rebind. Only
     * slot 0, the view model, is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEventFieldChanged((EventViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onEventFieldChanged(EventViewModel viewModel, int fieldId) {
        // Field id 0 means every property changed, so it is treated like a new view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            // Bit 0x4 appears only in the 0xd mask, so property 97 recomputes the progress bar and
            // scroll view visibility but never rereads the event text.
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
        // Snapshotting and clearing under the lock means a setter running during this pass sets
        // fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;
        java.lang.String eventDescription = null;
        int scrollViewVisibility = 0;
        EventViewModel viewModel = this.mViewModel;
        java.lang.String eventFrom = null;
        int progressBarVisibility = 0;
        DelegatingClickListener clickListenerOnClick = null;
        java.lang.String eventLocation = null;
        java.lang.String eventTitle = null;
        boolean viewModelLoading = false;
        java.lang.String eventImageUrl = null;

        // Runs for the listener or invalidateAll (0xa). With a null listener, clickListenerOnClick
        // stays null and both buttons lose their listener.
        if ((dirtyFlags & 0xaL) != 0) {
            if (clickListener != null) {
                // read clickListener::onClick
                clickWrapper = (clickWrapper == null) ? new DelegatingClickListener() : clickWrapper;
                clickListenerOnClick = clickWrapper.setValue(clickListener);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.isLoading();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelLoading) {
                    dirtyFlags |= 0x20L | 0x80L;
                } else {
                    dirtyFlags |= 0x10L | 0x40L;
                }
            }
            // A loading view model shows the progress bar (0, VISIBLE) and hides the scroll view
            // (8, GONE). A null view model counts as not loading.
            progressBarVisibility = viewModelLoading ? 0 : 8;
            scrollViewVisibility = viewModelLoading ? 8 : 0;
            // Event fields are reread only on 0x9. A null view model or selected event leaves
            // every string null, and those nulls are passed on to the views.
            if ((dirtyFlags & 0x9L) != 0) {
                Event selectedEvent = null;
                if (viewModel != null) {
                    // read viewModel.selectedEvent
                    selectedEvent = viewModel.getSelectedEvent();
                }
                if (selectedEvent != null) {
                    // read selectedEvent.from
                    eventFrom = selectedEvent.getFrom();
                    // read selectedEvent.title
                    eventTitle = selectedEvent.getTitle();
                    // read selectedEvent.description
                    eventDescription = selectedEvent.getDescription();
                    // read selectedEvent.location
                    eventLocation = selectedEvent.getLocation();
                    // read selectedEvent.imageUrl
                    eventImageUrl = selectedEvent.getImageUrl();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // The from value feeds two views: titleView through bindDate and labelView through
            // bindTime. The event title goes to hintView and the location to emptyView.
            ViewBindings.bindDate(this.titleView, eventFrom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, eventDescription);
            ViewBindings.bindImage(this.imageView, eventImageUrl, false, false, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyView, eventLocation);
            ViewBindings.bindTime(this.labelView, eventFrom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintView, eventTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
            this.scrollView.setVisibility(scrollViewVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.confirmButton.setOnClickListener(clickListenerOnClick);
            this.cancelButton.setOnClickListener(clickListenerOnClick);
        }
    }

    /**
     * One instance is kept in clickWrapper and reused, so both buttons get the same listener
     * object across rebinds. setValue returns this for a non-null listener and null otherwise.
     */
    public static class DelegatingClickListener implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        public EventDetailBinding.DelegatingClickListener setValue(
                android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
