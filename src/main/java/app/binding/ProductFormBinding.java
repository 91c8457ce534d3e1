/*
 * Binds a product form: the name input is two-way bound to the view model's title, a label shows
 * the currency code, and a submit button swaps with a progress bar while the view model is
 * processing. The view model is observed at local field 0, so its property changes reach
 * onChangeViewModel, which sets dirty bits alongside the setters. executeBindings snapshots and
 * clears the bits under a lock and updates only views whose masks match. Bits: 1 view model or all
 * properties, 2 click handler, 4 currency, 8 title, 16 processing, 32 field 21, 64 full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import adapters.TextBindingAdapter;
import app.api.payload.ViewBindings;
import app.viewmodel.detail.CartViewModel2;
import me.codeline.toothpick.data.model.user.Currency;

public class ProductFormBinding extends CurrencyFormBinding {

    /**
     * Reused wrapper for the click handler, created on the first pass that has a non-null handler.
     */
    private ProductFormBinding.OnClickListenerImpl listenerImpl;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Two-way binding: pushes the edited text back into the view model
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the name input's current text and hands it to setTitle only when a view model
            // is bound; with none, the edit stays only in the view.
            String fourthInputText = TextBindingAdapter.getTextString(ProductFormBinding.this.fourthInput);
            CartViewModel2 viewModel = ProductFormBinding.this.viewModel;
            if (viewModel != null ? true : false) {
                viewModel.setTitle(fourthInputText);
            }
        }
    };

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids without bound expressions map to slots 5 to 16; slots 0 to 4 are the root, name
        // input, currency label, progress bar and submit button.
        sViewsWithIds.put(me.codeline.toothpick.R.id.et_product_name_input, 5);
        sViewsWithIds.put(me.codeline.toothpick.R.id.et_brand_input, 6);
        sViewsWithIds.put(me.codeline.toothpick.R.id.et_brand, 7);
        sViewsWithIds.put(me.codeline.toothpick.R.id.et_product_description_input, 8);
        sViewsWithIds.put(me.codeline.toothpick.R.id.et_product_description, 9);
        sViewsWithIds.put(me.codeline.toothpick.R.id.et_quantity_description_input, 10);
        sViewsWithIds.put(me.codeline.toothpick.R.id.et_quantity_description, 11);
        sViewsWithIds.put(me.codeline.toothpick.R.id.et_supplier_reference_input, 12);
        sViewsWithIds.put(me.codeline.toothpick.R.id.et_supplier_reference, 13);
        sViewsWithIds.put(me.codeline.toothpick.R.id.et_price_reference_input, 14);
        sViewsWithIds.put(me.codeline.toothpick.R.id.et_price_reference, 15);
        sViewsWithIds.put(me.codeline.toothpick.R.id.container_bottom, 16);
    }

    private final LinearLayout containerBottom;
    private long dirtyFlags;
    private final TextView label;

    public ProductFormBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    private ProductFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observed view model; the parent
        // receives each EditText followed by its TextInputLayout.
        super(bindingComponent, view, 1, (LinearLayout) bindings[16], (EditText) bindings[7], (TextInputLayout) bindings[6], (EditText) bindings[15], (TextInputLayout) bindings[14], (EditText) bindings[9], (TextInputLayout) bindings[8], (EditText) bindings[1], (TextInputLayout) bindings[5], (EditText) bindings[11], (TextInputLayout) bindings[10], (EditText) bindings[13], (TextInputLayout) bindings[12], (ProgressBar) bindings[3], (Button) bindings[4]);
        dirtyFlags = -1;
        fourthInput.setTag(null);
        containerBottom = (LinearLayout) bindings[0];
        containerBottom.setTag(null);
        label = (TextView) bindings[2];
        label.setTag(null);
        progressBar.setTag(null);
        submitButton.setTag(null);
        setRootTag(view);
        // invalidateAll replaces -1 with bit 64, which every mask below includes, so the first
        // pass writes every view and installs the text watcher.
        invalidateAll();
    }

    private boolean onChangeViewModel(CartViewModel2 ViewModel, int fieldId) {
        // Field id 0 means every property changed and marks the same bit as a new view model, so
        // all view-model-dependent views refresh.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 133) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 97) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 21) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 32;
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
        CartViewModel2 viewModel = this.viewModel;
        Currency currency = this.currency;
        ProductFormBinding.OnClickListenerImpl onClickListenerImpl = null;
        // 66 is the click-handler bit plus the full-rebind bit; a null handler skips the wrapper,
        // leaving onClickListenerImpl null so submit's listener is cleared.
        if ((flags & 66) != 0 && clickHandler != null) {
            ProductFormBinding.OnClickListenerImpl onClickListenerImpl2 = this.listenerImpl;
            if (onClickListenerImpl2 == null) {
                onClickListenerImpl2 = new ProductFormBinding.OnClickListenerImpl();
                this.listenerImpl = onClickListenerImpl2;
            }
            // setListener returns the same wrapper, so the object set on the button keeps its
            // identity across passes while its target changes.
            onClickListenerImpl = onClickListenerImpl2.setListener(clickHandler);
        }
        int i;
        int i2;
        String title;
        boolean isEmpty;
        // 121 combines every view-model bit with the full-rebind bit; with none of them set, no
        // view model getter is called.
        if ((flags & 121) != 0) {
            boolean isProcessing;
            // Example: a view model reporting processing sets the progress bar to 0 (VISIBLE) and
            // the submit button to 8 (GONE); otherwise the values are reversed.
            if ((flags & 81) != 0) {
                if (viewModel != null) {
                    isProcessing = viewModel.isProcessing();
                } else {
                    isProcessing = false;
                }
                if ((flags & 81) != 0) {
                    if (isProcessing) {
                        flags |= 256 | 1024;
                    } else {
                        flags |= 128 | 512;
                    }
                }
                // While processing the progress bar replaces the submit button
                if (isProcessing) {
                    i2 = 8;
                } else {
                    i2 = 0;
                }
                if (isProcessing) {
                    i = 0;
                } else {
                    i = 8;
                }
            } else {
                i2 = 0;
                i = 0;
            }
            if ((flags & 73) != 0) {
                if (viewModel != null) {
                    title = viewModel.getTitle();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            // A null view model yields isEmpty false, which disables submit, and a null title is
            // pushed to the input.
            if ((flags & 97) != 0) {
                if (viewModel != null) {
                    isEmpty = viewModel.isEmpty();
                } else {
                    isEmpty = false;
                }
            } else {
                isEmpty = false;
            }
        } else {
            title = null;
            i = 0;
            isEmpty = false;
            i2 = 0;
        }
        if ((flags & 73) != 0) {
            TextBindingAdapter.setText(this.fourthInput, title);
        }
        // The watcher is installed only on full rebinds (bit 64), which after construction happens
        // once unless invalidateAll is called again.
        if ((flags & 64) != 0) {
            TextBindingAdapter.setTextWatcher(this.fourthInput, null, null, null, textWatcher);
        }
        if ((flags & 68) != 0) {
            ViewBindings.bindCurrencyCode(this.label, currency);
        }
        if ((flags & 81) != 0) {
            this.progressBar.setVisibility(i);
            this.submitButton.setVisibility(i2);
        }
        if ((flags & 97) != 0) {
            // The enabled state is the view model's isEmpty result as is: true enables the button.
            this.submitButton.setEnabled(isEmpty);
        }
        if ((flags & 66) != 0) {
            this.submitButton.setOnClickListener(onClickListenerImpl);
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

    /**
     * Ids 46, 96 and 187 route to the currency, click handler and view model setters, which notify
     * with those same ids.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setCurrency((Currency) variable);
        }
        else if (96 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (187 == variableId) {
            setViewModel((CartViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CartViewModel2) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setCurrency(@Nullable Currency Currency) {
        this.currency = Currency;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CartViewModel2 ViewModel) {
        // Re-registering slot 0 drops listening on the previous view model and starts observing
        // the new one, or none for null, before the field is swapped.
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
            // Delegates to the last handler passed to setListener; the wrapper is attached to the
            // button only when that handler is non-null.
            this.listener.onClick(view);
        }

        public ProductFormBinding.OnClickListenerImpl setListener(View.OnClickListener listener) {
            this.listener = listener;
            // Returning null for a null handler lets the caller clear the button's listener
            // instead of attaching a wrapper with no target.
            if (listener == null) {
                return null;
            }
            return this;
        }
    }
}
