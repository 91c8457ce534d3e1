/*
 * Shows a CartHeader's title in one TextView and refreshes it when the header is replaced or the
 * header reports a field 0 change. Setters and change callbacks only set bits in dirtyFlags under
 * the object's lock and request a rebind. executeBindings later takes and clears those bits, reads
 * the title and writes it. Bit 0x1 marks a header change and bit 0x2 marks a full refresh, which
 * invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import me.codeline.toothpick.data.model.cart.CartHeader;

public class CartHeaderBinding2 extends CartHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces it with 0x2,
     * so the first pass rebinds everything.
     */
    private long dirtyFlags = -1;

    public CartHeaderBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes,
                sViewsWithIds));
    }

    private CartHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[0]
        );
        // Clears the tag that mapBindings used to find this view, before the root tag is set and
        // the first rebind is requested.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 103 is handled; any other id returns false so the caller can try
        // elsewhere.
        if (103 == variableId) {
            setHeader((CartHeader) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((CartHeader) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(CartHeader HeaderCartHeader, int fieldId) {
        // Only field id 0 marks the header bit; any other field id returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setHeader(CartHeader Header) {
        // Moves observation to the new header before storing it, so that object's later
        // notifications reach onFieldChange as local field 0.
        updateRegistration(0, Header);
        this.mHeader = Header;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copies and clears the flags under the lock, so a change arriving during binding sets
            // bits for the next pass instead of being lost.
            this.dirtyFlags = 0;
        }
        CartHeader localHeader = mHeader;
        java.lang.String localHeaderTitle = null;
        // 0x3 joins the header bit and the full-refresh bit. For example, setHeader leaves 0x1;
        // 0x1 & 0x3 is non-zero, so the title is read and written. A null header writes a null
        // title.
        if (((dirtyFlags & 0x3L) != 0)) {
            localHeaderTitle = null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (localHeader != null) {
                    // read header.title
                    localHeaderTitle = localHeader.getTitle();
                }
            }
        }
        if (((dirtyFlags & 0x3L) != 0)) {
            TextBindingAdapter.setText(title, localHeaderTitle);
        }
    }
}
