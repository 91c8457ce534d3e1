/*
 * Holds a card and a SliderView with no variables or observables, so its binding pass only clears
 * the dirty flags. invalidateAll sets bit 4 and requests a rebind; hasPendingBindings stays true
 * until executeBindings resets the flags to zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.R;

public class SliderBinding extends HeroImageSliderBinding {

  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // The slider is found by id at slot 1; the card at slot 0 is the bound root whose tag is
    // cleared.
    viewIdMap.put(R.id.imageSlider, 1);
  }

  private long mDirtyFlags = -1;

  public SliderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap ));
  }
  private SliderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.cardview.widget.CardView) bindings[0]
      , (com.smarteist.autoimageslider.SliderView) bindings[1]
      );
    this.cardView.setTag(null);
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
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing under the lock ends the pending state; there are no views to update.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
