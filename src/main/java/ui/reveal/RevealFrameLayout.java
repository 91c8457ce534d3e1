package ui.reveal;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose children can be revealed through RevealAnimator: it holds their reveal
 * manager and lets it clip each child while the child's reveal runs.
 */
public class RevealFrameLayout extends FrameLayout implements RevealViewGroup {

  private final ViewRevealManager manager = new ViewRevealManager();

  public RevealFrameLayout(Context context) {
    super(context);
  }

  public RevealFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
    // The canvas is saved before the clip and restored in finally. That way one child's reveal
    // clip never reaches the next child drawn, even when drawing throws.
    int count = canvas.save();
    try {
      manager.transform(canvas, child);
      return super.drawChild(canvas, child, drawingTime);
    } finally {
      canvas.restoreToCount(count);
    }
  }

  @Override
  public ViewRevealManager getViewRevealManager() {
    return manager;
  }
}
