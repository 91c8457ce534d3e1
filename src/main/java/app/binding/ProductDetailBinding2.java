/*
 * Binds a product inquiry, a click listener and a currency onto a product detail layout. Each
 * setter stores its value, ORs a dirty bit under the instance lock and requests a rebind.
 * executeBindings then snapshots and clears those bits, derives display strings only for what
 * changed and writes them to the views. Null or empty brand, supplier and description text is
 * replaced by fixed fallback strings, and the quantity gets an x prefix. One reusable
 * ClickListenerWrapper forwards button clicks to the current listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.api.payload.ViewBindings;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.ProductInquiry;
import me.codeline.toothpick.data.model.user.Currency;

public class ProductDetailBinding2 extends ProductCurrencyBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.favorite_product_container, 8);
    }

    private ClickListenerWrapper mListenerImpl;
    // dirty bits: 1 product, 2 click listener, 4 currency, 8 invalidate all
    private long mPendingFlags = -1;

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a setter running during this pass sets its bit
        // afresh and triggers another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mPendingFlags;
            mPendingFlags = 0;
        }
        ProductInquiry product = this.product;
        android.view.View.OnClickListener clickListener = this.clickListener;
        Currency currency = this.currency;
        boolean descriptionMissing = true;
        boolean useDescriptionDefault = false;
        double referencePrice = 0.0;
        String title;
        String specification;
        String description;
        String referenceSupplier;
        boolean specificationNull;
        boolean descriptionNull;
        boolean supplierNull;
        String quantityText;
        // Mask 13 is product (1), currency (4) or invalidate-all (8); mask 9 narrows to product or
        // invalidate-all, the only cases that need the product's text fields re-read.
        if ((dirtyFlags & 13) != 0) {
            long productFlags = dirtyFlags & 9;
            if (productFlags != 0) {
                int quantity;
                if (product != null) {
                    title = product.getTitle();
                    specification = product.getSpecification();
                    quantity = product.getQuantity();
                    description = product.getDescription();
                    referenceSupplier = product.getReferenceSupplier();
                } else {
                    title = null;
                    specification = null;
                    description = null;
                    referenceSupplier = null;
                    // With a null product every later fallback applies, so the row shows the three
                    // not-available strings, a null title and x0 as quantity; a quantity of 3
                    // would give x3.
                    quantity = 0;
                }
                specificationNull = specification == null;
                String quantityValue = String.valueOf(quantity);
                descriptionNull = description == null;
                supplierNull = referenceSupplier == null;
                // The bit pairs 256/512, 1024/2048 and 4096/8192 mark specification, supplier and
                // description as non-null or null, so the isEmpty checks below run only on
                // non-null strings.
                if (productFlags != 0) {
                    if (specificationNull) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                if ((dirtyFlags & 9) != 0) {
                    if (descriptionNull) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }
                if ((dirtyFlags & 9) != 0) {
                    if (supplierNull) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
                quantityText = "x" + quantityValue;
            } else {
                quantityText = null;
                title = null;
                specification = null;
                description = null;
                referenceSupplier = null;
                descriptionNull = false;
                supplierNull = false;
                specificationNull = false;
            }
            // The price is re-read even when only the currency changed, since bindProductPrice
            // takes both; with a null product it stays 0.0.
            if (product != null) {
                referencePrice = product.getReferencePrice();
            }
        } else {
            quantityText = null;
            title = null;
            specification = null;
            description = null;
            referenceSupplier = null;
            descriptionNull = false;
            supplierNull = false;
            specificationNull = false;
        }
        ClickListenerWrapper listenerImpl;
        // The wrapper is created once and reused; only its target changes. A null listener leads
        // to the else branch, so the button's listener is cleared.
        if ((dirtyFlags & 10) != 0 && clickListener != null) {
            ClickListenerWrapper wrapper = mListenerImpl;
            if (wrapper == null) {
                wrapper = new ClickListenerWrapper();
                mListenerImpl = wrapper;
            }
            listenerImpl = wrapper.setListener(clickListener);
        } else {
            listenerImpl = null;
        }
        boolean descriptionEmpty = (dirtyFlags & 0x1000L) != 0 && description != null ? description.isEmpty() : false;
        boolean supplierEmpty;
        if ((dirtyFlags & 0x400L) != 0 && referenceSupplier != null) {
            supplierEmpty = referenceSupplier.isEmpty();
        } else {
            supplierEmpty = false;
        }
        boolean specificationEmpty = (dirtyFlags & 0x100L) != 0 && specification != null ? specification.isEmpty() : false;
        long textFlags = dirtyFlags & 9;
        // Null counts as empty for specification and supplier. descriptionMissing starts true and
        // takes the isEmpty result only for a non-null description, so both null and the empty
        // string select the description fallback.
        if (textFlags != 0) {
            if (specificationNull) {
                specificationEmpty = true;
            }
            if (supplierNull) {
                supplierEmpty = true;
            }
            if (!descriptionNull) {
                descriptionMissing = descriptionEmpty;
            }
            if (textFlags != 0) {
                dirtyFlags |= specificationEmpty ? 128 : 64;
            }
            if ((dirtyFlags & 9) != 0) {
                dirtyFlags |= supplierEmpty ? 32768 : 16384;
            }
            if ((dirtyFlags & 9) != 0) {
                dirtyFlags |= descriptionMissing ? 32 : 16;
            }
            useDescriptionDefault = descriptionMissing;
        } else {
            specificationEmpty = false;
            supplierEmpty = false;
        }
        long bindFlags = dirtyFlags & 9;
        String specificationText;
        String supplierText;
        String descriptionText;
        if (bindFlags != 0) {
            // Example: a specification of an empty string shows Brand not available, while a
            // non-empty supplier is shown unchanged.
            specificationText = specificationEmpty ? "Brand not available" : specification;
            supplierText = supplierEmpty ? "Supplier not available" : referenceSupplier;
            descriptionText = useDescriptionDefault ? "Description not available" : description;
        } else {
            specificationText = null;
            descriptionText = null;
            supplierText = null;
        }
        // Pairing: brand text goes to titleView, description to priceView, the x-prefixed quantity
        // to symbolView, supplier to rateView and the product title to labelView.
        if (bindFlags != 0) {
            TextBindingAdapter.setText(this.titleView, specificationText);
            TextBindingAdapter.setText(this.priceView, descriptionText);
            TextBindingAdapter.setText(this.symbolView, quantityText);
            TextBindingAdapter.setText(this.rateView, supplierText);
            TextBindingAdapter.setText(this.labelView, title);
        }
        if ((dirtyFlags & 10) != 0) {
            this.actionButton.setOnClickListener(listenerImpl);
        }
        // Price is rebound on any product, currency or invalidate-all change, passing the
        // price_not_available string resolved from the view's own resources.
        if ((dirtyFlags & 13) != 0) {
            TextView view = this.amountView;
            ViewBindings.bindProductPrice(view, referencePrice, 0.0F, currency, false, false, view.getResources().getString(R.string.price_not_available), null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter: 46 currency, 96 click listener, 129 product; a
     * value of the wrong type fails the cast with ClassCastException, and unknown ids return
     * false.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setCurrency((Currency) variable);
        }
        else if (96 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (129 == variableId) {
            setProduct((ProductInquiry) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mPendingFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Each setter stores the value, ORs its own bit under the lock, announces the same id that
     * setVariable uses and asks for a rebind; the view work happens later in executeBindings.
     */
    @Override
    public void setCurrency(@Nullable Currency currency) {
        this.currency = currency;
        synchronized (this) {
            mPendingFlags |= 4;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener value) {
        this.clickListener = value;
        synchronized (this) {
            mPendingFlags |= 2;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setProduct(@Nullable ProductInquiry product) {
        this.product = product;
        synchronized (this) {
            mPendingFlags |= 1;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    private ProductDetailBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 8 is the favorite product container found through sViewsWithIds; each slot is cast
        // to the type the superclass constructor expects, in its parameter order.
        super(component, root, 0, (TextView) bindings[4], (LinearLayout) bindings[0], (ImageButton) bindings[7], (TextView) bindings[6], (ConstraintLayout) bindings[8], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[2]);
        // mapBindings has already found the views, so their tags are reset to null; invalidateAll
        // then makes the first pass bind everything.
        this.titleView.setTag(null);
        this.actionLayout.setTag(null);
        this.actionButton.setTag(null);
        this.priceView.setTag(null);
        this.amountView.setTag(null);
        this.symbolView.setTag(null);
        this.rateView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ProductDetailBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Keeps one stable OnClickListener on the button while the target can change; setListener
     * returns null for a null listener, so its result can go straight to setOnClickListener.
     */
    public static class ClickListenerWrapper implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener mListener;

        public ClickListenerWrapper setListener(@Nullable android.view.View.OnClickListener l) {
            this.mListener = l;
            if (l == null) {
                return null;
            } else {
                return this;
            }
        }

        @Override
        public void onClick(View arg0) {
            this.mListener.onClick(arg0);
        }
    }
}
