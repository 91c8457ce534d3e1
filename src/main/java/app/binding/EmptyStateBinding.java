/*
 * Keeps references to the views of an empty-state panel: an animation view, an image, two text
 * views and a button inside a frame. It declares no bindable variables and no setters, so callers
 * change these views directly through the public fields once the superclass constructor has set up
 * the root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class EmptyStateBinding extends ViewDataBinding {
  @NonNull public final LottieAnimationView animationView;
  @NonNull public final Button button;
  @NonNull public final FrameLayout frameLayout;
  @NonNull public final ImageView imageView;
  @NonNull public final TextView textView;
  @NonNull public final TextView textView2;

  /**
   * The two TextView parameters share a type, so their order alone decides which becomes textView
   * and which textView2.
   */
  protected EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, Button button, FrameLayout frameLayout, ImageView imageView,
      TextView textView, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.button = button;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.textView = textView;
    this.textView2 = textView2;
  }
}
