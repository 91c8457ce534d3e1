/*
 * Binds a product video card to a ProductVideo and shows one of two player views, chosen by
 * whether the video's URL is valid. setVideo stores the value, sets a dirty bit and requests a
 * rebind, and executeBindings later clears the bits and sets both visibilities together. No field
 * of the video is observed, so changes inside a ProductVideo show only after setVideo or
 * invalidateAll.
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

import me.codeline.toothpick.data.model.home.ProductVideo;

public class ProductVideoBinding extends ProductVideoBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // dirty bits: 0x1 video, 0x4 rebind all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CardView cardRoot;

    public ProductVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, all found by layout tags: card root at 0, YouTube player at 1, PlayerView
        // at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProductVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are reserved, which matches onFieldChange returning false for every
        // change.
        super(bindingComponent, root, 0, (PlayerView) bindings[2], (YouTubePlayerView) bindings[1]);
        playerView.setTag(null);
        cardRoot = (CardView) bindings[0];
        cardRoot.setTag(null);
        youTubePlayerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProductVideo video = this.video;
        int playerVisibility = 0;
        // 5 is the video bit or the rebind-all bit.
        long videoFlags = dirtyFlags & 5L;
        int youtubeVisibility;
        if (videoFlags != 0L) {
            boolean validVideoUrl;
            if (video != null) {
                validVideoUrl = video.isValidVideoUrl();
            } else {
                validVideoUrl = false;
            }
            if (videoFlags != 0L) {
                long urlFlags;
                long extraFlag;
                if (validVideoUrl) {
                    urlFlags = dirtyFlags | 0x10L;
                    extraFlag = 64L;
                } else {
                    urlFlags = dirtyFlags | 8L;
                    extraFlag = 32L;
                }
                dirtyFlags = urlFlags | extraFlag;
            }
            // the two players are shown alternately
            int hiddenWhenValid = validVideoUrl ? 8 : 0;
            // Trace: a valid URL gives the YouTube view 0 (visible) and the PlayerView 8 (gone);
            // an invalid URL or a null video gives the reverse.
            if (!validVideoUrl) {
                playerVisibility = 8;
            }
            youtubeVisibility = playerVisibility;
            playerVisibility = hiddenWhenValid;
        } else {
            youtubeVisibility = 0;
        }
        if ((dirtyFlags & 5L) != 0L) {
            playerView.setVisibility(playerVisibility);
            youTubePlayerView.setVisibility(youtubeVisibility);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 103, the video, is handled; any other id returns false.
        if (103 == variableId) {
            setVideo((ProductVideo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough since the only view mask, 5, includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setVideo(@Nullable ProductVideo video) {
        this.video = video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
}
