/*
 * Binds a ProductPrice tier, its Product, a Currency and a PricesAdapter.PriceType into a price
 * row: displayed price, savings text, struck-through full price, quantity range and group unit.
 * Each setter stores its value, ORs one bit into dirtyFlags and requests a rebind. executeBindings
 * takes and clears the flags, then recomputes only the values whose inputs changed, using masks
 * built from those bits. setProduct registers the Product as observed field 0, so a whole-object
 * change that the Product reports also sets bit 1 through onFieldChange.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductPrice;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.ui.product.adapter.PricesAdapter;
import adapters.TextBindingAdapter;
import app.api.payload.ViewBindings;

public class ProductPriceBinding2 extends ProductPricesBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Index 8 of the mapped array is the view with id price_box; it has no binding expression
        // but is still handed to the superclass.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.price_box, 8);
    }

    // Bits: 1 product, 2 productPrice, 4 currency, 8 priceType, 16 full rebind
    private long dirtyFlags;
    private final ConstraintLayout container;

    public ProductPriceBinding2(DataBindingComponent bindingComponent, View root) {
        // Maps nine views from root: index 0 is the root ConstraintLayout, index 8 comes from
        // viewsWithIds and the rest are bound views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    private ProductPriceBinding2(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The superclass is told of one observable local field, the Product registered in
        // setProduct.
        super(bindingComponent, root, 1, (TextView) objs[5], (TextView) objs[1], (TextView) objs[6], (TextView) objs[7], (LinearLayout) objs[8], (TextView) objs[3], (TextView) objs[4], (LinearLayout) objs[2]);
        // -1 marks everything dirty; invalidateAll below resets the flags to 16, the full-rebind
        // bit, which every input mask in executeBindings contains.
        this.dirtyFlags = -1;
        this.priceLabel.setTag(null);
        this.oldPriceText.setTag(null);
        this.discountText.setTag(null);
        this.container = (ConstraintLayout) objs[0];
        this.container.setTag(null);
        this.totalText.setTag(null);
        this.installmentText.setTag(null);
        this.installmentAmountText.setTag(null);
        this.installmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only local field 0, the Product, is observed; any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onProductChanged((Product) obj, fieldId);
    }

    private boolean onProductChanged(Product product, int fieldId) {
        // Field id 0 means the whole Product changed; a single-property change returns false and
        // leaves the bindings untouched.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and change nothing.
        if (129 == variableId) {
            setProduct((Product) variable);
        }
        else if (103 == variableId) {
            setProductPrice((ProductPrice) variable);
        }
        else if (46 == variableId) {
            setCurrency((Currency) variable);
        }
        else if (125 == variableId) {
            setPriceType((PricesAdapter.PriceType) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: bit 16 alone is enough because every input mask contains it.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public void setProduct(Product product) {
        // Registers the new Product as local field 0 in place of the previous one, so its change
        // notifications reach onFieldChange.
        updateRegistration(0, product);
        this.product = product;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    public void setProductPrice(ProductPrice productPrice) {
        this.productPrice = productPrice;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setCurrency(Currency currency) {
        this.currency = currency;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setPriceType(PricesAdapter.PriceType priceType) {
        this.priceType = priceType;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copy and clear under the lock, so a setter that runs during this pass marks a new
            // pass rather than being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductPrice productPrice = this.productPrice;
        Product product = this.product;
        Currency currency = this.currency;
        PricesAdapter.PriceType priceType = this.priceType;
        String saveDiscount;
        String quantityRange;
        double discountedPrice;
        boolean noDiscount;
        boolean hasDiscount;
        float currencyTextSize;
        float priceTextSize;
        double price;
        // 30 covers price, currency, type and full rebind; when only the Product changed (dirty 1)
        // this block is skipped and its values stay zero or null.
        if ((dirty & 30) != 0) {
            // 18 is price or full rebind. Example: start 10 and end 49 give the range "10-49"; a
            // null tier gives "0-0" and formats a null percent.
            if ((dirty & 18) != 0) {
                int startQuantity;
                int endQuantity;
                String discountPercent;
                if (productPrice != null) {
                    startQuantity = productPrice.getStartQuantity();
                    endQuantity = productPrice.getEndQuantity();
                    discountPercent = productPrice.getDiscountPercent();
                } else {
                    discountPercent = null;
                    startQuantity = 0;
                    endQuantity = 0;
                }
                String startText = String.valueOf(startQuantity);
                String endText = String.valueOf(endQuantity);
                Resources resources = this.oldPriceText.getResources();
                saveDiscount = String.format(resources.getString(R.string.save_discount), discountPercent);
                quantityRange = startText + "-" + endText;
            } else {
                quantityRange = null;
                saveDiscount = null;
            }
            // 22 is price, currency or full rebind, the inputs of the currency-formatted full
            // price.
            if ((dirty & 22) != 0 && productPrice != null) {
                price = productPrice.getPrice();
            } else {
                price = 0.0;
            }
            // 26 is price, type or full rebind, the inputs of the large displayed price.
            if ((dirty & 26) != 0) {
                if (productPrice != null) {
                    discountedPrice = productPrice.getDiscountedPrice();
                } else {
                    discountedPrice = 0.0d;
                }
                if ((dirty & 18) != 0) {
                    // A discounted price of exactly 0 means no discount; bit 32 (a discount
                    // exists) or 64 (none) is ORed in for the visibility step below.
                    noDiscount = discountedPrice == 0.0d;
                    if ((dirty & 18) != 0) {
                        dirty |= noDiscount ? 64 : 32;
                    }
                } else {
                    noDiscount = false;
                }
                // hasDiscount picks the discounted price for display; bit 512 marks the
                // no-discount case.
                hasDiscount = discountedPrice > 0.0d;
                if ((dirty & 26) != 0) {
                    dirty |= hasDiscount ? 1024 : 512;
                }
            } else {
                discountedPrice = 0.0d;
                noDiscount = false;
                hasDiscount = false;
            }
            // Bits from 32 upward only record branch results: masks 17 to 30 ignore them, so these
            // additions never change which input groups count as dirty; only masks 544 and 128
            // read them.
            boolean isTriple = priceType == PricesAdapter.PriceType.Triple;
            if ((dirty & 26) != 0) {
                if (isTriple) {
                    dirty |= 4096;
                } else {
                    dirty |= 2048;
                }
            }
            int subtitleSize = R.dimen.text_subtitle_size;
            if ((dirty & 28) != 0) {
                boolean notTriple = !isTriple;
                if ((dirty & 28) != 0) {
                    if (notTriple) {
                        dirty |= 262144;
                    } else {
                        dirty |= 131072;
                    }
                }
                // Triple pricing uses the caption size for the currency label; every other type,
                // including a null priceType, uses the subtitle size.
                currencyTextSize = this.priceLabel.getResources().getDimension(!notTriple ? R.dimen.text_caption_size : subtitleSize);
            } else {
                currencyTextSize = 0.0f;
            }
            if ((dirty & 26) != 0) {
                Resources resources;
                int sizeRes;
                // Triple pricing shrinks the main price to subtitle size; otherwise it uses header
                // size.
                if (isTriple) {
                    resources = this.discountText.getResources();
                    sizeRes = R.dimen.text_subtitle_size;
                } else {
                    resources = this.discountText.getResources();
                    sizeRes = R.dimen.text_header_size;
                }
                priceTextSize = resources.getDimension(sizeRes);
            } else {
                priceTextSize = 0.0f;
            }
        } else {
            // Nothing price-related changed, so values keep defaults and every view block that
            // uses them fails its own mask too.
            quantityRange = null;
            saveDiscount = null;
            price = 0.0d;
            discountedPrice = 0.0d;
            noDiscount = false;
            priceTextSize = 0.0f;
            hasDiscount = false;
            currencyTextSize = 0.0f;
        }
        boolean isBundle;
        String groupUnit;
        int containerVisibility;
        // 25 is product, type or full rebind; a null Product counts as not bundled.
        if ((dirty & 25) != 0) {
            if (product != null) {
                isBundle = product.isBundle();
            } else {
                isBundle = false;
            }
            if ((dirty & 25) != 0) {
                // Bit 128 (not bundled) gates the price-type check further down.
                if (isBundle) {
                    dirty |= 256;
                } else {
                    dirty |= 128;
                }
            }
            if ((dirty & 17) != 0) {
                if (isBundle) {
                    dirty |= 16384;
                } else {
                    dirty |= 8192;
                }
            }
            // 8 and 0 are View.GONE and View.VISIBLE: a bundle hides the installment container.
            containerVisibility = (dirty & 17) != 0 && isBundle ? 8 : 0;
            groupUnit = (dirty & 17) != 0 && product != null ? product.getGroupUnit() : null;
        } else {
            groupUnit = null;
            containerVisibility = 0;
            isBundle = false;
        }
        int discountVisibility;
        // 544 is bit 32 or 512, but only bit 32, a non-zero discounted price, decides anything
        // here. Example: price 100 and discounted 100 hide the savings views, since nothing is
        // saved; 100 and 80 leave them visible.
        if ((dirty & 544) != 0) {
            if (productPrice != null) {
                price = productPrice.getPrice();
            }
            if ((dirty & 32) != 0) {
                boolean samePrice = discountedPrice == price;
                if ((dirty & 32) != 0) {
                    if (samePrice) {
                        dirty |= 1048576;
                    } else {
                        dirty |= 524288;
                    }
                }
                if (samePrice) {
                    discountVisibility = 8;
                } else {
                    discountVisibility = 0;
                }
            } else {
                discountVisibility = 0;
            }
        } else {
            discountVisibility = 0;
        }
        int singleVisibility;
        // Reached only for products that are not bundled; Single pricing hides the installment
        // texts.
        if ((dirty & 128) != 0) {
            boolean isSingle = priceType == PricesAdapter.PriceType.Single;
            if ((dirty & 128) != 0) {
                if (isSingle) {
                    dirty |= 65536;
                } else {
                    dirty |= 32768;
                }
            }
            if (isSingle) {
                singleVisibility = 8;
            } else {
                singleVisibility = 0;
            }
        } else {
            singleVisibility = 0;
        }
        // A zero discounted price overrides the result above and hides the savings views; without
        // bit 18 those views are not written, so the value resets to 0.
        if ((dirty & 18) != 0) {
            if (noDiscount) {
                discountVisibility = 8;
            }
        } else {
            discountVisibility = 0;
        }
        int installmentVisibility;
        if ((dirty & 25) != 0) {
            // Bundles always hide the installment texts; otherwise Single pricing decides.
            installmentVisibility = isBundle ? 8 : singleVisibility;
        } else {
            installmentVisibility = 0;
        }
        // Example: price 100 with discounted 80 shows 80; discounted 0 falls back to 100.
        double displayedPrice = (dirty & 26) != 0 ? (hasDiscount ? discountedPrice : price) : 0.0d;
        if ((dirty & 28) != 0) {
            // Each view group is written only when its mask matches, so a currency change alone
            // (dirty 4) updates just priceLabel and totalText.
            ViewBindings.bindCurrencyPrice(this.priceLabel, currency, currencyTextSize);
        }
        if ((dirty & 18) != 0) {
            TextBindingAdapter.setText(this.oldPriceText, saveDiscount);
            this.oldPriceText.setVisibility(discountVisibility);
            this.totalText.setVisibility(discountVisibility);
            // Strike-through is applied when a discount exists; the same view gets the full price
            // through bindCurrencyAmount below.
            ViewBindings.bindStrikeThrough(this.totalText, hasDiscount);
            TextBindingAdapter.setText(this.installmentText, quantityRange);
        }
        if ((dirty & 26) != 0) {
            ViewBindings.bindAmount(this.discountText, displayedPrice, priceTextSize);
        }
        if ((dirty & 22) != 0) {
            ViewBindings.bindCurrencyAmount(this.totalText, price, currency);
        }
        if ((dirty & 25) != 0) {
            this.installmentText.setVisibility(installmentVisibility);
            this.installmentAmountText.setVisibility(installmentVisibility);
        }
        if ((dirty & 17) != 0) {
            // The Product's group unit fills installmentAmountText; a null Product leaves it null.
            TextBindingAdapter.setText(this.installmentAmountText, groupUnit);
            this.installmentContainer.setVisibility(containerVisibility);
        }
    }
}
