/*
 * Abstract base for a layout that holds a PlayerView and a YouTubePlayerView plus a product
 * variable; subclasses supply setProduct and the binding logic.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.product.ProductViewState;

public abstract class VideoPlayerBinding extends ViewDataBinding {

  // views
  public final com.google.android.exoplayer2.ui.PlayerView playerView;
  public final com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youTubePlayerView;
  // variables
  protected ProductViewState product;

  /**
   * Receives the player views that a subclass has already found, and passes the local field count
   * on to the base class.
   */
  protected VideoPlayerBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
                        , com.google.android.exoplayer2.ui.PlayerView playerView
                        , com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youTubePlayerView
                    ) {
    super(_bindingComponent, _root, _localFieldCount);
      this.playerView = playerView;
      this.youTubePlayerView = youTubePlayerView;

  }
  public abstract void setProduct(me.codeline.toothpick.data.model.product.ProductViewState product);
}
