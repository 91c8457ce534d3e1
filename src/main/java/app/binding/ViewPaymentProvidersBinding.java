/*
 * Keeps a payment provider row in step with two bound values. setProvider and setClickListener
 * each store the value, set a dirty bit and request a rebind. executeBindings takes and clears the
 * bits under the lock before touching the views. A provider change refreshes the name, logo and
 * description together, while a listener change only reattaches the row's click handler through
 * one reused wrapper.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.api.payload.ViewBindings;
import me.codeline.toothpick.data.model.bnpl.PaymentProvider;

/**
 * Binds one payment provider row: name, logo and description. The click listener goes on
 * the whole row. Dirty bits: 0x1 provider, 0x2 click listener, 0x4 full rebind.
 */
public class ViewPaymentProvidersBinding extends PaymentProviderBinding {

    /**
     * There are no included layouts or id-only views, so every slot comes from a binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickListenerOnClickAndroidViewViewOnClickListener;

    public ViewPaymentProvidersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root row and the three tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewPaymentProvidersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 go to the superclass. Slot 0, the root row, is kept in this class because
        // the click listener is set on it.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        // The tags only served mapBindings, and clearing them leaves the views without binding
        // tags.
        this.descriptionText.setTag(null);
        this.logoImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x4. Both masks in executeBindings include that
                // bit, so every view is updated.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has cleared the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 103 sets the provider and 96 the listener; any other id returns false. A value of the wrong
     * type fails at the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (103 == variableId) {
            setProvider((PaymentProvider) variable);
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
    public void setProvider(@Nullable PaymentProvider Provider) {
        this.mProvider = Provider;
        // Locked so that a bit set during a running pass survives for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentProvider provider = mProvider;
        java.lang.String providerName = null;
        java.lang.String providerImage = null;
        java.lang.String providerDescription = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        android.view.View.OnClickListener clickListenerOnClickAndroidViewViewOnClickListener = null;

        // 0x5 is provider or full rebind. After setClickListener alone (0x2) it gives 0, and the
        // texts and logo are not reloaded.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null provider leaves the texts empty and loads no logo.
                if (provider != null) {
                    // read provider.name
                    providerName = provider.getName();
                    // read provider.image
                    providerImage = provider.getImage();
                    // read provider.description
                    providerDescription = provider.getDescription();
                }
        }
        // 0x6 is listener or full rebind. A null listener keeps the local null, which clears the
        // row's listener below.
        if ((dirtyFlags & 0x6L) != 0) {

                if (clickListener != null) {
                    // read clickListener::onClick
                    clickListenerOnClickAndroidViewViewOnClickListener = (((mClickListenerOnClickAndroidViewViewOnClickListener == null) ? (mClickListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerOnClickAndroidViewViewOnClickListener).setValue(clickListener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, providerDescription);
            // Runs on every provider change, so the logo is requested again even when the image
            // string is the same.
            ViewBindings.loadImage(this.logoImage, providerImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, providerName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null listener, so no wrapper is installed with nothing to forward to.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the listener from the last setValue with the clicked view.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): provider
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
