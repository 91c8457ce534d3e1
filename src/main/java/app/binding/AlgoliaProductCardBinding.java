/*
 * Binds a search product into a card whose check box mirrors whether the product is in a list and
 * forwards check box clicks to a supplied listener. Setters record dirty bits 0x1 for the product,
 * 0x2 for the listener and 0x4 for a full rebind. executeBindings reads and clears them under the
 * instance lock before updating only the affected views. Clicks reach the outer listener through
 * one ProductCardClickWrapper that is created on first need and kept for later passes.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.sentry.android.R;

import me.codeline.toothpick.data.model.product.ProductImage;
import me.codeline.toothpick.data.model.search.AlgoliaProduct;

public class AlgoliaProductCardBinding extends AlgoliaProductItemBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Title and price views are found by id into slots 4 and 5; the remaining slots come from
        // binding tags.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(me.codeline.toothpick.R.id.price, 5);
    }
    /**
     * Created lazily in executeBindings and reused afterwards, so binding a new listener only
     * retargets it instead of allocating another wrapper.
     */
    private ProductCardClickWrapper mOnClickImpl;
    private long mDirtyFlags = -1L;

    public AlgoliaProductCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AlgoliaProductCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the tags that located these views during mapping, once the views are held in
        // fields.
        this.checkBox.setTag(null);
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only the listener and product ids are accepted; any other id, including the selection id
     * used by the row binding, returns false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (103 == variableId) {
            setAlgoliaProduct((AlgoliaProduct) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }



    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }


    @Override
    public void setAlgoliaProduct(AlgoliaProduct algoliaProduct) {
        this.algoliaProduct = algoliaProduct;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlgoliaProduct algoliaProduct = this.algoliaProduct;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String productImageThumbnail = null;
        boolean algoliaProductIsInList = false;
        ProductImage productImage = null;
        ProductCardClickWrapper clickListenerEtNullAndroidViewViewOnClickListener = null;


        // Mask 0x5 is product or full rebind. With a null product the check box is unchecked, the
        // image URL is null and the summary is bound with null.
        if ((dirtyFlags & 0x5L) != 0) {

            if (algoliaProduct != null) {
                // read algoliaProduct.getImage()
                productImage = algoliaProduct.getImage();
                // read algoliaProduct.isInList()
                algoliaProductIsInList = algoliaProduct.isInList();
            }
            if (productImage != null) {
                // read algoliaProduct.getImage().getWebpOrThumbnail()
                productImageThumbnail = productImage.getWebpOrThumbnail();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null listener leaves the local wrapper null, so the check box's click listener is
            // cleared rather than pointing at a wrapper with no target.
            if ((clickListener) != (null)) {
                if (mOnClickImpl == null) {
                    mOnClickImpl = new ProductCardClickWrapper();
                }
                // setListener returns the wrapper itself for a non-null listener, so the same
                // instance is installed on every pass and only its target changes.
                clickListenerEtNullAndroidViewViewOnClickListener = mOnClickImpl.setListener(clickListener);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The adapter calls setChecked only when the box's current state differs, so a rebind
            // with an unchanged value fires no check change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, algoliaProductIsInList);
            app.api.payload.ViewBindings.bindImage(this.imageView, productImageThumbnail, false, false, 0);
            app.api.payload.ViewBindings.bindAlgoliaSummary(this.priceText, algoliaProduct);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only on mask 0x6, so a product change alone never touches the click handler.
            this.checkBox.setOnClickListener(clickListenerEtNullAndroidViewViewOnClickListener);
        }
    }


    /**
     * Forwards clicks to the listener last given to setListener. onClick needs that listener to be
     * non-null, which executeBindings ensures by calling setListener only inside its null check.
     */
    public static class ProductCardClickWrapper implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener mListener;

        public ProductCardClickWrapper setListener(android.view.View.OnClickListener listener) {
            mListener = listener;
            return (listener == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view0) {
            mListener.onClick(view0);
        }
    }
}
