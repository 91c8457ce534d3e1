/*
 * Binds an observable Installment to a row with a radio button, a title and an interest line.
 * setInstallment registers the installment as observed object 0, so its property changes come back
 * through onFieldChange and onChangeInstallment, which mark dirty bits. executeBindings then
 * refreshes only the views those bits reach. Bit 1 means the installment or all of its properties
 * changed, bit 4 a single property that drives the checked state, and bit 8 a full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import adapters.CheckedBindingAdapter;
import adapters.TextBindingAdapter;
import me.codeline.toothpick.data.model.checkout.Installment;

public class InstallmentItemBindingImpl extends InstallmentItemBinding  {

    // Included layouts
    private static final IncludedLayouts includes = null;
    // Views with IDs
    private static final SparseIntArray viewsWithIds;
    static {
        // No view is looked up by id; all four views are found by their binding tags.
        viewsWithIds = null;

    }
    // Views
    private final LinearLayout rootLayout;
    private final RadioButton radioButton;
    private final TextView titleText;
    private final TextView interestText;
    // Dirty
    private long dirtyFlags = -1L;

    public InstallmentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private InstallmentItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // One local field: the installment, registered at index 0.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioButton = (RadioButton) bindings[1];
        this.radioButton.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.interestText = (TextView) bindings[3];
        this.interestText.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    /**
     * Executes the pending data bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are taken and cleared under the lock, so a change made during this pass schedules
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Installment installment = mInstallment;
        boolean checked = false;
        double interest = 0.0;
        String totalInterest = null;
        String interestText = null;
        // Mask 13 (bits 1, 4 and 8) refreshes the checked state for any change. The title and
        // interest, under mask 9, skip a bit 4 change.
        if ((dirtyFlags & 13L) != 0 && installment != null) {
            checked = installment.isChecked();
            if ((dirtyFlags & 9L) != 0) {
                interest = installment.getTotalInterest();
                totalInterest = installment.getDescription();
            }
        }

        // This runs even for a null installment and then gives 0.0% Interest. A total interest of
        // 2.5 gives 2.5% Interest, because the double is concatenated as is.
        if ((dirtyFlags & 9L) != 0) {
            interestText = interest + "% Interest";
        }

        if ((dirtyFlags & 13L) != 0) {
            CheckedBindingAdapter.setChecked(this.radioButton, checked);
        }
        if ((dirtyFlags & 9L) != 0) {
            TextBindingAdapter.setText(this.titleText, totalInterest);
            // The local interestText shadows the field, so the view is reached through this.
            TextBindingAdapter.setText(this.interestText, interestText);
        }
    }

    /**
     * Returns whether any binding is marked dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 103 goes to setInstallment and any other id returns false. A value of another type throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (103 == variableId) {
            setInstallment((Installment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the full-refresh bit and is part of both masks, 9 and 13.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Handles a change of an observed field; returns whether bindings were marked dirty.
     */
    @Override
    protected boolean onFieldChange(int index, Object object, int colIdx) {
        // A true result tells the base class to schedule a rebind; false means the change is
        // ignored.
        switch (index) {
            case 0: {
                return onChangeInstallment((Installment) object, colIdx);
            }
        }
        return false;
    }

    /**
     * Marks the bindings that depend on the changed installment property dirty.
     */
    private boolean onChangeInstallment(Installment dataSource, int value) {
        // Property id 0, which the data binding library sends when all properties change, is
        // treated like a new installment. Id 33 sets only bit 4, and any other id is ignored.
        if (value == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;

            }
        } else if (value == 33) {
            synchronized (this) {
                this.dirtyFlags |= 4L;

            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Sets the installment and requests a rebind.
     */
    @Override
    public void setInstallment(Installment installment) {
        // Drops the listener on the previous installment and listens to the new one before the
        // field is replaced, so later property changes of the new object reach
        // onChangeInstallment.
        updateRegistration(0, installment);
        this.mInstallment = installment;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

}
