/*
 * Binds a notification screen layout to a NotificationViewModel and an optional click listener
 * through a bit set of pending changes. Setters and onChangeViewModel only OR bits into
 * mDirtyFlags under the object lock and then request a rebind. executeBindings copies and clears
 * those bits in one step, then updates only the views whose inputs changed: the progress bar from
 * isLoading, the empty-state layout from isEmpty, and the click handler of the mark-read text from
 * the listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import me.codeline.toothpick.data.viewmodel.notification.NotificationViewModel;

public class NotificationBinding extends NotificationsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the views found only by id to slots 4 to 10 of the bindings array; slots 0 to 3 are
        // found through their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(me.codeline.toothpick.R.id.app_bar_layout, 4);
        sViewsWithIds.put(me.codeline.toothpick.R.id.toolbar, 5);
        sViewsWithIds.put(me.codeline.toothpick.R.id.mark_read_container, 6);
        sViewsWithIds.put(me.codeline.toothpick.R.id.recycler_view_notification_status, 7);
        sViewsWithIds.put(me.codeline.toothpick.R.id.recycler_view, 8);
        sViewsWithIds.put(me.codeline.toothpick.R.id.no_noti_header, 9);
        sViewsWithIds.put(me.codeline.toothpick.R.id.no_noti_body, 10);
    }
    // listeners
    @Nullable
    private NotificationClickHandler mClickHandler;
    // dirty bits: 0x1 view model, 0x2 click listener, 0x4 empty state, 0x8 loading, 0x10 rebind all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final TextView markReadText;
    @NonNull
    private final RelativeLayout emptyStateLayout;

    public NotificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 to 10: the four tagged views plus the seven ids mapped
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private NotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, which setViewModel uses for the view model;
        // the casts assume the layout holds these view types at these slots.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[4], (ProgressBar) bindings[3],
                (RelativeLayout) bindings[6], (TextView) bindings[10], (TextView) bindings[9],
                (RecyclerView) bindings[8], (RecyclerView) bindings[7], (Toolbar) bindings[5]);
        // Clears the layout tags that mapBindings read to find these views.
        progressBar.setTag(null);
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        markReadText = (TextView) bindings[1];
        markReadText.setTag(null);
        emptyStateLayout = (RelativeLayout) bindings[2];
        emptyStateLayout.setTag(null);
        setRootTag(root);
        // Starting from the rebind-all bit makes the first executeBindings set every bound view.
        invalidateAll();
    }

    /**
     * Handles property changes of the registered view model: id 0 marks the whole model dirty, 58
     * marks only the empty state and 97 marks only loading, so the next pass touches just the
     * affected view; any other id returns false and leaves the flags alone.
     */
    private boolean onChangeViewModel(NotificationViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            }
            case 58: {
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
            }
            case 97: {
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the same lock means a change flagged during this pass sets a
        // fresh bit and leads to another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = mClickListener;
        NotificationViewModel viewModel = mViewModel;
        NotificationClickHandler clickHandler;
        // 0x12 is the click-listener or rebind-all bit. A null listener gives a null handler,
        // which clears the mark-read text's listener; the handler object is created once and
        // reused afterwards.
        if ((dirtyFlags & 0x12L) != 0L && clickListener != null) {
            NotificationClickHandler handler = mClickHandler;
            if (handler == null) {
                handler = new NotificationClickHandler();
                mClickHandler = handler;
            }
            clickHandler = handler.setListener(clickListener);
        } else {
            clickHandler = null;
        }
        int progressVisibility = 0;
        int emptyStateVisibility;
        // 0x1d covers view model, empty, loading and rebind-all, the inputs of both visibility
        // values.
        if ((0x1dL & dirtyFlags) != 0L) {
            long loadingFlags = dirtyFlags & 0x19L;
            int loadingVisibility;
            if (loadingFlags != 0L) {
                boolean loading;
                // A null view model counts as not loading, so the progress bar gets 8 (gone);
                // loading gives 0 (visible).
                if (viewModel != null) {
                    loading = viewModel.isLoading();
                } else {
                    loading = false;
                }
                if (loadingFlags != 0L) {
                    dirtyFlags |= loading ? 64L : 32L;
                }
                if (!loading) {
                    loadingVisibility = 8;
                } else {
                    loadingVisibility = 0;
                }
            } else {
                loadingVisibility = 0;
            }
            long emptyFlags = dirtyFlags & 0x15L;
            if (emptyFlags != 0L) {
                boolean empty;
                if (viewModel != null) {
                    empty = viewModel.isEmpty();
                } else {
                    empty = false;
                }
                if (emptyFlags != 0L) {
                    dirtyFlags |= empty ? 256L : 128L;
                }
                // Trace: isEmpty true leaves 0, showing the empty-state layout, and false gives 8,
                // hiding it; the shared variable is then reused for the loading result of the
                // progress bar.
                if (!empty) {
                    progressVisibility = 8;
                }
                emptyStateVisibility = progressVisibility;
                progressVisibility = loadingVisibility;
            } else {
                progressVisibility = loadingVisibility;
                emptyStateVisibility = 0;
            }
        } else {
            emptyStateVisibility = 0;
        }
        // Each view is written only when one of its inputs is dirty; 0x19 is view model, loading
        // or rebind-all, and 0x15 below is view model, empty or rebind-all.
        if ((dirtyFlags & 0x19L) != 0L) {
            progressBar.setVisibility(progressVisibility);
        }
        if ((0x12L & dirtyFlags) != 0L) {
            markReadText.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            emptyStateLayout.setVisibility(emptyStateVisibility);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // True whenever any dirty bit is set, including right after construction.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 187, the view model, is handled here; any other id returns false and changes
     * nothing.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (187 == variableId) {
            setViewModel((NotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough because every mask in executeBindings
                // includes 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration, the view model passed to setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((NotificationViewModel) object, fieldId);
        }
        return false;
    }
    @Override
    public void setViewModel(@Nullable NotificationViewModel notificationViewModel) {
        // Registering slot 0 with the new model routes its change callbacks to onFieldChange and
        // stops listening to the previous one.
        updateRegistration(0, notificationViewModel);
        this.mViewModel = notificationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules executeBindings instead of running it
        // right away.
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    /**
     * Lets one reused listener object stay on the view while the forwarded listener changes;
     * setListener returns null for a null listener so the view ends up with no listener at all.
     */
    public static class NotificationClickHandler implements View.OnClickListener {
        private View.OnClickListener listener;
        public NotificationClickHandler setListener(View.OnClickListener value) {
            this.listener = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Reached only after a non-null listener was set, since executeBindings calls
            // setListener only with a non-null listener.
            this.listener.onClick(arg0);
        }
    }
}
