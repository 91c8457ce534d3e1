/*
 * Binds a product row with an image, stock label, summary, name text and an action button,
 * combining the product with separately set favorite and available flags. The product is also
 * observed: setProduct registers it in observer slot 0, and a change notification on it sets the
 * same dirty bit as a new product, so edits to the product redraw the row. Dirty bits are 0x1
 * product, 0x2 available, 0x4 listener, 0x8 favorite and 0x10 full rebind. executeBindings takes
 * and clears them under the lock, computes each derived value only when its inputs changed, then
 * writes the views. nameText and valueText hide when favorite, product.isInquiry() or available
 * holds.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductImage;

public class ProductItemBinding5 extends ProductItemBinding4 {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the linear layout at slot 8 is found by id; slots 0 to 7 are located through
        // binding tags.
        sViewsWithIds.put(me.codeline.toothpick.R.id.linear_layout, 8);
    }
    private ProductItemClickWrapper mOnClickImpl;
    private long mDirtyFlags = -1L;

    public ProductItemBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ProductItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observer slot in the base class, which setProduct fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
                , (android.widget.ImageButton) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        this.button.setTag(null);
        this.nameText.setTag(null);
        this.container.setTag(null);
        this.imageView.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.extraText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit, and it is part of every mask tested in executeBindings.
            mDirtyFlags = 16;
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
        if (84 == variableId) {
            // The primitive casts unbox the argument, so passing null for the favorite or
            // available id throws NullPointerException.
            setFavorite((boolean) variable);
        }
        else if (88 == variableId) {
            setAvailable((boolean) variable);
        }
        else if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (103 == variableId) {
            setProduct((Product) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }


    @Override
    public void setAvailable(boolean available) {
        this.available = available;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }


    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }


    @Override
    public void setProduct(Product product) {
        // Registering before storing moves the observer from the previous product to this one; a
        // null product just removes it.
        updateRegistration(0, product);
        this.product = product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, so any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeProduct((Product) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProduct(Product Product, int fieldId) {
        // Only field id 0 marks the product dirty and requests a rebind; notifications with any
        // other id return false and change nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Product product = this.product;
        boolean available = this.available;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean favorite = this.favorite;
        boolean productIsBundle = false;
        java.lang.String productName = null;
        ProductImage productImagesGetProductImage0 = null;
        ArrayList<ProductImage> productImages = null;
        java.lang.String productImagesGetProductImage0DbProductImage0WebpOrThumbnail = null;
        ProductItemClickWrapper clickListenerEtNullAndroidViewViewOnClickListener = null;
        boolean availableAndroidViewButton = false;
        int availableAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        boolean favoriteReadProductHelperIsInquiry = false;
        int favoriteAndroidViewViewGONEAndroidViewViewVISIBLE = 0;


        // Mask 0x11 is product or full rebind. With a null product every read keeps its default:
        // not a bundle, null name, not in stock, no images.
        if ((dirtyFlags & 0x11L) != 0) {

            if (product != null) {
                // read product.isBundle()
                productIsBundle = product.isBundle();
                // read product.name
                productName = product.getName();
                // read product.isInStock()
                availableAndroidViewButton = product.isInStock();
                // read product.images
                productImages = product.getImages();
            }

            // Stock alone decides labelText: in stock gives GONE, out of stock gives VISIBLE. The
            // 0x40 or 0x20 bit only records the branch in the local copy; mDirtyFlags never sees
            // it.
            if ((dirtyFlags & 0x11L) != 0) {
                if (availableAndroidViewButton) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read availableAndroidViewButton ? View.GONE : View.VISIBLE
            availableAndroidViewViewGONEAndroidViewViewVISIBLE = ((availableAndroidViewButton) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read productImages.get(0)
            productImagesGetProductImage0 = (productImages == null) ? null : productImages.get(0);

            // When the product has an image list its first entry is read, and that entry's
            // webp-or-thumbnail string becomes the image URL; a null list leaves the URL null.
            if (productImagesGetProductImage0 != null) {
                // read productImages.get(0).getWebpOrThumbnail()
                productImagesGetProductImage0DbProductImage0WebpOrThumbnail = productImagesGetProductImage0.getWebpOrThumbnail();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // With no listener the wrapper stays null and the button's click handler is cleared
            // below; otherwise the single reused wrapper is pointed at the new listener.
            if ((clickListener) != (null)) {
                if (mOnClickImpl == null) {
                    mOnClickImpl = new ProductItemClickWrapper();
                }
                clickListenerEtNullAndroidViewViewOnClickListener = mOnClickImpl.setListener(clickListener);
            }
        }

        // Mask 0x1b is product, available, favorite or full rebind. The branch bit chosen here
        // decides whether product.isInquiry() needs to be read at all.
        if ((dirtyFlags & 0x1bL) != 0) {

                if ((dirtyFlags & 0x1bL) != 0) {
                    if (favorite) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
        }
        // Bit 0x200 is set just above only when favorite is false, so isInquiry is read only then;
        // a true favorite already settles the result.
        if ((dirtyFlags & 0x200L) != 0) {

            if ((product) != (null)) {
                // read product.isInquiry()
                favoriteReadProductHelperIsInquiry = product.isInquiry();
            }
        }
        // favoriteReadProductHelperIsInquiry ends up as favorite || product.isInquiry(), with a
        // null product counting as not an inquiry.
        if ((dirtyFlags & 0x1bL) != 0) {

                if (favorite) {
                        favoriteReadProductHelperIsInquiry = true;
                }

            if ((dirtyFlags & 0x1bL) != 0) {
                if (favoriteReadProductHelperIsInquiry) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // The local copy of available is widened to favorite || isInquiry || available while the
        // field keeps its set value. Example: favorite false, isInquiry true and available false
        // give true, so both texts become GONE; all three false give VISIBLE.
        if ((dirtyFlags & 0x1bL) != 0) {

                if (favoriteReadProductHelperIsInquiry) {
                        available = true;
                }

            if ((dirtyFlags & 0x1bL) != 0) {
                if (available) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // read (favorite || product.isInquiry() || available) ? View.GONE : View.VISIBLE
            favoriteAndroidViewViewGONEAndroidViewViewVISIBLE = ((available) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x14 is listener or full rebind; a null listener removes the button's click
        // handler.
        if ((dirtyFlags & 0x14L) != 0) {

            this.button.setOnClickListener(clickListenerEtNullAndroidViewViewOnClickListener);
        }
        // Applies the same hide rule to nameText and valueText, so they always share one
        // visibility.
        if ((dirtyFlags & 0x1bL) != 0) {

            this.nameText.setVisibility(favoriteAndroidViewViewGONEAndroidViewViewVISIBLE);
            this.valueText.setVisibility(favoriteAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // These writes depend only on the product, so a change to favorite, available or the
            // listener alone leaves the image, label, summary and footer untouched.
            app.api.payload.ViewBindings.bindImage(this.imageView, productImagesGetProductImage0DbProductImage0WebpOrThumbnail, false, productIsBundle, 0);
            this.labelText.setVisibility(availableAndroidViewViewGONEAndroidViewViewVISIBLE);
            app.api.payload.ViewBindings.bindProductSummaryOr(this.extraText, product, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, productName);
        }
    }

    /**
     * Forwards clicks to the listener last set; executeBindings calls setListener only with a
     * non-null listener, so onClick always has a target once installed.
     */
    public static class ProductItemClickWrapper implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener mListener;

        public ProductItemClickWrapper setListener(android.view.View.OnClickListener listener) {
            mListener = listener;
            return (listener == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view0) {
            mListener.onClick(view0);
        }
    }


}
