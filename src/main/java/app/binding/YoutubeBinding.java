/*
 * Sets the visibility of the frame that holds the YouTube player view from a ProductViewState's
 * isVisible flag. Changes to that state arrive through observable slot 0 as dirty bits.
 * executeBindings reads them under the lock and applies the frame visibility when mask 0xd is hit.
 * setVariable accepts no variables and returns false for every id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.ProductViewState;

public class YoutubeBinding extends YouTubePlayerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The player view takes slot 1, and the root frame is slot 0 of the two-slot array.
        sViewsWithIds.put(R.id.youtube, 1);
    }

    private long mDirtyFlags = -1L;
    private final FrameLayout mVideoContainer;
    public YoutubeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private YoutubeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[1]
            );
        this.mVideoContainer = (android.widget.FrameLayout) bindings[0];
        this.mVideoContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductItem((ProductViewState) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated BR constants
    private boolean onChangeProductItem(ProductViewState ProductItem, int fieldId) {
        // A whole-object change sets 0x1 and id 189 sets 0x4. Both sit in mask 0xd alongside the
        // full-refresh bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is inside mask 0xd, so the next pass sets the frame's visibility.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            ProductViewState product = this.mProduct;
            int productVisibleProductGone = 0;
            if ( (dirtyFlags & 0xdL) != 0) {
                    // A null product counts as not visible.
                    boolean notProductIsVisible = !(product != null ? product.isVisible() : false);
                    if(notProductIsVisible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                    // Visibility starts at 0 (View.VISIBLE) and changes only in this branch.
                    if (!notProductIsVisible) {
                        productVisibleProductGone = android.view.View.GONE;
                    }
            }
            if ( (dirtyFlags & 0xdL) != 0) {
                this.mVideoContainer.setVisibility(productVisibleProductGone);
            }
    }
}
