package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import me.codeline.toothpick.data.model.product.ProductViewState;

/**
 * Abstract binding wrapping a single player view; videoViewModel is only held for subclasses, and
 * no setter is declared.
 */
public abstract class VideoPlayerBinding2 extends ViewDataBinding {
  public final PlayerView playerView;

  protected ProductViewState videoViewModel;

  protected VideoPlayerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }
}
