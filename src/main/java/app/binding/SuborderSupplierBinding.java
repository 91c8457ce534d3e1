/*
 * Binds a suborder row so the count text shows the count of the suborder's supplier, refreshed
 * when the suborder is replaced or the observed supplier changes. setSuborder sets bit 0x2,
 * supplier changes set 0x1 and invalidateAll sets 0x8; executeBindings reads and clears these and
 * rebinds the count when any of them is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.suborder.Suborder;
import me.codeline.toothpick.data.model.supplier.Supplier;

import adapters.TextBindingAdapter;

public class SuborderSupplierBinding extends SuborderBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Only the products recycler is found by id, in slot 2; slots 0 and 1 hold the root layout and
    // the count text.
    viewsWithIds.put(R.id.products_rv, 2);
  }

  private long dirtyFlags = -1L;

  private final LinearLayout rootLayout;

  public SuborderSupplierBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private SuborderSupplierBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.countView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8L;
    }
    requestRebind();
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
    // Only variable id 103 is handled; any other id returns false.
    if (103 == variableId) {
      setSuborder((Suborder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int localFieldIndex) {
    switch (localFieldId) {
        case 0 :
            return onSupplierChanged((Supplier) variable, localFieldIndex);
    }
    return false;
  }

  /**
   * Index 0 sets 0x1, which lies inside the 0xb mask, so the count is refreshed; other indexes
   * return false.
   */
  private boolean onSupplierChanged(Supplier Supplier, int localFieldIndex) {
    switch (localFieldIndex) {
        case 0 :
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
  }

  @Override
  public void setClickListener(android.view.View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void setSuborder(Suborder suborder) {
    this.suborder = suborder;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(103);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    Supplier supplier = null;
    Suborder suborder = this.suborder;
    String countViewCountString = null;

    if ((dirtyFlags & 0xbL) != 0) {



            if (suborder != null) {
                // read suborder.supplier
                supplier = suborder.getSupplier();
            }
        // Re-registers observed field 0 on each pass to whatever supplier the current suborder
        // has, moving listening off any earlier supplier; a null suborder or supplier leaves
        // nothing observed.
        updateRegistration(0, supplier);


            // A null supplier leaves the string null, and it is passed to
            // TextBindingAdapter.setText as it is.
            if (supplier != null) {
                // read suborder.supplier.count
                countViewCountString = supplier.getCount();
            }
    }
    // batch finished
    if ((dirtyFlags & 0xbL) != 0) {

        TextBindingAdapter.setText(this.countView, countViewCountString);
    }
  }
}
