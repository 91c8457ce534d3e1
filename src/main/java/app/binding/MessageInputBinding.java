/*
 * Binds a bar with a back button, a submit button, a progress bar and a text field. setViewModel
 * registers a SearchViewModel at local field 0 for change notifications. setClickListener stores a
 * listener that one reused ClickForwarder attaches to the back and submit buttons. executeBindings
 * uses the view model's loading flag to swap the progress bar and the submit button, so exactly
 * one of them is visible. Bits in mDirtyFlags, guarded by this object's lock, select the work: 0x2
 * for the listener, 0x1 and 0x4 for the view model, and 0x8 for a full refresh.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.order.viewmodel.SearchViewModel;

public class MessageInputBinding extends SearchBarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The list and the text field have no binding tags, so this id table places them in slots
        // 4 and 5.
        sViewsWithIds.put(me.codeline.toothpick.R.id.recycler_view, 4);
        sViewsWithIds.put(me.codeline.toothpick.R.id.other, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRoot;
    // listeners
    @Nullable
    private MessageInputBinding.ClickForwarder mClickForwarder;

    public MessageInputBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: slots 0 to 3 come from tags and slots 4 and 5 from
        // the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MessageInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent's parameter order. The 1 reserves local field 0, which
        // setViewModel registers.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.Button) bindings[2]
            );
        this.backButton.setTag(null);
        this.progressBar.setTag(null);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches both the 0xa and 0xd masks, so every view property is rewritten.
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
        // Id 187 selects the view model and id 96 the click listener; any other id returns false.
        // A value of the wrong type throws ClassCastException.
        if (187 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SearchViewModel ViewModel, int fieldId) {
        // A whole-object change (_all) sets 0x1, and property 97 sets 0x4. Both lie in 0xd, so
        // they refresh the loading views only.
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
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        // Runs before the field is stored: it stops listening to the previous view model and
        // listens to the new one at local id 0, which routes its notifications to onFieldChange.
        // Passing null only stops listening.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // For example, swapping the view model sets 0x1. Since 0x1 & 0xd is nonzero,
            // visibility is recomputed; since 0x1 & 0xa is 0, the listeners are left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // 0x2 lies only in 0xa, so a new listener does not recompute visibility.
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
        SearchViewModel viewModel = this.mViewModel;
        MessageInputBinding.ClickForwarder clickListenerOnClick = null;
        int viewModelIsLoadingViewGONEViewVISIBLE = 0;
        boolean viewModelIsLoading = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xaL) != 0) {

                if (clickListener != null) {
                    // The forwarder is created once and reused. With a null listener,
                    // clickListenerOnClick stays null, and both buttons' listeners are cleared.
                    clickListenerOnClick = (((mClickForwarder == null) ? (mClickForwarder = new ClickForwarder()) : mClickForwarder).setListener(clickListener));
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // A null view model counts as not loading: the progress bar is GONE and the submit
                // button VISIBLE.
                if (viewModel != null) {
                    // read viewModel.isLoading()
                    viewModelIsLoading = viewModel.isLoading();
                }
            // The bits chosen here go only into the local copy; the view writes below test only
            // the 0xa and 0xd masks.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelIsLoading) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.isLoading() ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isLoading() ? View.GONE : View.VISIBLE
                viewModelIsLoadingViewGONEViewVISIBLE = ((viewModelIsLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // Both buttons share one forwarder, so the listener must tell them apart by the
                // view passed to onClick.
                this.backButton.setOnClickListener(clickListenerOnClick);
                this.submitButton.setOnClickListener(clickListenerOnClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
                // The submit button gets a listener above and a visibility here; the two updates
                // depend on different bits and can run on their own.
                this.submitButton.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class ClickForwarder implements android.view.View.OnClickListener {
        /**
         * The listener that receives every click; it is replaced on each setListener call.
         */
        private android.view.View.OnClickListener delegate;

        /**
         * Returns null for a null listener, so no forwarder is installed without a delegate.
         */
        public ClickForwarder setListener(android.view.View.OnClickListener listener){
            this.delegate = listener;
            return this.delegate == null ? null : this;
        }

        /**
         * Forwards with no null check; it is installed only when setListener returned this.
         */
        @Override
        public void onClick(android.view.View arg0) { this.delegate.onClick(arg0); }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
