/*
 * Binds a barcode-search layout and sends one click listener to both its action button and its
 * icon. The public constructor maps the inflated tree into an 8-slot array using the id table and
 * passes the views up to the parent. It then marks everything dirty so the first binding pass
 * runs. setClickListener, or setVariable with the id it accepts, sets bit 0x1 and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and attaches one reused
 * wrapper to both views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.sentry.android.R;

public class BarcodeSearchBinding extends InputBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps layout view ids to slots in the bindings array. Slots 0 to 2 are not in this table; the
   * constructor reads them as the root layout, the icon and the action button.
   */
  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.title, 3);
    viewsWithIds.put(me.codeline.toothpick.R.id.product_container, 4);
    viewsWithIds.put(me.codeline.toothpick.R.id.sample_barcode, 5);
    viewsWithIds.put(com.firebase.ui.auth.R.id.image, 6);
    viewsWithIds.put(me.codeline.toothpick.R.id.et_barcode, 7);
  }

  /**
   * Kept across passes so executeBindings reuses one listener object instead of allocating one
   * each time. It is created lazily, the first time a non-null listener is bound.
   */
  private ClickListenerWrapper clickWrapper;

  /**
   * Pending-change bits: 0x1 means the click listener changed and 0x2 is the full-invalidate bit.
   * Starting at -1 marks every bit pending before the first bind.
   */
  private long dirtyFlags = -1;

  private final ConstraintLayout rootLayout2;

  public BarcodeSearchBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }

  private BarcodeSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button)bindings[2] ,(ImageView)bindings[1] ,(EditText)bindings[7] ,(ImageView)bindings[6] ,(ConstraintLayout)bindings[4] ,(TextView)bindings[5] ,(TextView)bindings[3] 
        );
    // Clears the view tag so it no longer holds the value used to locate the view during mapping.
    this.actionButton.setTag(null);
    this.iconView.setTag(null);

    this.rootLayout2 = (ConstraintLayout)bindings[0];
    this.rootLayout2.setTag(null);
    setRootTag(root);
    // Sets dirtyFlags to 2 and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Copying and zeroing under the lock means a setter that runs during the pass sets its bit
        // again for the next pass, so the change is not lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.clickListener;

    android.view.View.OnClickListener clickListenerClickWrapper = null;

    // Mask 0x3 covers the listener bit and the invalidate bit, so a full invalidate also
    // reattaches the listener.
    if ((dirtyFlags & 0x3L) != 0) {

        if (clickListener != null) {
            // With a null listener the wrapper reference stays null, so both views get a null
            // listener and their clicks are cleared. Otherwise setDelegate returns the same
            // wrapper holding the new delegate.
            clickListenerClickWrapper = (((clickWrapper == null) ? (clickWrapper = new ClickListenerWrapper()) : clickWrapper).setDelegate(clickListener));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.actionButton.setOnClickListener(clickListenerClickWrapper);
        this.iconView.setOnClickListener(clickListenerClickWrapper);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only this id is accepted; any other id returns false so the caller knows the variable does
    // not belong to this layout.
    if (96 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 2 overwrites any pending bits. That loses nothing, because the only mask used
        // in executeBindings (0x3) includes 0x2.
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
 }

  @Override
  public void setClickListener(View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    // Notifies observers under the same id that setVariable accepts, then requests the rebind that
    // will apply the new listener.
    notifyPropertyChanged(96);
    super.requestRebind();
  }
    public static class ClickListenerWrapper implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener delegate;

        public ClickListenerWrapper setDelegate(android.view.View.OnClickListener delegate) {
            this.delegate = delegate;
            // Returning null for a null delegate makes the caller install no listener at all,
            // instead of a wrapper with nothing to call.
            return delegate == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // When this wrapper is attached, its delegate is non-null, because setDelegate returns
            // null instead of the wrapper in that case.
            this.delegate.onClick(arg0); 
        }
    }
}
