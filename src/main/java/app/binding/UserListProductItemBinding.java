/*
 * Binds one user-list row to a UserListProduct, its nested Product, a currency, a selected flag
 * and a click listener. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind, and property changes on the list product or its product arrive through onFieldChange and
 * set bits as well. executeBindings takes and clears the bits under the lock, derives image,
 * title, stock, quantity and price values only for the groups whose bits are set, then writes just
 * those groups to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.api.payload.ViewBindings;

import java.util.ArrayList;

import me.codeline.library.core.widget.swipe.CLSwipeLayout;
import me.codeline.toothpick.data.model.lists.UserListProduct;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductImage;
import me.codeline.toothpick.data.model.user.Currency;

@SuppressWarnings("unchecked")
public class UserListProductItemBinding extends CartItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps two layout ids to binding slots 10 and 11 so mapBindings finds those views by id; slot
     * 10 is cast to the LinearLayout and slot 11 to the fourth ImageView passed to the superclass.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(me.codeline.toothpick.R.id.container, 10);
        viewIds.put(me.codeline.toothpick.R.id.imageView12, 11);
    }
    /**
     * Created on the first bind with a non-null listener and reused afterwards, so later listener
     * changes update this same instance.
     */
    private UserListProductItemBinding.ClickForwarder mClickListenerClickForwarder;

    public UserListProductItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings  (bindingComponent, root, 12, includes, viewIds));
    }
    private UserListProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 observes the UserListProduct and slot 1 its Product,
        // matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[10]
            , (CardView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (ImageView) bindings[11]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (CLSwipeLayout) bindings[0]
            , (TextView) bindings[6]
            );
        // Clears the tags of the ten views found by tag (slots 0 to 9); the two views found by id
        // need no clearing.
        this.cardView.setTag(null);
        this.productImage.setTag(null);
        this.thumbnail.setTag(null);
        this.badgeImage.setTag(null);
        this.contentLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.actionText.setTag(null);
        this.swipeLayout.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x40 and schedules the first
        // full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 falls inside every mask that executeBindings tests (0x73, 0x53, 0x43, 0x61,
                // 0x44, 0x48), so this bit alone rebinds every view group.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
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
        // Dispatches by variable id: 46 currency, 84 selected, 96 click listener, 103 list
        // product; any other id returns false, and a null value for id 84 throws
        // NullPointerException when unboxed.
        boolean variableSet = true;
        if (46 == variableId) {
            setCurrency((Currency) variable);
        }
        else if (84 == variableId) {
            setSelected((boolean) variable);
        }
        else if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (103 == variableId) {
            setProduct((UserListProduct) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCurrency(Currency Currency) {
        // Bit 0x10 falls in mask 0x53, so a currency change re-reads the product and re-runs
        // bindFirstPrice without touching the image or the title.
        this.mCurrency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        // Bit 0x8 only affects price visibility through mask 0x48: true hides priceText with GONE,
        // false shows it.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setProduct(UserListProduct Product) {
        // Registers the new value in observer slot 0 before storing it, which drops the old
        // registration and routes the new object's property changes to onFieldChange case 0.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is the Product registered during executeBindings; returning true makes
        // ViewDataBinding request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeListProduct((UserListProduct) object, fieldId);
            case 1 :
                return onChangeProduct((Product) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListProduct(UserListProduct Product, int fieldId) {
        // Field id 0 means any property may have changed, so the whole list-product group is
        // dirtied; field 138 only dirties the quantity group through 0x20, which mask 0x61 covers.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProduct(Product Product, int fieldId) {
        // Only a change reported with field id 0 counts, and it dirties 0x2, which refreshes
        // image, title, stock and price but not quantity.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // Dirty bits: 0x1 list product, 0x2 its product, 0x4 click listener, 0x8 selected,
    // 0x10 currency, 0x20 list product field 138, 0x40 everything.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Setters that run after this snapshot set fresh bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserListProduct listProduct = this.mProduct;
        View.OnClickListener listener = this.mClickListener;
        boolean priceHidden = this.mSelected;
        Currency currentCurrency = this.mCurrency;
        UserListProductItemBinding.ClickForwarder forwarder = null;
        Product productProduct;
        boolean productHasDiscount;
        int stockVisibility;
        String imageUrl;
        int badgeVisibility;
        boolean productIsInStock;
        String productTitle;
        String quantityValue;
        if ((dirtyFlags & 0x73L) != 0) {
            // For example, setCurrency alone leaves 0x10, which passes 0x73 and 0x53, so the
            // product is read and re-registered, but fails 0x43 and 0x61.
            if ((dirtyFlags & 0x53L) != 0) {
                if (listProduct != null) {
                    productProduct = listProduct.getProduct();
                } else {
                    productProduct = null;
                }
                // Passing null unregisters slot 1, so a list product without a product stops
                // observing the previous one.
                this.updateRegistration(1, productProduct);
            } else {
                // Reached only on a change limited to 0x20; the null goes unused because 0x43 and
                // 0x53 are both skipped in that pass.
                productProduct = null;
            }
            if ((dirtyFlags & 0x43L) != 0) {
                ArrayList<ProductImage> images;
                if (productProduct != null) {
                    productIsInStock = productProduct.isInStock();
                    productTitle = productProduct.getTitle();
                    images = productProduct.getImages();
                    productHasDiscount = productProduct.hasDiscount();
                } else {
                    images = null;
                    productTitle = null;
                    productHasDiscount = false;
                    productIsInStock = false;
                }
                dirtyFlags |= productIsInStock ? 1024L : 512L;
                // 8 is View.GONE and 0 is View.VISIBLE, so the subtitle shows only when the
                // product is out of stock or missing.
                stockVisibility = productIsInStock ? 8 : 0;
                ProductImage productGetImage0;
                if (images != null) {
                    // Only the first image is shown; getFromList returns null for an empty list
                    // instead of throwing.
                    productGetImage0 = getFromList(images, 0);
                } else {
                    productGetImage0 = null;
                }
                imageUrl = productGetImage0 != null ? productGetImage0.getUrl() : null;
            } else {
                imageUrl = null;
                productTitle = null;
                stockVisibility = 0;
                productHasDiscount = false;
                productIsInStock = false;
            }
            if ((dirtyFlags & 0x61L) != 0) {
                int quantity;
                if (listProduct != null) {
                    quantity = listProduct.getQuantity();
                } else {
                    quantity = 0;
                }
                quantityValue = String.valueOf(quantity);
                // For example, quantity 3 shows the badge and sets actionText to "3", quantity 1
                // hides the badge, and a null list product gives "0" with the badge shown.
                boolean singleItem = quantity == 1;
                dirtyFlags |= singleItem ? 4096L : 2048L;
                badgeVisibility = singleItem ? 8 : 0;
            } else {
                quantityValue = null;
                badgeVisibility = 0;
            }
        } else {
            // Reached when only the listener or selected bits are set; these defaults are never
            // written, because each view group below is gated by a mask that is also clear.
            productProduct = null;
            imageUrl = null;
            productTitle = null;
            quantityValue = null;
            badgeVisibility = 0;
            stockVisibility = 0;
            productHasDiscount = false;
            productIsInStock = false;
        }
        // With a null listener the forwarder stays null, so the four views get a null click
        // listener and lose any earlier handler.
        if ((dirtyFlags & 0x44L) != 0 && listener != null) {
            UserListProductItemBinding.ClickForwarder clickForwarder = mClickListenerClickForwarder;
            if (clickForwarder == null) {
                clickForwarder = new UserListProductItemBinding.ClickForwarder();
                mClickListenerClickForwarder = clickForwarder;
            }
            forwarder = clickForwarder.setListener(listener);
        }
        int priceVisibility;
        if ((dirtyFlags & 0x48L) != 0) {
            dirtyFlags |= priceHidden ? 256L : 128L;
            priceVisibility = priceHidden ? 8 : 0;
        } else {
            priceVisibility = 0;
        }
        // Price text is rebound for list-product, product, currency or full changes, but not for
        // the selected flag, which only changes visibility.
        long priceFlags = dirtyFlags & 0x53L;
        if ((dirtyFlags & 0x44L) != 0) {
            this.cardView.setOnClickListener(forwarder);
            this.thumbnail.setOnClickListener(forwarder);
            this.badgeImage.setOnClickListener(forwarder);
            this.contentLayout.setOnClickListener(forwarder);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            ViewBindings.bindImage(this.productImage, imageUrl, false, productHasDiscount, 0);
            // The badge is disabled, not hidden, when the product is out of stock; its visibility
            // comes from the quantity group instead.
            this.badgeImage.setEnabled(productIsInStock);
            this.subtitleText.setVisibility(stockVisibility);
            TextBindingAdapter.setText(this.titleText, productTitle);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.badgeImage.setVisibility(badgeVisibility);
            TextBindingAdapter.setText(this.actionText, quantityValue);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.priceText.setVisibility(priceVisibility);
        }
        if (priceFlags != 0) {
            ViewBindings.bindFirstPrice(this.priceText, productProduct, currentCurrency);
        }
    }

    // Forwards clicks to the bound listener.
    public static class ClickForwarder implements View.OnClickListener {
        /**
         * executeBindings attaches this forwarder only after setListener has received a non-null
         * listener.
         */
        private View.OnClickListener listener;

        public UserListProductItemBinding.ClickForwarder setListener(View.OnClickListener value) {
            listener = value;
            // Returning null for a null listener makes the caller attach no forwarder rather than
            // one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            listener.onClick(view);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
