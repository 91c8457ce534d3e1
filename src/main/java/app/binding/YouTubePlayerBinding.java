/*
 * Holds a layout's YouTubePlayerView, stored once at construction, and a protected
 * ProductViewState slot that subclasses can read when binding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import me.codeline.toothpick.data.model.product.ProductViewState;

public abstract class YouTubePlayerBinding extends ViewDataBinding {
  /**
   * Null until a subclass assigns it.
   */
  protected ProductViewState mProduct;

  public final YouTubePlayerView youTubePlayer;

  protected YouTubePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YouTubePlayerView youTubePlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.youTubePlayer = youTubePlayer;
  }
}
