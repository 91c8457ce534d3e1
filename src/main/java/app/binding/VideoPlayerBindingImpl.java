/*
 * Shows or hides the frame around a player view from a ProductViewState held in the parent's
 * videoViewModel field. Whole-object changes of that state set 0x1, changes to field 189 set 0x4,
 * and invalidateAll sets 0x8. executeBindings takes and clears those bits under the lock and, when
 * any bit in the 0xd mask is set, makes the frame GONE if the state's visible flag is true.
 * Otherwise, including when the state is null, the frame is made VISIBLE.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.product.ProductViewState;

public class VideoPlayerBindingImpl extends VideoPlayerBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        // The player view gets slot 1; slot 0 is the root frame.
        viewIdsMap.put(me.codeline.toothpick.R.id.exoplayer, 1);
    }
    
    private long dirtyFlags = -1L;
    
    @NonNull
    private final android.widget.FrameLayout playerFrame;
    
    public VideoPlayerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdsMap));
    }
    
    private VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observed local field count; the state is handled as slot 0 in onFieldChange.
        super(bindingComponent, root, 1, (com.google.android.exoplayer2.ui.PlayerView)bindings[1]);
        this.playerFrame = (android.widget.FrameLayout)bindings[0];
        this.playerFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of 0xd, so the first pass applies the frame visibility.
                dirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, Object variable)  {
        // No variable ids are accepted, so the state cannot be set through setVariable here; every
        // call returns false.
        return false;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return invalidateProduct((ProductViewState) object, fieldId);
        }
        return false;
    }
    
    /**
     * Field ids other than 0 and 189 return false and leave the flags unchanged.
     */
    private boolean invalidateProduct(ProductViewState ProductViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean productViewStateVisible = false;
        // Copied into a local once, so the whole pass works from one state even if the field is
        // replaced meanwhile.
        ProductViewState productViewState = videoViewModel;
        int playerFrameVisibility = 0;
    
        if ((dirtyFlags & 0xdL) != 0) {
    
    
            if ((dirtyFlags & 0xdL) != 0) {
    
                    if (productViewState != null) {
                        // read productViewState.visible
                        productViewStateVisible = productViewState.isVisible();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(productViewStateVisible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read productViewState.visible ? View.GONE : View.VISIBLE
                    playerFrameVisibility = ((productViewStateVisible) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // The frame is written only when 0xd matched; otherwise it keeps its last visibility.
        if ((dirtyFlags & 0xdL) != 0) {
            this.playerFrame.setVisibility(playerFrameVisibility);
        }
    }
}
