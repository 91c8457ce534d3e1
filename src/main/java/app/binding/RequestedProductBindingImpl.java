/*
 * Binds a requested-product card: its image, title, supplier name, quantity, sale labels and an
 * add-to-cart button. The button's text, visibility and enabled state come from the product, its
 * stock status and a CartViewModel2 presenter's processing flag. Dirty bits are 0x1 for the
 * product, 0x2 for the supplier, 0x4 for the presenter, 0x8 for the requested product, 0x10 for
 * the listener, 0x40 for presenter property 97 and 0x80 for everything. executeBindings works in
 * stages and records each branch it takes as a bit above 0x80 in its local copy. Later stages test
 * those markers (0x1000, 0x80000, 0x2000000, 0x100000, 0x400000, 0x800000) to decide what still
 * has to be computed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;

import adapters.BindingAdapters;
import app.viewmodel.detail.CartViewModel2;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductImage;
import me.codeline.toothpick.data.model.product.RequestedProduct;
import me.codeline.toothpick.data.model.supplier.Supplier;

public class RequestedProductBindingImpl extends RequestedProductBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The sale label is reached through slot 8 by id rather than by a binding tag.
        sViewsWithIds.put(R.id.discounted_label, 8);
    }

    private long mDirtyFlags = -1L;

    public RequestedProductBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fills a 9-slot array; the 3 passed to the base class is the number of observed local ids
        // (product 0, supplier 1, presenter 2).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RequestedProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.addToCartButton.setTag(null);
        this.oldPriceText.setTag(null);
        this.discountText.setTag(null);
        this.quantityText.setTag(null);
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.brandText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask used in executeBindings.
            mDirtyFlags = 0x80L;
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
     * Variable ids 96 and 103 route to the listener and requested-product setters; the presenter
     * cannot be set this way, and unknown ids return false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (103 == variableId) {
            setRequestedProduct((me.codeline.toothpick.data.model.product.RequestedProduct) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setRequestedProduct(me.codeline.toothpick.data.model.product.RequestedProduct RequestedProduct) {
        // The requested product itself is not registered for observation; only the Product and
        // Supplier reached through it are registered, during executeBindings.
        this.requestedProduct = RequestedProduct;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((me.codeline.toothpick.data.model.product.Product) object, fieldId);
            case 1 :
                return onChangeSupplier((me.codeline.toothpick.data.model.supplier.Supplier) object, fieldId);
            case 2 :
                return onChangeSelection((CartViewModel2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduct(me.codeline.toothpick.data.model.product.Product Product, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSupplier(me.codeline.toothpick.data.model.supplier.Supplier Supplier, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change marks 0x4 and property 97 marks 0x40; both bits are in 0xcd, the mask
     * for the processing, blocked and enabled stages.
     */
    private boolean onChangeSelection(CartViewModel2 Selection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags together keeps changes made during this pass for the next
        // one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RequestedProduct requestedProduct = this.requestedProduct;
        View.OnClickListener clickListener = this.clickListener;
        CartViewModel2 presenter = this.presenter;
        Product product;
        boolean inCart;
        boolean hasProduct;
        int saleVisibility;
        String imageUrl;
        String supplierName;
        String productName;
        // Each evaluated condition also marks the branch it took in the dirty flags.
        if ((dirtyFlags & 0x8bL) != 0L) {
            if (requestedProduct != null) {
                product = requestedProduct.getProduct();
            } else {
                product = null;
            }
            // Observation follows the current product; a null product unregisters local id 0.
            updateRegistration(0, product);
            long productFlags = dirtyFlags & 0x89L;
            if (productFlags != 0L) {
                ArrayList<ProductImage> images;
                boolean discounted;
                if (product != null) {
                    images = product.getImages();
                    discounted = product.isDiscounted();
                    inCart = product.isInCart();
                } else {
                    images = null;
                    discounted = false;
                    inCart = false;
                }
                if (productFlags != 0L) {
                    dirtyFlags |= discounted ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0x89L) != 0L) {
                    if (inCart) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                hasProduct = product != null;
                // 0x1089 adds the not-processing marker 0x1000, so whether a product exists is
                // recorded both here and again in the presenter-only path below.
                if ((dirtyFlags & 0x1089L) != 0L) {
                    if (hasProduct) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x89L) != 0L) {
                    if (hasProduct) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                ProductImage image;
                if (images != null) {
                    // Only the first image is used.
                    image = images.get(0);
                } else {
                    image = null;
                }
                if (discounted) {
                    saleVisibility = View.VISIBLE;
                } else {
                    saleVisibility = View.GONE;
                }
                imageUrl = image != null ? image.getImageUrl() : null;
            } else {
                imageUrl = null;
                saleVisibility = 0;
                hasProduct = false;
                inCart = false;
            }
            Supplier supplier;
            if (product != null) {
                supplier = product.getSupplier();
            } else {
                supplier = null;
            }
            updateRegistration(1, supplier);
            // Supplier changes (0x2) also reach this line through 0x8b, so the brand text follows
            // the supplier's own updates.
            supplierName = supplier != null ? supplier.getName() : null;
            // The title depends only on the requested product or everything (0x88); a change
            // inside the Product alone does not refresh it.
            productName = (dirtyFlags & 0x88L) != 0L && requestedProduct != null ? requestedProduct.getProductName() : null;
        } else {
            product = null;
            imageUrl = null;
            supplierName = null;
            productName = null;
            saleVisibility = 0;
            hasProduct = false;
            inCart = false;
        }
        // 0xcd covers everything, property 97, the requested product, the presenter and the
        // product. A null presenter counts as not processing.
        long processingFlags = dirtyFlags & 0xcdL;
        boolean processing;
        if (processingFlags != 0L) {
            if (presenter != null) {
                processing = presenter.isProcessing();
            } else {
                processing = false;
            }
            if (processingFlags != 0L) {
                if (processing) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            processing = false;
        }
        // When not processing, the product is fetched again so that a pass triggered only by the
        // presenter still knows whether there is a product and whether it is in the cart.
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (requestedProduct != null) {
                product = requestedProduct.getProduct();
            }
            updateRegistration(0, product);
            hasProduct = product != null;
            if ((dirtyFlags & 0x1089L) != 0L) {
                if (hasProduct) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x89L) != 0L) {
                if (hasProduct) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        }
        // The button is available only when the product is present (marker 0x2000000) and the
        // status equals AVAILABLE; a null requested product compares status 0.
        boolean available = (dirtyFlags & 0x2000000L) != 0L
                && (requestedProduct != null ? requestedProduct.getStatus() : 0)
                == RequestedProduct.ProductStatus.AVAILABLE.getValue();
        // inCart is read again only when a product exists (marker 0x80000); otherwise it keeps the
        // value from the first stage.
        if ((dirtyFlags & 0x80000L) != 0L) {
            if (product != null) {
                inCart = product.isInCart();
            }
            if ((dirtyFlags & 0x89L) != 0L) {
                if (inCart) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }
        boolean blocked;
        String buttonText;
        // At this point blocked means the product is already in the cart. The button text is fixed
        // here, before processing is folded in, so a processing product not in the cart still
        // reads add_to_cart while disabled.
        if ((dirtyFlags & 0x1089L) != 0L) {
            if (hasProduct) {
                blocked = inCart;
            } else {
                blocked = false;
            }
            if ((dirtyFlags & 0x89L) != 0L) {
                dirtyFlags |= blocked ? 0x8000L : 0x4000L;
            }
            buttonText = (dirtyFlags & 0x89L) != 0L
                    ? blocked ? addToCartButton.getResources().getString(R.string.in_cart)
                    : addToCartButton.getResources().getString(R.string.add_to_cart) : null;
        } else {
            buttonText = null;
            blocked = false;
        }
        long availabilityFlags = dirtyFlags & 0x89L;
        int buttonVisibility;
        // A missing product hides the button whatever its status; for example, status AVAILABLE
        // with a product present makes it visible.
        if (availabilityFlags != 0L) {
            if (!hasProduct) {
                available = false;
            }
            if (availabilityFlags != 0L) {
                dirtyFlags |= available ? 0x200L : 0x100L;
            }
            if (!available) {
                buttonVisibility = View.GONE;
            } else {
                buttonVisibility = View.VISIBLE;
            }
        } else {
            buttonVisibility = 0;
        }
        long blockedFlags = dirtyFlags & 0xcdL;
        if (blockedFlags != 0L) {
            // Processing blocks the button in addition to the in-cart state.
            if (processing) {
                blocked = true;
            }
            if (blockedFlags != 0L) {
                if (blocked) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            blocked = false;
        }
        int requestedQuantity;
        boolean disabled;
        // 0x500000 is the not-blocked marker or the not-in-cart marker. When not blocked,
        // canAddToCart decides disabled, and a null requested product counts as disabled. When not
        // in the cart, the requested quantity is read.
        if ((0x500000L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x100000L) != 0L) {
                disabled = !(requestedProduct != null ? requestedProduct.canAddToCart() : false);
            } else {
                disabled = false;
            }
            if ((dirtyFlags & 0x400000L) != 0L && requestedProduct != null) {
                requestedQuantity = requestedProduct.getQuantity();
            } else {
                requestedQuantity = 0;
            }
        } else {
            requestedQuantity = 0;
            disabled = false;
        }
        // The in-stock count is read only when the product is in the cart (marker 0x800000).
        int inStockCount = (dirtyFlags & 0x800000L) != 0L && product != null ? product.getInStockCount(false) : 0;
        long enabledFlags = dirtyFlags & 0xcdL;
        boolean buttonEnabled;
        if (enabledFlags != 0L) {
            // For example, a product not in the cart with canAddToCart true and no processing
            // gives disabled false, so the button is enabled; any processing forces disabled true.
            if (blocked) {
                disabled = true;
            }
            if (enabledFlags != 0L) {
                dirtyFlags |= disabled ? 0x800L : 0x400L;
            }
            buttonEnabled = !disabled;
        } else {
            buttonEnabled = false;
        }
        long textFlags = dirtyFlags & 0x89L;
        // When the product is in the cart the quantity text shows the in-stock count, and
        // otherwise the requested quantity; for example, inCart with a count of 5 shows "5".
        String quantity = textFlags != 0L ? String.valueOf(inCart ? inStockCount : requestedQuantity) : null;
        if ((dirtyFlags & 0xcdL) != 0L) {
            addToCartButton.setEnabled(buttonEnabled);
        }
        // 0x90 rebinds the listener on a listener change or when everything changed; it is not
        // wrapped, so a null listener clears it.
        if ((0x90L & dirtyFlags) != 0L) {
            addToCartButton.setOnClickListener(clickListener);
        }
        if (textFlags != 0L) {
            TextViewBindingAdapter.setText(addToCartButton, buttonText);
            addToCartButton.setVisibility(buttonVisibility);
            oldPriceText.setVisibility(saleVisibility);
            discountText.setVisibility(saleVisibility);
            TextViewBindingAdapter.setText(quantityText, quantity);
            // Both sale labels share one visibility: VISIBLE when the product is discounted, GONE
            // otherwise.
            BindingAdapters.loadImage(imageView, imageUrl, false, false, 0);
        }
        if ((0x8bL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(brandText, supplierName);
        }
        // The price text is the holder's (its price binding); the card's title is the product's name.
        if ((dirtyFlags & 0x88L) != 0L) {
            TextViewBindingAdapter.setText(titleText, productName);
        }
    }
}
