/*
 * Builds circular reveal animators for a view whose parent implements RevealViewGroup. On API 21
 * and later it uses the platform ViewAnimationUtils reveal, unless the parent's ViewRevealManager
 * asks for its own animator.
 */
package ui.reveal;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Creates reveal animators depending on configuration
 *
 */
public final class RevealAnimator {

  /**
   * Evaluated once, when the class loads.
   */
  private static final boolean useNativeReveal = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;

  public static Animator createRevealAnimator(View target, int x, int y, float startRadius, float endRadius) {
    // Defaults to a software layer for custom reveals.
    return createRevealAnimatorWithLayer(target, x, y, startRadius, endRadius, View.LAYER_TYPE_SOFTWARE);
  }

  public static Animator createRevealAnimatorWithLayer(View target, int x, int y, float startRadius, float
      endRadius, int layerType) {
    if (!(target.getParent() instanceof RevealViewGroup)) {
      throw new IllegalArgumentException("Parent must be instance of RevealViewGroup");
    }

    ViewRevealManager revealHandler = ((RevealViewGroup) target.getParent()).getViewRevealManager();
    if (revealHandler.needsCustomReveal() || !useNativeReveal) {
      ViewRevealManager.RevealParams revealParams = new ViewRevealManager.RevealParams(target, x, y, startRadius,
          endRadius);
      Animator animator = revealHandler.createAnimator(revealParams);
      // The listener gets the requested layer type only when it differs from the view's current
      // one; the platform path ignores layerType.
      if (layerType != target.getLayerType()) {
        animator.addListener(new ViewRevealManager.RevealListener(revealParams, layerType));
      }
      return animator;
    } else {
      return ViewAnimationUtils.createCircularReveal(target, x, y, startRadius, endRadius);
    }
  }
}
