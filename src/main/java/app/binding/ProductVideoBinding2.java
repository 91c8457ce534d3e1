/*
 * Abstract base for bindings that show one ProductVideo. It holds an ExoPlayer view and a YouTube
 * player view fixed at construction, and subclasses supply setVideo.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import me.codeline.toothpick.data.model.home.ProductVideo;

public abstract class ProductVideoBinding2 extends ViewDataBinding {

    public final PlayerView playerView;

    public final YouTubePlayerView youTubePlayerView;

    protected ProductVideo video;

    /**
     * localFieldCount is passed on unchanged to the base binding, which sizes its observer slots
     * from it.
     */
    protected ProductVideoBinding2(Object bindingComponent, View root, int localFieldCount, PlayerView playerView, YouTubePlayerView youTubePlayerView) {
        super(bindingComponent, root, localFieldCount);
        this.playerView = playerView;
        this.youTubePlayerView = youTubePlayerView;
    }

    public abstract void setVideo(ProductVideo video);
}
