/*
 * Shows one of two video players inside a card, depending on whether the bound ProductViewState
 * reports a YouTube video. Setting the product, or a change reported by the observed product,
 * marks bits in dirtyFlags and requests a rebind. executeBindings later snapshots and clears those
 * bits under the lock, and toggles the players' visibility only if a relevant bit was set. The
 * constructor takes the three views from the layout, then calls invalidateAll so the first pass
 * always runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import me.codeline.toothpick.data.model.product.ProductViewState;

public class VideoCardBinding extends VideoPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final CardView cardView;
    /**
     * Bit 1 means the product was replaced or changed as a whole, bit 4 means its field 189
     * changed, and bit 8 means a full refresh. Bits 16 to 128 are set during executeBindings to
     * record which side the YouTube test took.
     */
    private long dirtyFlags = -1L;

    public VideoCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    /**
     * Only field ids 0 and 189 are handled; false for any other id means no rebind is scheduled.
     */
    private boolean onChangeProductInfo(ProductViewState object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 189) {
            synchronized(this) {
                dirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under one lock means a change arriving during the pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ProductViewState productInfo = this.product;
        int playerVisibility = 0;
        int youTubeVisibility;
        // Mask 13 is 1|4|8, so a new product, the field-189 change or invalidateAll all lead here.
        if ((dirtyFlags & 13L) != 0L) {
            boolean productInfoVideoIsYouTube;
            if (productInfo != null) {
                productInfoVideoIsYouTube = productInfo.isYouTube();
            } else {
                productInfoVideoIsYouTube = false;
            }
            if ((dirtyFlags & 13L) != 0L) {
                if (productInfoVideoIsYouTube) {
                    dirtyFlags |= 32L | 128L;
                } else {
                    dirtyFlags |= 16L | 64L;
                }
            }

            // 0 and 8 are View.VISIBLE and View.GONE, so exactly one player shows. A YouTube video
            // shows YouTubePlayerView and hides PlayerView; anything else, including a null
            // product, does the reverse.
            playerVisibility = productInfoVideoIsYouTube ? 8 : 0;
            youTubeVisibility = productInfoVideoIsYouTube ? 0 : 8;
        } else {
            youTubeVisibility = 0;
        }

        if ((dirtyFlags & 13L) != 0L) {
            this.playerView.setVisibility(playerVisibility);
            this.youTubePlayerView.setVisibility(youTubeVisibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Id 103 is the id setProduct passes to notifyPropertyChanged; any other id returns false
     * without casting the value.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (103 == variableId) {
            setProduct((ProductViewState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeProductInfo((ProductViewState)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setProduct(@Nullable ProductViewState product) {
        // Registering slot 0 before storing moves the change listener to the new product, so slot
        // 0 in onFieldChange always refers to the current one.
        this.updateRegistration(0, product);
        this.product = product;
        synchronized(this) {
            dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(103);
        super.requestRebind();
    }

    private VideoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root card, slot 1 the YouTube player and slot 2 the ExoPlayer PlayerView.
        // With no id map, all three are found through layout tags, and the count 1 matches the
        // single observed slot.
        super(bindingComponent, root, 1, (PlayerView)bindings[2], (YouTubePlayerView)bindings[1]);
        this.playerView.setTag((Object)null);
        this.cardView = (CardView)bindings[0];
        this.cardView.setTag((Object)null);
        this.youTubePlayerView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
