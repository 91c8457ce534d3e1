/*
 * Binds one image URL string to the single ImageView at the root of its layout. setImageUrl stores
 * the URL, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings passes
 * the stored URL to ViewBindings.bindImage whenever either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.api.payload.ViewBindings;

public class ProductImageBinding2 extends TicketImageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view is looked up by id alone; the only bound view is the tagged root image.
        sViewsWithIds = null;
    }
    // views
    private final ImageView mImage;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ProductImageBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (75 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is kept apart from the setter bit 0x1, and the mask 3 in executeBindings covers
            // both bits.
            mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass gets 0 observation slots, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void setImageUrl(String imgUrl) {
        this.mImageUrl = imgUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a URL set during the bind marks the
        // next pass dirty instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imgUrl = this.mImageUrl;

        if ((dirtyFlags & 3l) != 0) {
            ViewBindings.bindImage(this.mImage, imgUrl, false, false, 0);
        }
    }

    private ProductImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );
        this.mImage = (android.widget.ImageView) bindings[0];
        this.mImage.setTag(null);
        setRootTag(root);
        // Queues the first bind, so bindImage runs once even if setImageUrl is never called.
        invalidateAll();
    }

}
