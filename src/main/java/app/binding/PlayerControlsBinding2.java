/*
 * Binds a player-controls layout whose only bound behavior is the click listener on the thumbnail,
 * sent through a reused PlayerClickDelegate. With no observable slots and no accepted variables,
 * invalidateAll sets bit 2 and requests a rebind, and executeBindings snapshots and clears the
 * flags under the lock, then rebinds the thumbnail when bit 1 or 2 is set. The barriers, play and
 * pause buttons, time texts, time bar and container are only located by id and handed to the
 * superclass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.R;

public class PlayerControlsBinding2 extends PlayerControlsBinding {

  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Eight views are found by id at slots 2 to 9; only the thumbnail at slot 1 and the root at
    // slot 0 carry binding tags.
    viewIdMap.put(R.id.barrier_left, 2);
    viewIdMap.put(R.id.barrier_right, 3);
    viewIdMap.put(R.id.exo_play, 4);
    viewIdMap.put(R.id.exo_pause, 5);
    viewIdMap.put(R.id.videoTimeContainer, 6);
    viewIdMap.put(R.id.exo_position, 7);
    viewIdMap.put(R.id.exo_progress, 8);
    viewIdMap.put(R.id.exo_duration, 9);
  }

  private long mDirtyFlags = -1;

  private PlayerClickDelegate clickListener5;


  private final ConstraintLayout rootLayout;

  public PlayerControlsBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap ));
  }
  private PlayerControlsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: no observable is registered, which is why onFieldChange returns false.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.Barrier) bindings[2]
      , (androidx.constraintlayout.widget.Barrier) bindings[3]
      , (TextView) bindings[9]
      , (ImageView) bindings[1]
      , (ImageButton) bindings[5]
      , (ImageButton) bindings[4]
      , (TextView) bindings[7]
      , (com.google.android.exoplayer2.ui.DefaultTimeBar) bindings[8]
      , (LinearLayout) bindings[6]
      );
    this.thumbnail.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable)  {
    // No variable id is accepted, so the listener is not set through this entry point.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The listener comes from the inherited field; a null listener leaves the thumbnail with none.
    android.view.View.OnClickListener clickListener = this.clickListener;
    PlayerClickDelegate clickListenerViewViewOnClickListener50 = null;

    if ((dirtyFlags & 0x3L) != 0) {
      if (clickListener != null) {
        if (this.clickListener5 == null) {
          this.clickListener5 = new PlayerClickDelegate();
        }
        clickListenerViewViewOnClickListener50 = this.clickListener5.setDelegate(clickListener);
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.thumbnail.setOnClickListener(clickListenerViewViewOnClickListener50);
    }
  }
  // Reused wrapper that forwards clicks to the bound listener.
  public static class PlayerClickDelegate implements android.view.View.OnClickListener{
    private View.OnClickListener delegate;

    public PlayerClickDelegate setDelegate( View.OnClickListener delegate) {
      this.delegate = delegate;
      // Returning null for a null listener lets the thumbnail's handler be cleared with the same
      // call.
      return (delegate == null) ? null: this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.delegate.onClick(arg0);
    }
  }
}
