/*
 * Binds one cart row's views to a CartProduct, a click listener and a Currency using the androidx
 * data-binding dirty-flag scheme. Setters and observed-field callbacks OR bits into mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the lock and
 * updates only the views whose inputs are marked: 0x1 for the cart product, 0x2 for its nested
 * Product, 0x4 for the listener, 0x20 for the currency and 0x40 for everything. The CartProduct is
 * observed under local field id 0 and its Product under id 1, so changes made inside either one
 * also trigger a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;

import adapters.BindingAdapters;
import me.codeline.toothpick.data.model.cart.CartProduct;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductImage;
import me.codeline.toothpick.data.model.user.Currency;

public class CartItemBindingImpl extends CartItemBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives layout ids for views reached by id rather than by binding tag, paired with their slots
     * (9 to 11) in the array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.firebase.ui.auth.R.id.image, 9);
        sViewsWithIds.put(me.codeline.toothpick.R.id.barrier, 10);
        sViewsWithIds.put(me.codeline.toothpick.R.id.plus_minus_container, 11);
    }
    /**
     * Delegating wrapper reused across passes; it is created lazily the first time a non-null
     * listener has to be bound.
     */
    private ClickHandler mClickListener;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true before the first pass.
     * It is always read and written under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    private final ImageView imageView;

    public CartItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 12-slot array (indexes 0 to 11) from the view tree; the private
        // constructor then casts each slot to the view type the base class expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CartItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local field ids this binding uses with
        // updateRegistration: 0 for the CartProduct and 1 for the Product.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.Barrier) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageButton) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[9]
                , (android.widget.ImageButton) bindings[6]
                , (android.widget.ImageButton) bindings[8]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.deleteButton.setTag(null);
        this.oldPriceText.setTag(null);
        // The image view is kept in this class's own field because the base constructor takes no
        // ImageView.
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.minusButton.setTag(null);
        this.plusButton.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: any pending bits are replaced by 0x40, which is
            // part of every mask tested in executeBindings, so all views refresh.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes the numeric variable ids 103, 96 and 46 to the typed setters. Any other id returns
     * false and changes nothing; setRemovable and setSelectable cannot be reached this way.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (103 == variableId) {
            setCartProduct((me.codeline.toothpick.data.model.cart.CartProduct) variable);
        }
        else if (96 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (46 == variableId) {
            setCurrency((me.codeline.toothpick.data.model.user.Currency) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCartProduct(me.codeline.toothpick.data.model.cart.CartProduct CartProduct) {
        // Moves the observer on local id 0 to the new CartProduct, so later changes inside it
        // arrive through onFieldChange; passing null stops observing.
        updateRegistration(0, CartProduct);
        this.cartProduct = CartProduct;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setRemovable(boolean var) {
        this.isRemovable = var;
    }
    @Override
    public void setSelectable(boolean var) {
        this.isSelectable = var;
    }
    @Override
    public void setCurrency(me.codeline.toothpick.data.model.user.Currency Currency) {
        // The Currency is not registered for observation, so only passing a new value through this
        // setter marks 0x20.
        this.currency = Currency;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId identifies which observed object changed. A true return makes the base
        // class schedule a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCartProduct((me.codeline.toothpick.data.model.cart.CartProduct) object, fieldId);
            case 1 :
                return onChangeProduct((me.codeline.toothpick.data.model.product.Product) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCartProduct(me.codeline.toothpick.data.model.cart.CartProduct CartProduct, int fieldId) {
        // Field id 0 means the whole object changed; a notification for any single property is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProduct(me.codeline.toothpick.data.model.product.Product Product, int fieldId) {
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
        long dirtyFlags;
        // Copying and clearing the flags together means a setter that runs during this pass marks
        // bits for the next pass instead of having them lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CartProduct cartProduct = this.cartProduct;
        View.OnClickListener clickListener = this.clickListener;
        Currency currency = this.currency;
        ClickHandler clickHandler = null;
        String quantity;
        boolean hasDiscount;
        float discountRate;
        int discountVisibility;
        float priceTextSize;
        float subTotal;
        String imageUrl;
        String productName;
        boolean isBundle;
        // Each evaluated condition also marks the branch it took in the dirty flags.
        if ((0x63L & dirtyFlags) != 0L) {
            boolean discounted = true;
            if ((dirtyFlags & 0x43L) != 0L) {
                Product product;
                if (cartProduct != null) {
                    product = cartProduct.getProduct();
                } else {
                    product = null;
                }
                // Registers the current Product under id 1 on every such pass, so observation
                // follows whatever product the cart item holds now; a null product unregisters it.
                updateRegistration(1, product);
                ArrayList<ProductImage> images;
                if (product != null) {
                    productName = product.getName();
                    images = product.getImages();
                    isBundle = product.isBundle();
                } else {
                    productName = null;
                    images = null;
                    isBundle = false;
                }
                ProductImage image;
                if (images != null) {
                    // Only the first image's URL is used.
                    image = images.get(0);
                } else {
                    image = null;
                }
                if (image != null) {
                    imageUrl = image.getImageUrl();
                } else {
                    imageUrl = null;
                }
            } else {
                productName = null;
                imageUrl = null;
                isBundle = false;
            }
            // The price inputs are needed when the cart item, the currency or everything changed
            // (0x61).
            if ((dirtyFlags & 0x61L) != 0L) {
                if (cartProduct != null) {
                    subTotal = cartProduct.getSubTotal();
                    discountRate = cartProduct.getDiscountRate();
                } else {
                    subTotal = 0.0F;
                    discountRate = 0.0F;
                }
                // The rate is compared exactly with 0. For example, a rate of 0 leaves discounted
                // false, which hides oldPriceText, removes the strike-through and uses the body
                // text size for the price.
                if (discountRate == 0.0F) {
                    discounted = false;
                }
                if ((dirtyFlags & 0x41L) != 0L) {
                    if (discounted) {
                        // These branch-marker bits exist only in the local copy. None of the later
                        // masks (0x41, 0x43, 0x44, 0x61) includes them, so they do not change
                        // which views are updated.
                        dirtyFlags |= 0x100L | 0x400L;
                    } else {
                        dirtyFlags |= 0x80L | 0x200L;
                    }
                }
                if ((dirtyFlags & 0x61L) != 0L) {
                    dirtyFlags |= discounted ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x41L) != 0L) {
                    discountVisibility = discounted ? View.VISIBLE : View.GONE;
                    hasDiscount = discounted;
                } else {
                    discountVisibility = 0;
                    hasDiscount = false;
                }
                // The caption dimension applies when discounted and the body dimension otherwise;
                // the value is only used by the 0x61 price update below.
                priceTextSize = discounted
                        ? priceText.getResources().getDimension(me.codeline.toothpick.R.dimen.text_caption_size)
                        : priceText.getResources().getDimension(me.codeline.toothpick.R.dimen.text_body_size);
            } else {
                priceTextSize = 0.0F;
                discountVisibility = 0;
                subTotal = 0.0F;
                discountRate = 0.0F;
                hasDiscount = false;
            }
            if ((dirtyFlags & 0x41L) != 0L) {
                // A null cart product shows the quantity as "0", not as empty text.
                quantity = String.valueOf(cartProduct != null ? cartProduct.getQuantity() : 0);
            } else {
                quantity = null;
            }
        } else {
            quantity = null;
            imageUrl = null;
            productName = null;
            discountVisibility = 0;
            discountRate = 0.0F;
            subTotal = 0.0F;
            isBundle = false;
            priceTextSize = 0.0F;
            hasDiscount = false;
        }
        // The click listeners are rebound when the listener or everything changed (0x44).
        long listenerFlags = dirtyFlags & 0x44L;
        if (listenerFlags != 0L && clickListener != null) {
            ClickHandler handler = mClickListener;
            if (handler == null) {
                handler = new ClickHandler();
                mClickListener = handler;
            }
            // The single wrapper keeps its identity across passes while its delegate changes. If
            // clickListener is null, clickHandler stays null and the four views below have their
            // listeners cleared.
            clickHandler = handler.setListener(clickListener);
        }
        long priceFlags = dirtyFlags & 0x61L;
        if (listenerFlags != 0L) {
            // All four views share one handler, so the caller's listener has to tell them apart by
            // the View it receives.
            rootLayout.setOnClickListener(clickHandler);
            deleteButton.setOnClickListener(clickHandler);
            minusButton.setOnClickListener(clickHandler);
            plusButton.setOnClickListener(clickHandler);
        }
        if ((0x41L & dirtyFlags) != 0L) {
            // These updates depend only on the cart item (0x41), so a change of currency alone
            // leaves them alone.
            oldPriceText.setVisibility(discountVisibility);
            BindingAdapters.setStrikeThrough(priceText, hasDiscount);
            TextViewBindingAdapter.setText(quantityText, quantity);
        }
        if (priceFlags != 0L) {
            TextView view = oldPriceText;
            // oldPriceText gets discountRate at the body size and priceText gets subTotal at
            // priceTextSize. Both use the current currency and are redrawn when it changes,
            // because 0x20 is part of 0x61.
            BindingAdapters.setPrice(view, discountRate,
                    view.getResources().getDimension(me.codeline.toothpick.R.dimen.text_body_size), currency,
                    false, false, null, null);
            BindingAdapters.setPrice(priceText, subTotal, priceTextSize, currency, false, false, null, null);
        }
        if ((dirtyFlags & 0x43L) != 0L) {
            // A missing image passes a null URL through to loadImage, together with the bundle
            // flag.
            BindingAdapters.loadImage(imageView, imageUrl, false, isBundle, 0);
            TextViewBindingAdapter.setText(nameText, productName);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;
        public ClickHandler setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            // Returning null for a null listener lets the caller hand the result straight to
            // setOnClickListener to clear it.
            return listener == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
