/*
 * Binds a card dialog layout that has no variables. The public constructor lets
 * ViewDataBinding.mapBindings fill a seven-slot array from the root. The private constructor hands
 * six of those views to the superclass and keeps the card from slot 0. Each bind pass only clears
 * the dirty flags, so this class never changes the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import me.codeline.toothpick.R;

public class AnimationDialogBindingImpl extends EmptyStateBinding  {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Maps each view id to its slot in the mapped array. Slot 0 holds the card kept in cardView, so
   * the ids use slots 1 to 6.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.frame_layout, 1);
    viewsWithIds.put(R.id.animation_view, 2);
    viewsWithIds.put(com.firebase.ui.auth.R.id.image, 3);
    viewsWithIds.put(io.sentry.android.R.id.title, 4);
    viewsWithIds.put(R.id.sub_title, 5);
    viewsWithIds.put(io.sentry.android.R.id.dialog_button, 6);
  }
  /**
   * Starts at -1, with every bit set, so hasPendingBindings reports true until the first
   * executeBindings clears it.
   */
  private long dirtyFlags = -1;
  private final CardView cardView;

  public AnimationDialogBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 7, includes, viewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized (AnimationDialogBindingImpl.this) {
      this.dirtyFlags = 0;
    }
  }
  @Override

  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * No variable id is accepted here, so this returns false for every id.
   */
  public boolean setVariable(int variableId, Object variable)  {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int index, Object component, int fieldId) {
    switch (index) {
      default:
        return false;
    }
  }

  /**
   * Slot indices come from viewsWithIds. For example, R.id.animation_view maps to 2, so
   * fieldIds[2] is cast to LottieAnimationView.
   */
  private AnimationDialogBindingImpl(DataBindingComponent component, @NonNull View root, Object[] fieldIds) {
    super(component, root, 0
        , (LottieAnimationView) fieldIds[2]
        , (Button) fieldIds[6]
        , (FrameLayout) fieldIds[1]
        , (ImageView) fieldIds[3]
        , (TextView) fieldIds[5]
        , (TextView) fieldIds[4]
    );
    this.cardView = (CardView) fieldIds[0];
    this.cardView.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so a first pass runs after construction.
    invalidateAll();
  }

}
