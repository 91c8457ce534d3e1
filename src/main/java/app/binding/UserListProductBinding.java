/*
 * Binds one entry of a user's list: check box, product image, title, stock subtitle, quantity
 * count, price, and arrow and badge images, plus a currency and a checked flag set from outside.
 * It observes two objects: the entry in slot 0, set by setUserListProduct, and the entry's product
 * in slot 1, re-registered during each pass that reads it, so changes to either redraw the row.
 * The check box is bound both ways: executeBindings pushes the entry's checked state into it, and
 * mCheckedChangeListener writes user toggles back to the entry. Dirty bits are 0x1 entry, 0x2
 * product change, 0x4 listener, 0x8 checked flag, 0x10 currency, 0x20 and 0x40 entry field
 * changes, and 0x80 full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import me.codeline.toothpick.data.model.lists.UserListProduct;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductImage;
import me.codeline.toothpick.data.model.user.Currency;

public class UserListProductBinding extends UserListProductItemBinding2 {

    private static final IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; all nine come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private UserListClickWrapper mOnClickImpl;
    /**
     * The write-back half of the check box binding. It is installed only on a full rebind and
     * reads the entry at call time, so it follows later setUserListProduct calls; with no entry
     * the toggle is dropped.
     */
    private InverseBindingListener mCheckedChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the check box state back to the bound item
            boolean userListProductItemChecked = checkBox.isChecked();
            UserListProduct userListProduct = UserListProductBinding.this.userListProduct;
            if ((userListProduct != null ? true : false)) {
                userListProduct.setChecked(userListProductItemChecked);
            }
        }
    };
    private long mDirtyFlags = -1L;


    public UserListProductBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private UserListProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observer slots: 0 for the entry and 1 for its product.
        super(bindingComponent, root, 2
                , (android.widget.CheckBox) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
        );
        this.checkBox.setTag(null);
        this.logoImage.setTag(null);
        this.badgeImage.setTag(null);
        this.arrowImage.setTag(null);
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the full-rebind bit. It is part of every mask in executeBindings and is the
            // only bit that installs the two-way check box listener.
            mDirtyFlags = 0x80L;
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
        if (46 == variableId) {
            setCurrency((Currency) variable);
        }
        else if (84 == variableId) {
            // The primitive cast unboxes the argument, so null for the checked id throws
            // NullPointerException.
            setChecked((boolean) variable);
        }
        else if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (103 == variableId) {
            setUserListProduct((UserListProduct) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setCurrency(Currency currency) {
        this.currency = currency;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }


    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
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
    public void setUserListProduct(UserListProduct userListProduct) {
        // Registering before storing moves the slot 0 observer to the new entry; a null entry just
        // removes it.
        updateRegistration(0, userListProduct);
        this.userListProduct = userListProduct;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserListProduct((UserListProduct) object, fieldId);
            case 1:
                return onChangeUserListProductProduct((Product) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserListProduct(UserListProduct UserListProduct, int fieldId) {
        // Field id 0 marks the whole entry dirty. Id 33 sets 0x20, which only the bindings that
        // use isChecked test, and id 138 sets 0x40, which only the quantity bindings test. Any
        // other id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 138) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;

    }

    private boolean onChangeUserListProductProduct(Product UserListProductProduct, int fieldId) {
        // A change on the entry's product sets 0x2, which rebinds the product fields and the price
        // but not the check box or quantity.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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
        UserListProduct userListProduct = this.userListProduct;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean checked = this.checked;
        Currency currency = this.currency;

        boolean userListProductChecked = false;
        float containerAndroidViewViewContentContainerAndroidViewViewIntAlphaAndroidViewViewFloatHidden05FloatVisible10 = 0f;
        java.lang.String productImagesThumbnail = null;
        boolean userListProductProductAvailable = false;
        boolean userListProductProductIsBundle = false;
        Product userListProductProduct = null;
        java.lang.String productName = null;
        int userListProductProductAvailableAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        ArrayList<ProductImage> productImages = null;
        java.lang.String quantityIntConvert = null;
        ProductImage productImagesGetProductImage0 = null;
        UserListClickWrapper clickListenerEtNullAndroidViewViewOnClickListener = null;
        int productQuantityIntQuantityConvert11MAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int checkedAndroidViewViewGONEAndroidViewViewVISIBLE = 0;


        // 0xf7 is every bit except the checked flag 0x8, so a change to that flag alone skips all
        // reads of the entry and its product.
        if ((dirtyFlags & 0xf7L) != 0) {

            // 0xa5 includes the listener bit because the badge and arrow clickable state also
            // depends on isChecked. A null entry counts as unchecked.
            if ((dirtyFlags & 0xa5L) != 0) {
                // read userListProduct.isChecked()
                userListProductChecked = ((userListProduct) != null) ? (userListProduct.isChecked()) : (false);
                // Example: isChecked true gives a checked box at alpha 1.0; false gives an empty
                // box at 0.5.
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (userListProductChecked) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                    // unchecked items are dimmed
                    containerAndroidViewViewContentContainerAndroidViewViewIntAlphaAndroidViewViewFloatHidden05FloatVisible10 = ((userListProductChecked) ? 1.0f : 0.5f);
                }
            }
            // 0x93 includes the currency bit because the price needs the product too. Reading the
            // product here also points observer slot 1 at it, or clears the slot when the entry or
            // its product is null.
            if ((dirtyFlags & 0x93L) != 0) {

                // read userListProduct.getProduct()
                userListProductProduct = ((userListProduct) != null) ? (userListProduct.getProduct()) : (null);
                updateRegistration(1, userListProductProduct);


                // 0x83 limits the product field reads to entry, product or full changes, so a
                // currency-only change leaves the image, title, subtitle and arrow state alone.
                if ((dirtyFlags & 0x83L) != 0) {

                        if (userListProductProduct != null) {
                            userListProductProductAvailable = userListProductProduct.isInStock();
                            productName = userListProductProduct.getName();
                            productImages = userListProductProduct.getImages();
                            userListProductProductIsBundle = userListProductProduct.isBundle();
                        }


                    if (userListProductProductAvailable) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                    // read userListProductProductAvailable ? View.GONE : View.VISIBLE
                    userListProductProductAvailableAndroidViewViewGONEAndroidViewViewVISIBLE = ((userListProductProductAvailable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read productImages.get(0)
                    if (productImages != null) {
                        // getFromList returns null instead of throwing when the index is outside
                        // the list, so an empty image list leaves the thumbnail null.
                        productImagesGetProductImage0 = androidx.databinding.ViewDataBinding.getFromList(productImages, 0);
                    }


                    // read productImages.get(0).getThumbnail()
                    productImagesThumbnail = (productImagesGetProductImage0 != null) ? productImagesGetProductImage0.getThumbnail() : null;
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                // A null entry counts as quantity 0, so the count shows "0" and the arrow stays
                // visible. Example: quantity 1 shows "1" and hides the arrow; quantity 3 shows "3"
                // and keeps it visible.
                int userListProductQuantity = ((userListProduct != null) ? (userListProduct.getQuantity()) : (0));
                // read String.valueOf(userListProduct.quantity)
                quantityIntConvert = java.lang.String.valueOf(userListProductQuantity);

                if (userListProductQuantity == 1) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                // read userListProduct.quantity == 1 ? View.GONE : View.VISIBLE
                productQuantityIntQuantityConvert11MAndroidViewViewGONEAndroidViewViewVISIBLE = ((userListProductQuantity == 1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            }
        }
        // The wrapper is built once and retargeted; with a null listener the local stays null, so
        // the check box, badge and arrow lose their click handler.
        if ((dirtyFlags & 0xa5L) != 0) {

            if ((clickListener) != (null)) {
                if (mOnClickImpl == null) {
                    mOnClickImpl = new UserListClickWrapper();
                }
                clickListenerEtNullAndroidViewViewOnClickListener = mOnClickImpl.setListener(clickListener);
            }
        }
        // The externally set checked flag hides priceText: true gives GONE, false gives VISIBLE.
        // It is separate from the entry's own isChecked.
        if ((dirtyFlags & 0x88L) != 0) {

                if ((dirtyFlags & 0x88L) != 0) {
                    if (checked) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read checked ? View.GONE : View.VISIBLE
                checkedAndroidViewViewGONEAndroidViewViewVISIBLE = ((checked) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, userListProductChecked);
            // setAlpha exists only from API level 11, so older platforms skip the dimming.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                this.container.setAlpha(containerAndroidViewViewContentContainerAndroidViewViewIntAlphaAndroidViewViewFloatHidden05FloatVisible10);
            }
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // Mask 0x84 is listener or full rebind; the check box gets the wrapper or null.
            this.checkBox.setOnClickListener(clickListenerEtNullAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // With null for the plain change listener, user toggles are reported only through
            // mCheckedChangeListener, which writes them back to the entry.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, null, mCheckedChangeListener);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            app.api.payload.ViewBindings.bindImage(this.logoImage, productImagesThumbnail, false, userListProductProductIsBundle, 0);
            this.arrowImage.setEnabled(userListProductProductAvailable);
            this.subtitleText.setVisibility(userListProductProductAvailableAndroidViewViewGONEAndroidViewViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, productName);
        }
        if ((dirtyFlags & 0xa5L) != 0) {

            // setOnClick installs the listener and then sets clickable to the entry's checked
            // state, so badge and arrow accept taps only on checked rows.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.badgeImage, clickListenerEtNullAndroidViewViewOnClickListener, userListProductChecked);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.arrowImage, clickListenerEtNullAndroidViewViewOnClickListener, userListProductChecked);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The quantity rule owns the arrow's visibility, while its enabled state above follows
            // stock.
            this.arrowImage.setVisibility(productQuantityIntQuantityConvert11MAndroidViewViewGONEAndroidViewViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, quantityIntConvert);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.priceText.setVisibility(checkedAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        // The price is rebound on entry, product, currency or full changes, and receives a null
        // product when the entry is null.
        if ((dirtyFlags & 0x93L) != 0) {

            app.api.payload.ViewBindings.bindFirstPrice(this.priceText, userListProductProduct, currency);
        }
    }

    /**
     * Forwards clicks to the listener last set; executeBindings calls setListener only with a
     * non-null listener, so onClick always has a target once installed.
     */
    public static class UserListClickWrapper implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener mListener;

        public UserListClickWrapper setListener(android.view.View.OnClickListener listener) {
            mListener = listener;
            return (listener == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view0) {
            mListener.onClick(view0);
        }
    }


}
