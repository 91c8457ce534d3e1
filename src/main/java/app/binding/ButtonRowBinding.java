/*
 * Binds a row with a button, a close button and a list. A click listener given to setClickListener
 * is wrapped in one reused ClickForwarder and attached to both buttons. Notifications from the
 * ScreenViewModel registered at local field 0 decide whether the list is VISIBLE or INVISIBLE.
 * Setters and notifications OR bits into mDirtyFlags under this object's lock: 0x2 is the
 * listener, 0x1 and 0x4 come from the view model, and 0x8 is a full refresh. executeBindings
 * snapshots and clears the bits, then updates only the views whose mask matches.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import screen.ScreenViewModel;

public class ButtonRowBinding extends ButtonListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RelativeLayout has no binding tag, so this id table places it in slot 4.
        sViewsWithIds.put(me.codeline.toothpick.R.id.relativeLayout, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // listeners
    @Nullable
    private ButtonRowBinding.ClickForwarder mClickForwarder;

    public ButtonRowBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array: slots 0 to 3 come from binding tags and slot 4 from
        // the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ButtonRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local id 0, which onFieldChange maps to the view
        // model.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.button.setTag(null);
        this.closeButton.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks, 0xa and 0xd, so a full refresh rewrites both the
                // listeners and the list visibility.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 96 is handled; any other id returns false.
        if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the view model; notifications from any other id are ignored and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ScreenViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ScreenViewModel ViewModel, int fieldId) {
        // A whole-object change (_all) sets 0x1, and property 97 sets 0x4. Both lie in the 0xd
        // mask. Any other property returns false, so no rebind follows.
        if (fieldId == me.codeline.toothpick.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // 0x2 lies in 0xa but not in 0xd. For a new listener, 0x2 & 0xa reattaches both
            // buttons, while 0x2 & 0xd is 0 and leaves the list visibility untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;
        screen.ScreenViewModel viewModel = this.mViewModel;
        ButtonRowBinding.ClickForwarder clickListenerOnClick = null;
        boolean viewModelIsHidden = false;
        boolean viewModelIsHiddenNot = false;
        int viewModelIsHiddenViewINVISIBLEViewVISIBLE = 0;

        if ((dirtyFlags & 0xaL) != 0) {

                if (clickListener != null) {
                    // The forwarder is created once and reused. With a null listener,
                    // clickListenerOnClick stays null, and the buttons' listeners are cleared
                    // below.
                    clickListenerOnClick = (((mClickForwarder == null) ? (mClickForwarder = new ClickForwarder()) : mClickForwarder).setListener(clickListener));
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isHidden()
                    viewModelIsHidden = viewModel.isHidden();
                }
                // A null view model counts as not hidden, so the list is shown.
                viewModelIsHiddenNot = !viewModelIsHidden;
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsHiddenNot) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.isHidden() ? View.INVISIBLE : View.VISIBLE
                viewModelIsHiddenViewINVISIBLEViewVISIBLE = ((viewModelIsHiddenNot) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // Both buttons share one forwarder, so the listener must tell them apart by the
                // view passed to onClick.
                this.button.setOnClickListener(clickListenerOnClick);
                this.closeButton.setOnClickListener(clickListenerOnClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                this.recyclerView.setVisibility(viewModelIsHiddenViewINVISIBLEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class ClickForwarder implements android.view.View.OnClickListener {
        /**
         * The listener that receives every click; it is replaced on each setListener call.
         */
        private android.view.View.OnClickListener delegate;

        /**
         * Returns null for a null listener, so callers install no forwarder at all. Because of
         * this, onClick never runs with a null delegate.
         */
        public ClickForwarder setListener(android.view.View.OnClickListener listener){
            this.delegate = listener;
            return this.delegate == null ? null : this;
        }

        /**
         * Passes the clicked view straight to the delegate.
         */
        @Override
        public void onClick(android.view.View arg0) { this.delegate.onClick(arg0); }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
