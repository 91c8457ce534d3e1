/*
 * Binds a UserListProductHeader's title into the header's title view. setHeader registers the
 * header in observable slot 0, stores it and marks bit 1 dirty. A whole-object change notification
 * from the header also sets bit 1, and invalidateAll sets bit 2. executeBindings snapshots and
 * clears the bits under the instance lock and, when either is set, writes the header's title, or
 * null when there is no header.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import me.codeline.toothpick.data.model.lists.UserListProductHeader;

public class ProductHeaderBinding extends UserListHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 so all bits are pending until the constructor's invalidateAll sets it to 2.
     */
    private long mPendingFlags = -1;

    private boolean onChangeHeader(UserListProductHeader header, int fieldId) {
        // Only field id 0 marks the header dirty; any other field id returns false and requests no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mPendingFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mPendingFlags;
            mPendingFlags = 0;
        }
        UserListProductHeader header = mHeader;
        String javaLangStringHeaderTitle = null;
        // Mask 3 covers a header change (1) and invalidate-all (2).
        if ((dirtyFlags & 3) != 0 && header != null) {
            javaLangStringHeaderTitle = header.getTitle();
        }
        if ((dirtyFlags & 3) != 0) {
            TextBindingAdapter.setText(this.titleView, javaLangStringHeaderTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 103 is the only variable this binding accepts; anything else returns false.
        if (103 == variableId) {
            setHeader((UserListProductHeader) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mPendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return onChangeHeader((UserListProductHeader) object, fieldId);
        }
        return false;
    }

    @Override
    public void setHeader(@Nullable UserListProductHeader header) {
        // Registering slot 0 first lets the header's change notifications reach onFieldChange;
        // passing a new header replaces the earlier registration.
        updateRegistration(0, header);
        this.mHeader = header;
        synchronized (this) {
            mPendingFlags |= 1;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    private ProductHeaderBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (LinearLayout) bindings[0], (TextView) bindings[1]);
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ProductHeaderBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }
}
