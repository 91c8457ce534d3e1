/*
 * Binds a Brand to a row holding a logo image and a name text, pushing brand.getName() and
 * brand.getIconUrl() into those views through binding adapters. The public constructor maps three
 * views from the inflated root, and the private one stores them and calls invalidateAll so the
 * first pass binds everything. setBrand and observable change callbacks set dirty bits and request
 * a rebind. executeBindings later snapshots and clears those bits under the instance lock, and
 * updates both views only when the brand bit or the full-invalidate bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.api.payload.ViewBindings;
import me.codeline.toothpick.data.model.product.Brand;

public class BrandItemBinding extends BrandBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout root;

  private final TextView brandName;

  /**
   * Pending-change bits: 0x1 means the brand changed and 0x4 means invalidate all. Every read and
   * write of this field happens inside synchronized(this).
   */
  private long dirtyFlags = -1L;

  public BrandItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private BrandItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ImageView) bindings[1]
        );
    this.logoImage.setTag(null);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.brandName = (TextView) bindings[2];
    this.brandName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 4L;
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
    if (103 == variableId) {
      setBrand((Brand) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBrand((Brand) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    String name = null;
    String iconUrl = null;
    Brand brand = this.brand;

    // Mask 5 covers both 0x1 and 0x4, so the initial invalidateAll value of 4 passes (4 & 5 = 4).
    // A null brand leaves name and iconUrl null, and those nulls are still handed to the views
    // below.
    if ((dirtyFlags & 5) != 0 && brand != null) {
        // read brand.getName()
        name = brand.getName();
        // read brand.getIconUrl()
        iconUrl = brand.getIconUrl();
    }
    if ((dirtyFlags & 5) != 0) {
        ViewBindings.bindImage(this.logoImage, iconUrl, false, false, 0);
        TextBindingAdapter.setText(this.brandName, name);
    }
  }

  @Override
  public void setBrand(Brand brand) {
    // Observes the brand as local field 0, so its change callbacks reach onFieldChange case 0 and
    // then onChangeBrand.
    updateRegistration(0, brand);
    this.brand = brand;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(103);
    super.requestRebind();
  }

  private boolean onChangeBrand(Brand brand, int fieldId) {
    // Only field id 0 marks the brand dirty; returning false for any other id tells the base class
    // that no rebind is needed.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
