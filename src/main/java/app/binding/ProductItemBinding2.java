/*
 * Binds a product thumbnail item. It loads an image from the product's label, styles the container
 * from the product, shows the secondary image only when the product is enabled, and sends
 * container clicks to the listener. setProduct observes the product as local field 0, so its
 * change notifications arrive through onProductChanged and set dirty bits. executeBindings takes
 * the pending bits under the lock and updates only the views whose masks match.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.api.payload.ViewBindings;
import me.codeline.toothpick.data.model.product.ProductViewState;

public class ProductItemBinding2 extends ProductBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * With no id table, the three slots the constructor reads (0 to 2) are found without an id
   * lookup.
   */
  private static final SparseIntArray viewsWithIds = null;

  private ClickListenerWrapper clickWrapper;

  /**
   * Bits: 0x1 means the product was replaced or wholly changed, 0x2 the click listener changed,
   * 0x4 the product's field id 186 changed, and 0x8 is the full invalidate. Bits 0x10 and 0x20
   * record which enabled branch was taken.
   */
  private long dirtyFlags = -1;

  public ProductItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private ProductItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the observed slot that setProduct uses.
    super(bindingComponent, root, 1 ,(ImageView)bindings[1] ,(ImageView)bindings[2] ,(RelativeLayout)bindings[0] 
        );
    this.imageView.setTag(null);
    this.secondaryImageView.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    ProductViewState product = this.product;
    View.OnClickListener clickListener = this.clickListener;

    java.lang.String productLabel = null;
    boolean productEnabled = false;
    int enabledVisibility = 0;

    android.view.View.OnClickListener clickListenerClickWrapper = null;

    // 0xd = 0x1 | 0x4 | 0x8, so the enabled state is recomputed for a new product, an id-186
    // change or a full invalidate, but not for a listener change alone.
    if ((dirtyFlags & 0xdL) != 0) {



            // The label is read only under 0x9 (new product or full invalidate), so an id-186
            // change alone does not reload the image.
            if ((dirtyFlags & 0x9L) != 0) {
                    if (product != null) {
                        // read Product.label
                        productLabel = product.getLabel();
                    }
            }
            // A null product leaves productEnabled false, which hides the secondary image.
            if (product != null) {
                // read Product.enabled
                productEnabled = product.isEnabled();
            }
        if((dirtyFlags & 0xdL) != 0) {
            if(productEnabled) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


            // read (Product.enabled) ? (View.VISIBLE) : (View.GONE)
            enabledVisibility = ((productEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // 0xa = 0x2 | 0x8, so a listener change or a full invalidate reattaches the click wrapper.
    if ((dirtyFlags & 0xaL) != 0) {

        if (clickListener != null) {
            // A null listener leaves the wrapper reference null, which clears the container's
            // click listener.
            clickListenerClickWrapper = (((clickWrapper == null) ? (clickWrapper = new ClickListenerWrapper()) : clickWrapper).setDelegate(clickListener));
        }
    }
    // Example: setProduct sets 0x1. 0x1 & 0x9 is nonzero, so the image and background are rebound,
    // and 0x1 & 0xd is nonzero, so visibility updates. 0x1 & 0xa is zero, so the click listener is
    // left alone.
    if ((dirtyFlags & 0x9L) != 0) {

        ViewBindings.loadImage(this.imageView, productLabel);
        // Receives the product object itself, which may be null.
        ViewBindings.bindThumbnailBackground(this.container, product);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        this.secondaryImageView.setVisibility((enabledVisibility));
    }
    if ((dirtyFlags & 0xaL) != 0) {

        this.container.setOnClickListener(clickListenerClickWrapper);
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
    if (96 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (103 == variableId) {
      setProduct((ProductViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 8 is 0x8, which lies inside all three masks (0x9, 0xa, 0xd), so a full invalidate
        // updates every view.
        dirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onProductChanged((ProductViewState) variable, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 means the whole object changed. Id 186 sets only 0x4, which is covered by just the
   * visibility mask. Both return true so a rebind is scheduled; other ids return false and change
   * nothing.
   */
  private boolean onProductChanged(ProductViewState Product, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        return true;
    }
    else if (fieldId == 186) {
        synchronized(this) {
                dirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void setClickListener(View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(96);
    super.requestRebind();
  }
  @Override
  public void setProduct(ProductViewState Product) {
    // Registering first moves observation from the old product to the new one before the field is
    // replaced.
    updateRegistration(0, Product);
    this.product = Product;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(103);
    super.requestRebind();
  }

  public static class ClickListenerWrapper implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener delegate;

        public ClickListenerWrapper setDelegate(android.view.View.OnClickListener delegate) {
            this.delegate = delegate;
            // Returning null avoids attaching a wrapper with no delegate, whose onClick would have
            // nothing to call.
            return delegate == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.delegate.onClick(arg0); 
        }
    }
}
