/*
 * Shows a payment provider's name and description in a three-view row, hiding the description when
 * it is null or empty. Nothing is observed and setVariable accepts no ids. Within this class, only
 * invalidateAll sets a dirty bit. Each pass reads paymentProvider once and writes both texts and
 * the description's visibility together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class PaymentProviderBinding3 extends PaymentProviderBinding2  {

    /**
     * There are no includes and no id-only views, so mapBindings finds the three bound views by
     * tag alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Row root from slot 0. The constructor's setRootTag(root) uses the View parameter, which
     * shadows this field.
     */
    private final android.widget.LinearLayout root;
    private final android.widget.TextView mName;
    /**
     * Description text in slot 2; its visibility follows the description's value.
     */
    private final android.widget.TextView mboundView2;

    /**
     * Always returns false because this binding registers no observed objects (slot count 0).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int paymentProviderDescriptionEmptyViewGONEViewVISIBLE = 0;
        java.lang.String paymentProviderDescription = null;
        java.lang.String paymentProviderName = null;
        me.codeline.toothpick.data.model.bnpl.PaymentProvider paymentProvider = this.paymentProvider;
        boolean paymentProviderDescriptionBoolean = false;
        boolean paymentProviderDescriptionBooleanTrue = false;
        boolean paymentProviderDescriptionEmpty = true;

        // A null provider leaves both texts null, which takes the null-description branch and
        // hides the description view.
        if ((dirtyFlags & 0x3L) != 0) {



                if (paymentProvider != null) {
                    paymentProviderDescription = paymentProvider.getDescription();
                    paymentProviderName = paymentProvider.getName();
                }


                paymentProviderDescriptionBoolean = (paymentProviderDescription) == (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(paymentProviderDescriptionBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // isEmpty is called only after 0x10 marked the description as non-null, so a null
        // description never reaches it.
        if ((dirtyFlags & 0x10L) != 0) {

                if(paymentProviderDescription != null) {
                    paymentProviderDescriptionBooleanTrue = paymentProviderDescription.isEmpty();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The description is hidden when it is null or empty.
                if (!paymentProviderDescriptionBoolean) {
                    // For "" the flag stays true and the view is GONE. For "Pay later" isEmpty is
                    // false, so the view becomes VISIBLE. For null the default true is kept and
                    // the view is GONE.
                    paymentProviderDescriptionEmpty = paymentProviderDescriptionBooleanTrue;
                }
                if ((dirtyFlags & 0x3L) != 0) {

                        if(paymentProviderDescriptionEmpty) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                }


                paymentProviderDescriptionEmptyViewGONEViewVISIBLE = ((paymentProviderDescriptionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mName, paymentProviderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, paymentProviderDescription);
            this.mboundView2.setVisibility(paymentProviderDescriptionEmptyViewGONEViewVISIBLE);
        }
    }

    /**
     * All ones at start; the constructor's invalidateAll narrows this to 0x2, which falls inside
     * every 0x3 mask.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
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
     * Accepts no variable ids and returns false for every call.
     */
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    public PaymentProviderBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Uses 0 observed slots. The three views come from slots 0 to 2 and have their tags reset
     * before the first pass is scheduled.
     */
    private PaymentProviderBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.mName = (android.widget.TextView) bindings[1];
        this.mName.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
