/*
 * Binds a selection form to a SelectionViewModel and a click listener. The form holds a save
 * button whose text, enabled state and click target follow the view model's loading and validity
 * flags, a progress bar, an image button and a two-way search field. Setters and view-model
 * property callbacks set dirty bits and request a rebind. executeBindings takes and clears the
 * bits, computes only the values whose inputs changed and applies them. The first full bind
 * attaches textCallback, which writes each edit of the search field back through setSearchText.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.form.SelectionViewModel;
import me.codeline.toothpick.R;

public class ProductEditBinding extends SearchResultsBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_container, 5);
        sViewsWithIds.put(io.sentry.android.R.id.title, 6);
        sViewsWithIds.put(R.id.color_label, 7);
        sViewsWithIds.put(R.id.rv_colors, 8);
        sViewsWithIds.put(R.id.type_label, 9);
        sViewsWithIds.put(R.id.rv_type, 10);
    }
    private final NestedScrollView scrollView;
    // Pending-update bits: low bits mark changed inputs, higher bits record which derived branches were taken.
    private long dirtyFlags = -1L;
    /**
     * One wrapper is reused across binds and created on the first bind with a non-null listener.
     */
    private NullableClickListener clickWrapper;
    // Writes the text typed into the search field back to the view model.
    private InverseBindingListener textCallback =
        new InverseBindingListener() {
            @Override
            public void onChange() {
                // Text and mViewModel are both read when the edit happens, so after setViewModel,
                // edits go to the new model; with no view model the edit is dropped.
                String searchText = TextViewBindingAdapter.getTextString(searchResult);
                SelectionViewModel viewModel = ProductEditBinding.this.mViewModel;
                if (viewModel != null) {
                    viewModel.setSearchText(searchText);
                }
            }
        };
    public ProductEditBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 11-slot array that the private constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ProductEditBinding(DataBindingComponent bindingComponent, View root, Object [] bindings) {
        // One observed local field: the view model, registered at id 0.
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[7]
            , (EditText) bindings[2]
            , (ProgressBar) bindings[4]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[9]
            );
        button2.setTag(null);
        imageView.setTag(null);
        searchResult.setTag(null);
        searchResultProgress.setTag(null);
        scrollView =  (NestedScrollView) bindings[0];
        scrollView.setTag(null);
        setRootTag(root);
         invalidateAll();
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

    /**
     * Ids 96 and 187 go to the setters; a wrong type throws ClassCastException, and any other id
     * returns false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (187 == variableId) {
            setViewModel((SelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 32 is 0x20, which every mask includes; it is also the only bit that attaches the
            // text watcher.
            dirtyFlags = 32;
        }
        requestRebind();
    }
    /**
     * Forwards clicks to the listener set last; returning null for a null listener gives the views
     * no listener instead of a wrapper that would call through null.
     */
    public static class NullableClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener listener;
        public NullableClickListener setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            listener.onClick(arg0);
        }
        public NullableClickListener() {
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onViewModelChanged((SelectionViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means all properties; the others are generated property ids.
    private boolean onViewModelChanged(SelectionViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 95) {
            // Property 95 sets 0x4, read only by the search-text step (mask 0x25).
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 97) {
            // Property 97 sets 0x8, which drives the button text and progress (0x29) and the
            // enabled state (0x39).
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 21) {
            // Property 21 sets 0x10, which is in 0x39 but not 0x29, so only the enabled state is
            // recomputed.
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x2 is only in 0x22, so a new listener rebinds just the two click targets.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setViewModel(SelectionViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;
        SelectionViewModel viewModel = this.mViewModel;
        NullableClickListener clickListenerAndroidViewViewOnClickNull = null;
        boolean viewModelIsLoadingNot = false;
        java.lang.String bindingActionString = null;
        int bindingProgressBarVisibilityVISIBLEGONE = 0;
        java.lang.String viewModelSearchText = null;
        // A null listener leaves the local null, clearing the listeners on button2 and imageView.
        if ((dirtyFlags & 0x22L) != 0 && clickListener != null) {
                if (clickWrapper == null) {
                    clickWrapper = new NullableClickListener();
                }
                clickListenerAndroidViewViewOnClickNull = clickWrapper.setListener(clickListener);
        }
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x39L) != 0) {
                boolean viewModelIsLoading = false;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    // These four branch bits are not read again.
                    if (viewModelIsLoading) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    // Example: loading gives the loading string and a VISIBLE progress bar; idle
                    // gives the save string and GONE.
                    bindingActionString = viewModelIsLoading
                        ? button2.getResources().getString(R.string.loading)
                        : button2.getResources().getString(R.string.save);
                    bindingProgressBarVisibilityVISIBLEGONE = viewModelIsLoading
                        ? View.VISIBLE
                        : View.GONE;
                }
                viewModelIsLoadingNot = !viewModelIsLoading;
                if ((dirtyFlags & 0x39L) != 0) {
                    // 0x200 (not loading) is the only case in which isValid is called.
                    if (viewModelIsLoadingNot) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // The search text is read only when 0x25 changed: a new view model, property 95 or a
            // full rebind.
            if ((dirtyFlags & 0x25L) != 0 && viewModel != null) {
                viewModelSearchText = viewModel.getSearchText();
            }
        }
        // While loading, isValid is never called and the value stays false.
        boolean viewModelIsValid = (dirtyFlags & 0x200L) != 0 && viewModel != null
            ? viewModel.isValid()
            : false;
        // Example: not loading and valid gives enabled; loading gives disabled even when valid.
        boolean actionButtonEnabled = (dirtyFlags & 0x39L) != 0
            ? (viewModelIsLoadingNot ? viewModelIsValid : false)
            : false;
        if ((dirtyFlags & 0x39L) != 0) {
            this.button2.setEnabled(actionButtonEnabled);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.button2.setOnClickListener(clickListenerAndroidViewViewOnClickNull);
            this.imageView.setOnClickListener(clickListenerAndroidViewViewOnClickNull);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.button2, bindingActionString);
            this.searchResultProgress.setVisibility(bindingProgressBarVisibilityVISIBLEGONE);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Pushes the view model's text into the field; the watcher attached below carries user
            // edits back.
            TextViewBindingAdapter.setText(this.searchResult, viewModelSearchText);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on a full rebind, so the watcher is attached at first bind. The three
            // nulls mean only the inverse callback is notified of text changes.
            TextViewBindingAdapter.setTextWatcher(this.searchResult, null, null, null, textCallback);
        }
    }
}
