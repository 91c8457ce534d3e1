/*
 * Binds a BidCartHeader's title into one text view inside a linear-layout root. setHeader and
 * whole-header change callbacks set bit 0x1, and invalidateAll sets 0x2. executeBindings reads the
 * title when either bit is pending and passes null to the text adapter when no header is bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.bid.BidCartHeader;

public class BidCartHeaderBinding2 extends BidCartHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final LinearLayout mRootLayout;
    static {
        sIncludes = null;
        // No view is located by id. The root in slot 0 and the title in slot 1 both come from the
        // tagged layout.
        sViewsWithIds = null;
    }
    public BidCartHeaderBinding2(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Only fieldId 0 marks the header dirty; any other field id returns false and triggers no
     * rebind.
     */
    private boolean onChangeHeader(BidCartHeader header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared together under the lock, so a change made during binding schedules
            // a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BidCartHeader header = this.mHeader;
        java.lang.String headerTitle = null;

        // 0x3 is the header bit 0x1 plus the invalidate bit 0x2. The first pass after construction
        // therefore always sets the text, to null if no header is bound.
        if ((dirtyFlags & 0x3L) != 0) {
            if (header != null) {
                headerTitle = header.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            adapters.TextBindingAdapter.setText(this.titleText, headerTitle);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 103 is accepted; any other id returns false and leaves the header unchanged.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (103 == variableId) {
            setHeader((BidCartHeader) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 rather than OR-ing it. That bit alone satisfies the 0x3 mask, so the
            // title is rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((BidCartHeader) object, fieldId);
        }
        return false;
    }
    @Override
    public void setHeader(BidCartHeader header) {
        // Registers slot 0 on the new header so its change notifications reach onChangeHeader.
        updateRegistration(0, header);
        this.mHeader = header;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    private BidCartHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
