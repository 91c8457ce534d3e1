/*
 * Keeps one search-result row in step with its bound product, selection flag and click listener.
 * Each setter stores its value, ORs its bit into mDirtyFlags under the instance lock and asks for
 * a rebind. executeBindings later takes and clears the bits in one locked step and redraws only
 * the views whose mask matches, so several setter calls before a pass cost one redraw. The product
 * feeds both the thumbnail and the stock text, the selection flag feeds only the thumbnail, and
 * the listener feeds only the row layout.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.sentry.android.R;

import me.codeline.toothpick.data.model.product.ProductImage;
import me.codeline.toothpick.data.model.search.AlgoliaProduct;

/**
 * Binds an AlgoliaProduct, a selection flag and the row's click listener into a list row. Dirty
 * bits: 0x1 product, 0x2 selection, 0x4 click listener, 0x8 full rebind.
 */
public class AlgoliaProductBinding extends AlgoliaProductItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag, mapped to their slots in the bindings array;
     * slots 3 to 5 are filled this way and handed to the parent constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(me.codeline.toothpick.R.id.price, 4);
        sViewsWithIds.put(me.codeline.toothpick.R.id.discounted_price, 5);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public AlgoliaProductBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns six views by slot, with slot 0 being
        // the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AlgoliaProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
        );
        this.algoliaItemThumbnail.setTag(null);
        this.algoliaStockText.setTag(null);
        this.layrout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass draws all views even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so a caller can try another binding. A value of the wrong type
        // fails with ClassCastException at the cast.
        if (80 == variableId) {
            setIsSelected((Boolean) variable);
        }
        else if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (103 == variableId) {
            setProduct((AlgoliaProduct) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setIsSelected(Boolean isSelected) {
        this.mIsSelected = isSelected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }


    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }


    @Override
    public void setProduct(AlgoliaProduct product) {
        this.mProduct = product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // keeps its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlgoliaProduct product = this.mProduct;
        Boolean clickListenerOrSelected = this.mIsSelected;
        View.OnClickListener clickListener = this.mClickListener;
        java.lang.String productImageThumbnail = null;
        ProductImage productImage = null;
        boolean isSelectedSafeUnboxd0 = false;


        // Mask 0xb is product, selection or full rebind. The selection flag is read here because
        // the thumbnail needs it together with the product image, and safeUnbox turns a null
        // Boolean into false.
        if ((dirtyFlags & 0xbL) != 0) {
            if(product != null) {
                productImage = product.getImage();
            }
            isSelectedSafeUnboxd0 = androidx.databinding.ViewDataBinding.safeUnbox(clickListenerOrSelected);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            if (productImage != null) {
                productImageThumbnail = productImage.getWebpOrThumbnail();
            }
        }


        if ((dirtyFlags & 0xbL) != 0) {
            // Example: flags 0x1, a product with an image and isSelected null pass that image's
            // webp-or-thumbnail URL and false to bindImage; with a null product the URL stays
            // null.
            app.api.payload.ViewBindings.bindImage(this.algoliaItemThumbnail, productImageThumbnail, false, isSelectedSafeUnboxd0, 0);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            app.api.payload.ViewBindings.bindAlgoliaSummary(this.algoliaStockText, product);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Mask 0xc fires on a new listener or a full rebind; a null listener clears the row's
            // click handling.
            this.layrout.setOnClickListener(clickListener);
        }
    }


}
