/*
 * Binds a card for a bundle offer: the bundle's name and first image, its prices and discount
 * label, a free marker, bundle info and a currency label. The setters for product, bundle product,
 * Boolean flag and currency each store a value, set a bit in dirtyFlags and request a rebind.
 * Changes reported by the observed product, the bundle or the bundle's inner product set the same
 * kinds of bits through onFieldChange. executeBindings snapshots and clears the bits, derives each
 * value only when one of its inputs is dirty, and writes only the views whose inputs changed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import adapters.TextBindingAdapter;
import me.codeline.toothpick.data.model.product.BundleProduct;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductImage;
import me.codeline.toothpick.data.model.user.Currency;
import adapters.ViewBindingAdapters;

public class ProductCardBinding2 extends BundleProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps two view ids to binding slots 9 and 10 so mapBindings finds those views by id; the
     * other slots of the 11 are filled through layout tags.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final TextView bundleNoteView;
    @NonNull
    private final ImageView imageView;
    /**
     * Input bits are 1 product, 2 bundle product, 4 the bundle's inner product, 32 flag, 64
     * currency and 128 full refresh. Higher bits are set inside executeBindings to record which
     * side of a condition was taken, so later steps fetch only what that side needs. The initial
     * -1 is replaced by 128 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.firebase.ui.auth.R.id.image, 9);
        viewsWithIds.put(me.codeline.toothpick.R.id.container2, 10);
    }

    public ProductCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    /**
     * Only field id 0 is acted on; any other id returns false, so no rebind is scheduled for it.
     */
    private boolean onChangeProduct(Product object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeBundleProduct(BundleProduct object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Fires for the product inside the bundle, which is registered in slot 2 during
     * executeBindings, so an edit to that nested product refreshes the name and image.
     */
    private boolean onChangeProductInfo(Product object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under one lock means a setter running during this pass sets fresh
        // bits and triggers another pass instead of being erased.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Product product = this.product;
        BundleProduct bundleProduct = this.bundleProduct;
        Boolean flag = this.flag;
        Currency currency = this.currency;
        // 0xa3 is 128|32|2|1, so a change to the product, bundle or flag, or a full refresh,
        // re-decides purchasability. A null product counts as not purchasable.
        long productFlags = dirtyFlags & 0xa3L;
        boolean purchasable;
        if (productFlags != 0L) {
            if (product != null) {
                purchasable = product.isPurchasable();
            } else {
                purchasable = false;
            }
            if (productFlags != 0L) {
                if (purchasable) {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x80000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x40000L;
                }
            }
        } else {
            purchasable = false;
        }

        long noDiscountFlag = 16777216L;
        String noImageUrl = null;
        int pricesEqual = 1;
        double zeroPrice = 0.0;
        double price;
        double discountPrice;
        int free;
        boolean hasDiscount;
        ArrayList<ProductImage> images;
        boolean imagesEmpty;
        int freeVisibility;
        String discountLabel;
        boolean discounted;
        String name;
        // 0x86 is 128|4|2, the inputs that affect the bundle's prices, name and image.
        if ((dirtyFlags & 0x86L) != 0L) {
            long bundleFlags = dirtyFlags & 0x82L;
            if (bundleFlags != 0L) {
                if (bundleProduct != null) {
                    // A null bundle yields price 0.0, discount 0.0 and no label, and price 0.0
                    // then counts as free.
                    price = bundleProduct.getPrice();
                    discountLabel = bundleProduct.getDiscountLabel();
                    discountPrice = bundleProduct.getDiscountPrice();
                } else {
                    discountLabel = null;
                    price = 0.0;
                    discountPrice = 0.0;
                }
                if (price == 0.0) {
                    free = 1;
                } else {
                    free = 0;
                }
                if (discountPrice != 0.0) {
                    hasDiscount = true;
                } else {
                    hasDiscount = false;
                }
                if (bundleFlags != 0L) {
                    dirtyFlags |= free != 0 ? 32768L : 16384L;
                }
                if ((dirtyFlags & 0x100000000L) != 0L) {
                    if (free != 0) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                if ((dirtyFlags & 0x82L) != 0L) {
                    if (hasDiscount) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE: discountText is visible only when the
                // price is exactly 0.0. For example, price 0.0 shows it and 10.0 hides it.
                freeVisibility = free != 0 ? 0 : 8;
                discounted = hasDiscount;
            } else {
                discountLabel = null;
                price = 0.0;
                discountPrice = 0.0;
                freeVisibility = 0;
                free = 0;
                hasDiscount = false;
                discounted = false;
            }
            Product bundleItem;
            if (bundleProduct != null) {
                bundleItem = bundleProduct.getProduct();
            } else {
                bundleItem = null;
            }
            // Re-registering slot 2 on every pass moves the listener to whichever product the
            // current bundle holds, and a null bundle leaves the slot unobserved.
            updateRegistration(2, bundleItem);
            if (bundleItem != null) {
                images = bundleItem.getImages();
                name = bundleItem.getName();
            } else {
                name = null;
                images = null;
            }
            // A null image list counts as non-empty; it still ends with a null URL, because
            // firstImage stays null.
            if (images != null) {
                imagesEmpty = images.isEmpty();
            } else {
                imagesEmpty = false;
            }
            if ((dirtyFlags & 0x86L) != 0L) {
                if (imagesEmpty) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
        } else {
            name = null;
            images = null;
            discountLabel = null;
            price = 0.0;
            discountPrice = 0.0;
            imagesEmpty = false;
            free = 0;
            hasDiscount = false;
            freeVisibility = 0;
            discounted = false;
        }

        long bundleDirty = dirtyFlags & 0x82L;
        if (bundleDirty != 0L && bundleDirty != 0L) {
            dirtyFlags |= 0x80000000L;
        }

        int discountLabelVisibility;
        int noDiscount;
        if ((dirtyFlags & 0x40040020000L) != 0L) {
            if ((dirtyFlags & 0x40000000000L) != 0L && bundleProduct != null) {
                price = bundleProduct.getPrice();
            }
            if (bundleProduct != null) {
                discountPrice = bundleProduct.getDiscountPrice();
            }
            if ((0x20000L & dirtyFlags) != 0L) {
                if (discountPrice != 0.0) {
                    hasDiscount = true;
                } else {
                    hasDiscount = false;
                }
                if ((dirtyFlags & 0x82L) != 0L) {
                    dirtyFlags |= hasDiscount ? 33554432L : noDiscountFlag;
                }
            }
            if ((dirtyFlags & 0x40000000000L) != 0L) {
                int samePrice;
                if (discountPrice == price) {
                    samePrice = 1;
                } else {
                    samePrice = 0;
                }
                if ((dirtyFlags & 0x1000L) != 0L) {
                    dirtyFlags |= samePrice != 0 ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0x40000000000L) != 0L) {
                    dirtyFlags |= samePrice != 0 ? 8388608L : 4194304L;
                }
                if (samePrice != 0) {
                    discountLabelVisibility = 8;
                } else {
                    discountLabelVisibility = 0;
                }
            } else {
                discountLabelVisibility = 0;
            }
            if ((dirtyFlags & 0x40000000L) != 0L) {
                if (discountPrice == 0.0) {
                    noDiscount = 1;
                } else {
                    noDiscount = 0;
                }
                if ((dirtyFlags & 0x20000000L) != 0L) {
                    if (noDiscount != 0) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
            } else {
                noDiscount = 0;
            }
        } else {
            discountLabelVisibility = 0;
            noDiscount = 0;
        }

        String imageUrl;
        // Only the first image is used, and get(0) is reached only when the list was found
        // non-empty above.
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            ProductImage firstImage;
            if (images != null) {
                firstImage = images.get(0);
            } else {
                firstImage = null;
            }
            if (firstImage != null) {
                imageUrl = firstImage.getUrl();
            } else {
                imageUrl = null;
            }
        } else {
            imageUrl = null;
        }

        // safeUnbox turns a null flag into false, so prices are shown unless the flag is exactly
        // true.
        boolean pricesShown;
        if ((dirtyFlags & 0x80000L) != 0L) {
            pricesShown = !ViewDataBinding.safeUnbox(flag);
        } else {
            pricesShown = false;
        }

        // showPrice is true only for a purchasable product whose flag is not true; a
        // non-purchasable product also has hasDiscount forced false. For example, a purchasable
        // product with flag null gives true.
        long displayFlags = dirtyFlags & 0xa3L;
        boolean showPrice;
        if (displayFlags != 0L) {
            if (!purchasable) {
                hasDiscount = false;
            }
            if (purchasable) {
                showPrice = pricesShown;
            } else {
                showPrice = false;
            }
            if (displayFlags != 0L) {
                if (hasDiscount) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xa3L) != 0L) {
                if (showPrice) {
                    dirtyFlags = dirtyFlags | 0x20000000L | 0x2000000000L | 0x8000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10000000L | 0x1000000000L | 0x4000000000L;
                }
            }
        } else {
            showPrice = false;
            hasDiscount = false;
        }

        long bundleBindFlags = dirtyFlags & 0x82L;
        int bundleBound;
        // bundleBound becomes 1 whenever the bundle or a full refresh is dirty, which lets the
        // final label-visibility step run.
        if (bundleBindFlags != 0L) {
            if (bundleBindFlags != 0L) {
                dirtyFlags |= 0x200000000L;
            }
            bundleBound = 1;
        } else {
            bundleBound = 0;
        }

        // The image source is null when the image list is empty or missing.
        String imageSource = (dirtyFlags & 0x86L) != 0L && !imagesEmpty ? imageUrl : noImageUrl;

        boolean priceHidden;
        boolean priceVisible;
        // The bundle's hidden-price setting is read only when showPrice set bit 0x2000000000, and
        // a null bundle counts as not hidden.
        if ((dirtyFlags & 0xa020000000L) != 0L) {
            if ((dirtyFlags & 0x2000000000L) != 0L) {
                if (bundleProduct != null) {
                    priceHidden = bundleProduct.isPriceHidden();
                } else {
                    priceHidden = false;
                }
                priceVisible = !priceHidden;
            } else {
                priceHidden = false;
                priceVisible = false;
            }
            if ((dirtyFlags & 0x8000000000L) != 0L && bundleProduct != null) {
                price = bundleProduct.getPrice();
            }
            long discountFlags = dirtyFlags & 0x20000000L;
            if (discountFlags != 0L) {
                if (bundleProduct != null) {
                    discountPrice = bundleProduct.getDiscountPrice();
                }
                // noDiscount is 1 when the discount price is exactly 0.0, so the displayed price
                // later falls back to the full price.
                if (discountPrice == 0.0) {
                    noDiscount = 1;
                } else {
                    noDiscount = 0;
                }
                if (discountFlags != 0L) {
                    if (noDiscount != 0) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
            }
        } else {
            priceHidden = false;
            priceVisible = false;
        }

        if ((dirtyFlags & 0x200L) != 0L) {
            pricesShown = !ViewDataBinding.safeUnbox(flag);
        }

        if ((dirtyFlags & 0x100000000L) != 0L) {
            if (free != 0) {
                discountLabelVisibility = 8;
            }
        } else {
            discountLabelVisibility = 0;
        }

        long priceFlags = dirtyFlags & 0xa3L;
        int discountedVisibility;
        double originalPrice;
        if (priceFlags != 0L) {
            // From here, pricesShown holds only for a purchasable, unflagged bundle with a
            // non-zero discount, and it decides whether the original price is shown.
            if (!hasDiscount) {
                pricesShown = false;
            }
            boolean showDiscounted;
            if (showPrice) {
                // oldPriceText is shown only when showPrice holds and the bundle price is not
                // hidden.
                showDiscounted = priceVisible;
            } else {
                showDiscounted = false;
            }
            // itemsText receives the full price when prices are shown, otherwise 0.0.
            originalPrice = showPrice ? price : 0.0;
            if (priceFlags != 0L) {
                dirtyFlags |= pricesShown ? 2097152L : 1048576L;
            }
            if ((dirtyFlags & 0xa3L) != 0L) {
                dirtyFlags |= showDiscounted ? 34359738368L : 17179869184L;
            }
            discountedVisibility = showDiscounted ? 0 : 8;
        } else {
            originalPrice = 0.0;
            discountedVisibility = 0;
            pricesShown = false;
        }

        // The discount label is hidden (8) when the bundle is free or its discount price equals
        // its price. For example, price 10.0 with discount 8.0 shows it, while discount 10.0 or
        // price 0.0 hides it.
        if ((dirtyFlags & 0x82L) != 0L) {
            if (bundleBound != 0) {
                discountLabelVisibility = free != 0 || discountPrice == price ? 8 : 0;
            }
        } else {
            discountLabelVisibility = 0;
        }

        if ((dirtyFlags & 0xc200000L) != 0L) {
            if ((dirtyFlags & 0x200000L) != 0L) {
                priceVisible = !(bundleProduct != null ? bundleProduct.isPriceHidden() : priceHidden);
            }
            if ((dirtyFlags & 0x8000000L) != 0L && bundleProduct != null) {
                price = bundleProduct.getPrice();
            }
            if ((dirtyFlags & 0x4000000L) != 0L && bundleProduct != null) {
                discountPrice = bundleProduct.getDiscountPrice();
            }
        }

        long originalFlags = dirtyFlags & 0xa3L;
        if (originalFlags != 0L) {
            // The original price stays visible only if pricesShown held; otherwise priceVisible is
            // forced false, and bit 0x1000 selects the hidden fallback below.
            if (!pricesShown) {
                priceVisible = false;
            }
            if (originalFlags != 0L) {
                if (priceVisible) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            priceVisible = false;
        }

        // oldPriceText gets the discount price, or the full price when there is no discount. For
        // example, a purchasable bundle with flag null, price 10.0 and discount 8.0 gives 8.0, and
        // discount 0.0 gives 10.0. When showPrice is false the value is 0.0.
        double displayedPrice = (dirtyFlags & 0xa3L) != 0L && showPrice
                ? (dirtyFlags & 0x20000000L) != 0L ? noDiscount != 0 ? price : discountPrice : 0.0
                : zeroPrice;

        long samePriceFlags = dirtyFlags & 0x1000L;
        int fallbackVisibility;
        if (samePriceFlags != 0L) {
            if (bundleProduct != null) {
                price = bundleProduct.getPrice();
                discountPrice = bundleProduct.getDiscountPrice();
            }
            if (discountPrice != price) {
                pricesEqual = 0;
            }
            if (samePriceFlags != 0L) {
                dirtyFlags |= pricesEqual != 0 ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0x40000000000L) != 0L) {
                dirtyFlags |= pricesEqual != 0 ? 8388608L : 4194304L;
            }
            // fallbackVisibility is GONE whenever the 0x1000 branch was taken, that is whenever
            // priceVisible was false, so itemsText ends up either VISIBLE or GONE.
            fallbackVisibility = 8;
        } else {
            fallbackVisibility = 0;
        }

        long viewFlags = dirtyFlags & 0xa3L;
        int originalVisibility = viewFlags != 0L ? priceVisible ? 0 : fallbackVisibility : 0;

        // 0xc0 is 128|64, so only a currency change or a full refresh rebinds titleText.
        if ((dirtyFlags & 0xc0L) != 0L) {
            TextView view = this.titleText;
            ViewBindingAdapters.setCurrency(view, currency,
                    view.getResources().getDimension(me.codeline.toothpick.R.dimen.text_mini_body_size));
        }
        // These are the bundle-driven views: the label text and its visibility, the free marker,
        // bundle info, and the discounted state passed for itemsText.
        if ((dirtyFlags & 0x82L) != 0L) {
            TextBindingAdapter.setText(this.priceText, discountLabel);
            this.priceText.setVisibility(discountLabelVisibility);
            this.discountText.setVisibility(freeVisibility);
            ViewBindingAdapters.setBundleInfo(this.bundleNoteView, bundleProduct);
            ViewBindingAdapters.setDiscounted(this.itemsText, discounted);
        }
        // Price views are rewritten only when product, bundle, flag or a full refresh is dirty.
        // Each price is passed along with a dimension read from resources.
        if (viewFlags != 0L) {
            this.oldPriceText.setVisibility(discountedVisibility);
            TextView view = this.oldPriceText;
            ViewBindingAdapters.setPrice(view, displayedPrice,
                    view.getResources().getDimension(me.codeline.toothpick.R.dimen.text_subtitle_size));
            this.itemsText.setVisibility(originalVisibility);
            TextView view1 = this.itemsText;
            ViewBindingAdapters.setPrice(view1, originalPrice,
                    view1.getResources().getDimension(me.codeline.toothpick.R.dimen.text_body_size));
        }
        // Image and name depend on the bundle and its inner product, mask 0x86.
        if ((dirtyFlags & 0x86L) != 0L) {
            ViewBindingAdapters.loadImage(this.imageView, imageSource, false, false, 0);
            TextBindingAdapter.setText(this.totalText, name);
        }
    }

    /**
     * Reports true while any bit is pending, including right after construction because
     * invalidateAll sets bit 128.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Each id matches the one its setter passes to notifyPropertyChanged: 18 bundle, 46 currency,
     * 84 flag, 129 product. Any other id returns false without casting the value.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setBundleProduct((BundleProduct) variable);
        }
        else if (46 == variableId) {
            setCurrency((Currency) variable);
        }
        else if (84 == variableId) {
            setFlag((Boolean) variable);
        }
        else if (129 == variableId) {
            setProduct((Product) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 128 is in every mask executeBindings tests, so the next pass recomputes and rewrites
     * every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 128L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0 product, 1 bundle product, 2 the bundle's
        // inner product.
        switch(localFieldId) {
            case 0:
                return this.onChangeProduct((Product)object, fieldId);
            case 2:
                return this.onChangeProductInfo((Product)object, fieldId);
            case 1:
                return this.onChangeBundleProduct((BundleProduct)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setBundleProduct(@Nullable BundleProduct bundleProduct) {
        this.updateRegistration(1, bundleProduct);
        this.bundleProduct = bundleProduct;
        synchronized(this) {
            dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setCurrency(@Nullable Currency currency) {
        this.currency = currency;
        synchronized(this) {
            dirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setFlag(@Nullable Boolean flag) {
        this.flag = flag;
        synchronized(this) {
            dirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setProduct(@Nullable Product product) {
        this.updateRegistration(0, product);
        this.product = product;
        synchronized(this) {
            dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(129);
        super.requestRebind();
    }

    /**
     * Slot 0 is the root ConstraintLayout, slot 1 the image and slot 8 the bundle note, and the
     * count 3 matches observed slots 0 to 2. Each bound view's tag is cleared, then invalidateAll
     * schedules the first full pass.
     */
    private ProductCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (LinearLayout)bindings[10], (TextView)bindings[4], (TextView)bindings[2], (TextView)bindings[5], (TextView)bindings[7], (CardView)bindings[9], (ConstraintLayout)bindings[0], (TextView)bindings[6], (TextView)bindings[3]);
        this.titleText.setTag((Object)null);
        this.priceText.setTag((Object)null);
        this.oldPriceText.setTag((Object)null);
        this.discountText.setTag((Object)null);
        this.constraintLayout.setTag((Object)null);
        this.imageView = (ImageView)bindings[1];
        this.imageView.setTag((Object)null);
        this.bundleNoteView = (TextView)bindings[8];
        this.bundleNoteView.setTag((Object)null);
        this.itemsText.setTag((Object)null);
        this.totalText.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
