/*
 * Shows a PaymentProvider as a radio button whose label is the provider's name and whose checked
 * state is the provider's isChecked value. executeBindings takes the dirty bits under the lock and
 * reads the inherited paymentProvider field when bit 1 or the invalidate bit 2 is set. It then
 * applies both values together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.CheckedBindingAdapter;
import adapters.TextBindingAdapter;
import me.codeline.toothpick.data.model.bnpl.PaymentProvider;

public class RadioProviderBinding extends PaymentProviderBinding4 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;
    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    public RadioProviderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean checked = false;
        String name = null;

        PaymentProvider paymentProvider = this.paymentProvider;
        // A null provider leaves the radio unchecked with a null label.
        if ((dirtyFlags & 3L) != 0) {
            if (paymentProvider != null) {
                name = paymentProvider.getName();
                checked = paymentProvider.isChecked();
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            CheckedBindingAdapter.setChecked(this.providerRadio, checked);
            TextBindingAdapter.setText(this.providerRadio, name);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // No variable id is accepted here: every call returns false and changes nothing.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the super call passes 0), so changes inside the provider do not
        // by themselves trigger a rebind.
        return false;
    }

    private RadioProviderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root RelativeLayout, kept here, and slot 1 the radio button, handed to the
        // base class.
        super(bindingComponent, root, 0, (RadioButton) bindings[1]);
        // All bits are set briefly. invalidateAll replaces them with bit 2, so the first pass
        // binds the radio.
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.providerRadio.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
