/*
 * Binds a RequestResultViewModel and a click listener onto an app bar's action button, title,
 * subtitle and icon. Setters and observed property changes OR bits into dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and touches only the views whose mask
 * they hit. The state is observed through registration slot 0, so its property notifications
 * arrive in onFieldChange. The click listener is wrapped in a reusable AppBarClickDelegate before
 * it reaches the button.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.R;

import adapters.ButtonBindingAdapter;
import app.api.payload.ViewBindings;
import app.viewmodel.detail.RequestResultViewModel;

public class AppBarBinding3 extends CoordinatorBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding expression get fixed slots in the bindings array:
        // the app bar layout at 5 and the toolbar at 6, which the private constructor then casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    /**
     * Created for the first non-null click listener and reused afterwards, so a rebind swaps the
     * wrapped listener instead of allocating a new wrapper.
     */
    private AppBarClickDelegate clickDelegate;
    /**
     * Bit set of pending work: 0x1 whole state, 0x2 click listener, 0x4 to 0x20 single state
     * properties, 0x40 everything. Starting at -1 keeps every bit set until the constructor's
     * invalidateAll narrows it to 0x40.
     */
    private long dirtyFlags = -1L;


    public AppBarBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 7-slot array; slots 0 to 4 hold the bound
        // views, and 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AppBarBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.Button) bindings[4], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2], (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // The tags the bound views carried for mapBindings are cleared, and the root then gets
        // this binding as its tag.
        this.actionButton.setTag(null);
        this.coordinator.setTag(null);
        this.titleView.setTag(null);
        this.icon.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked, since it holds no child bindings to ask.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Routes a generic variable id to its typed setter. The cast throws if the value has the wrong
     * type, and unknown ids return false so the caller knows nothing was set.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (187 == variableId) {
            setState((RequestResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so the next pass rewrites all
                // bound views, including the button drawable and listener.
                dirtyFlags = 0x40L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the state registered in setState, and no other slot is registered here.
        switch (localFieldId) {
            case 0 :
                return onModelFieldChange((RequestResultViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelFieldChange(RequestResultViewModel object, int fieldId) {
        // Maps each observed property id to its own bit so that one property change refreshes just
        // its view. Field 0 means the whole object changed and sets 0x1, which every state mask
        // includes. Ids not listed return false and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 76: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 175: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 174: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 22: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Bit 0x2 only feeds mask 0x42, so a new listener re-links the delegate and resets the
        // button's listener without rereading the state.
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable RequestResultViewModel State) {
        // updateRegistration moves the property-change subscription in slot 0 from the old state
        // to the new one, so later changes on the new object reach onFieldChange.
        updateRegistration(0, State);
        this.mState = State;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. Changes that land while views are being set
        // add fresh bits and request another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;
        RequestResultViewModel state = this.mState;
        Drawable stateButtonDrawable = null;
        int stateIcon = 0;
        int stateTitle = 0;
        int stateSubtitle = 0;
        int stateButtonText = 0;
        AppBarClickDelegate clickListenerSetListenerClickListenerAppBarClickDelegate = null;

        // With a null listener the local stays null, so the button's listener is cleared below
        // even though the delegate still holds the old one.
        if ((dirtyFlags & 0x42L) != 0) {
                if (clickListener != null) {
                    if (this.clickDelegate == null) {
                        this.clickDelegate = new AppBarClickDelegate();
                    }
                    clickListenerSetListenerClickListenerAppBarClickDelegate = this.clickDelegate.setListener(clickListener);
                }
        }
        // 0x7d covers all five state bits plus 0x40. Each value is fetched only when its own mask
        // hit, and stays 0 or null when state is null. Example: property 174 sets 0x10, which hits
        // 0x7d and only 0x51, so just getTitleRes is called and just the title view is set.
        if ((dirtyFlags & 0x7dL) != 0) {
                stateIcon = (((dirtyFlags & 0x45L) != 0 && state != null) ? (state.getIconRes()) : (0));
                if ((dirtyFlags & 0x41L) != 0 && state != null) {
                    // The drawable needs a Context, taken from the root view. It has no property
                    // bit of its own, so it refreshes only on a whole-state change or a full
                    // invalidation.
                    stateButtonDrawable = state.getButtonDrawable(getRoot().getContext());
                }
                stateTitle = (((dirtyFlags & 0x51L) != 0 && state != null) ? (state.getTitleRes()) : (0));
                stateButtonText = (((dirtyFlags & 0x61L) != 0 && state != null) ? (state.getButtonTextRes()) : (0));
                stateSubtitle = (((dirtyFlags & 0x49L) != 0 && state != null) ? (state.getSubtitleRes()) : (0));
        }
        if ((dirtyFlags & 0x41L) != 0) {
            ButtonBindingAdapter.setDrawable(this.actionButton, stateButtonDrawable);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.actionButton.setOnClickListener(((android.view.View.OnClickListener) (clickListenerSetListenerClickListenerAppBarClickDelegate)));
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.actionButton.setText(stateButtonText);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.titleView.setText(stateTitle);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            ViewBindings.bindResource(this.icon, stateIcon);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.subtitleView.setText(stateSubtitle);
        }
    }
    /**
     * Fixed wrapper that forwards clicks to whichever listener was set last, so one instance can
     * stay installed across rebinds.
     */
    public static class AppBarClickDelegate implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener listener;
        public AppBarClickDelegate setListener(android.view.View.OnClickListener value){
            this.listener = value;
            // Returning null for a null listener lets the caller clear the view's listener instead
            // of installing a wrapper with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
                    this.listener.onClick(arg0);
        }
    }
}
