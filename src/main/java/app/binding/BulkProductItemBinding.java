/*
 * Binds a Bulk, the Product inside it, a Currency, the boolean flagB and a click listener onto an
 * eleven-view bulk item layout. Setters and observable-field callbacks OR bits into the shared
 * dirtyFlags under the instance lock and then request a rebind. executeBindings takes a snapshot
 * of those bits and clears them. It derives texts, visibilities, the background and the price,
 * then writes only to the view groups whose mask matches. Every group mask includes 0x200, the bit
 * invalidateAll sets, so a full invalidation refreshes every view. Bits from 0x400 upward are set
 * inside executeBindings to record which branch a derived value took.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.romainpiel.shimmer.ShimmerTextView;

import java.util.ArrayList;

import adapters.ButtonBindingAdapter;
import adapters.CheckedBindingAdapter;
import adapters.TextBindingAdapter;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.bid.BidProduct;
import me.codeline.toothpick.data.model.bulk.Bulk;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductImage;
import me.codeline.toothpick.data.model.user.Currency;
import app.resources.DrawableResolver;
import app.api.payload.ViewBindings;

/**
 * The view fields and the bound variables (bulk, currency, flagB, clickListener) are inherited
 * from BulkItemBinding; only freeItemsLabel and the listener cache live here.
 */
public class BulkProductItemBinding extends BulkItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts as all ones; the constructor's invalidateAll overwrites it with 0x200. Input bits are
     * 0x1 for the bulk reference or its field 0, 0x2 for product field 0, 0x4 for the listener,
     * 0x8 for flagB, 0x40 for the currency, 0x100 for bulk field 33 and 0x200 for a full
     * invalidation.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final TextView freeItemsLabel;
    /**
     * Created lazily and kept across rebinds, so a new click listener only swaps its target
     * instead of allocating a wrapper.
     */
    private BulkProductItemBinding.BulkProductClickListener listenerImpl;

    public BulkProductItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array with views by binding index. Index 0 is the root
        // container, and there are no included layouts or id-only lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private BulkProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots: slot 0 for the bulk, registered in setBulk, and
        // slot 1 for its product, registered during executeBindings.
        super(bindingComponent, root, 2
                , (TextView) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (AppCompatCheckBox) bindings[1]
                , (ShimmerTextView) bindings[7]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
        );
        // Clears the binding tags that mapBindings read, then setRootTag links the binding to the
        // root view.
        nameText.setTag(null);
        container.setTag(null);
        checkBox.setTag(null);
        shimmerText.setTag(null);
        image.setTag(null);
        freeItemsLabel = (TextView) bindings[9];
        freeItemsLabel.setTag(null);
        quantityText.setTag(null);
        statusText.setTag(null);
        totalText.setTag(null);
        freeQuantityText.setTag(null);
        dateText.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the invalidation bit and schedules the first full bind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during binding leaves fresh
        // bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Bulk bulk = this.bulk;
        View.OnClickListener clickListener = this.clickListener;
        boolean flagB = this.flagB;
        Currency currency = this.currency;
        long confirmedFlag = 0x40000000L;
        int confirmedQuantityVisibility = android.view.View.GONE;
        boolean hasNote;
        int freeCountVisibility;
        boolean freeWithBid;
        int freeItemsLabelVisibility;
        String freeCountText;
        String freeItemsLabelText;
        boolean confirmed;
        double price;
        int pendingQuantityVisibility;
        String productName;
        boolean selected;
        boolean bundle;
        String adminNote;
        String imageUrl;
        int checkBoxVisibility;
        int pendingTextVisibility;
        boolean pending;
        String quantityText;

        if ((dirtyFlags & 0x343L) != 0) {
            if ((dirtyFlags & 0x203L) != 0) {
                Product product = bulk != null ? bulk.getProduct() : null;
                // Moves observation to the current product, so changes to its field 0 reach
                // onChangeProduct as bit 0x2. A null bulk passes null here.
                updateRegistration(1, product);
                ArrayList<ProductImage> images;
                if (product != null) {
                    images = product.getImages();
                    productName = product.getName();
                    bundle = product.isBundle();
                } else {
                    bundle = false;
                    images = null;
                    productName = null;
                }
                // Only the first product image is shown; a null image list or null product gives a
                // null URL.
                ProductImage firstImage = images != null
                        ? images.get(0)
                        : null;
                imageUrl = firstImage != null
                        ? firstImage.getUrl()
                        : null;
            } else {
                bundle = false;
                imageUrl = null;
                productName = null;
            }
            // Non-zero when the bulk reference changed or everything was invalidated. Field 33
            // changes alone do not enter this block.
            long bulkDirty = dirtyFlags & 0x201L;
            if (bulkDirty != 0) {
                int freeItemCount;
                int quantity;
                int type;
                if (bulk != null) {
                    freeItemCount = bulk.getFreeItemCount();
                    quantity = bulk.getQuantity();
                    adminNote = bulk.getNote();
                    type = bulk.getProductType();
                } else {
                    type = 0;
                    freeItemCount = 0;
                    quantity = 0;
                    adminNote = null;
                }
                boolean hasFreeItems = freeItemCount > 0;
                // Formats the free_items string resource with the free count. For example, a count
                // of 3 is passed as Integer 3 into its placeholder.
                freeCountText = String.format(shimmerText.getResources().getString(R.string.free_items),
                        Integer.valueOf(freeItemCount));
                String quantityValue = String.valueOf(quantity);
                hasNote = adminNote != null;
                // A null bulk yields type 0 and is compared the same way as any other type.
                freeWithBid = type == BidProduct.Type.FREE_WITH_BID.getValue();
                if (bulkDirty != 0) {
                    dirtyFlags |= hasFreeItems ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0x201L) != 0) {
                    dirtyFlags |= hasNote ? 0x800000000L : 0x400000000L;
                }
                if ((dirtyFlags & 0x201L) != 0) {
                    dirtyFlags |= freeWithBid ? 0x80000L : 0x40000L;
                }
                if ((dirtyFlags & 0x20000000L) != 0) {
                    dirtyFlags |= freeWithBid ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x8000L) != 0) {
                    dirtyFlags |= freeWithBid ? 0x200000000L : 0x100000000L;
                }
                // Worked example: quantity 4 with type FREE_WITH_BID gives quantityText "x4",
                // freeItemsLabelText "x4 Items Free" and a visible label. With no free items the
                // shimmer text is GONE.
                freeCountVisibility = hasFreeItems ? android.view.View.VISIBLE : android.view.View.GONE;
                quantityText = "x" + quantityValue;
                freeItemsLabelVisibility = freeWithBid ? android.view.View.VISIBLE : android.view.View.GONE;
                freeItemsLabelText = quantityText + " Items Free";
            } else {
                freeItemsLabelText = null;
                freeCountText = null;
                quantityText = null;
                freeItemsLabelVisibility = 0;
                freeWithBid = false;
                freeCountVisibility = 0;
                hasNote = false;
                adminNote = null;
            }
            // The price also depends on the currency, so bit 0x40 joins this group. The confirmed
            // flag is read here as well.
            if ((dirtyFlags & 0x241L) != 0) {
                if (bulk != null) {
                    confirmed = bulk.isConfirmed();
                    price = bulk.getPrice();
                } else {
                    price = 0.0;
                    confirmed = false;
                }
                if ((dirtyFlags & 0x201L) != 0) {
                    if (confirmed) {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x2000000L | 0x20000000L | 0x80000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x1000000L | 0x10000000L | 0x40000000L;
                    }
                }
                long confirmedDirty = dirtyFlags & 0x201L;
                if (confirmedDirty != 0) {
                    // The two views swap: the pending total shows only while unconfirmed, and the
                    // check box shows only once confirmed.
                    pendingQuantityVisibility = confirmed ? android.view.View.GONE : android.view.View.VISIBLE;
                    checkBoxVisibility = !confirmed ? android.view.View.GONE : android.view.View.VISIBLE;
                } else {
                    pendingQuantityVisibility = 0;
                    checkBoxVisibility = 0;
                }
                pending = !confirmed;
                if (confirmedDirty != 0) {
                    dirtyFlags |= pending ? 0x800L : 0x400L;
                }
                pendingTextVisibility = (dirtyFlags & 0x201L) != 0 && !pending
                        ? android.view.View.GONE : android.view.View.VISIBLE;
            } else {
                price = 0.0;
                confirmed = false;
                pendingTextVisibility = 0;
                pendingQuantityVisibility = 0;
                checkBoxVisibility = 0;
                pending = false;
            }
            if ((dirtyFlags & 0x301L) != 0 && bulk != null) {
                selected = bulk.isSelected();
            } else {
                selected = false;
            }
        } else {
            price = 0.0;
            freeItemsLabelText = null;
            freeCountText = null;
            adminNote = null;
            checkBoxVisibility = 0;
            quantityText = null;
            freeItemsLabelVisibility = 0;
            freeWithBid = false;
            freeCountVisibility = 0;
            hasNote = false;
            confirmed = false;
            bundle = false;
            imageUrl = null;
            pendingQuantityVisibility = 0;
            pending = false;
            productName = null;
            selected = false;
            pendingTextVisibility = 0;
        }
        BulkProductItemBinding.BulkProductClickListener clickListenerOnClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x204L) != 0) {
            if (clickListener != null) {
                clickListenerOnClickAndroidViewViewOnClickListener = (listenerImpl == null) ? (listenerImpl = new BulkProductItemBinding.BulkProductClickListener()) : listenerImpl;
                // setListener returns null for a null listener, so the check box then gets a null
                // listener and no wrapper stays attached.
                clickListenerOnClickAndroidViewViewOnClickListener = clickListenerOnClickAndroidViewViewOnClickListener.setListener(clickListener);
            }
        }
        if ((dirtyFlags & 0x209L) != 0) {
            if (flagB) {
                dirtyFlags |= 0x8000000L;
            } else {
                dirtyFlags |= 0x4000000L;
            }
        }
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (bulk != null) {
                confirmed = bulk.isConfirmed();
            }
            if ((dirtyFlags & 0x201L) != 0) {
                long flags;
                if (confirmed) {
                    flags = dirtyFlags | 0x8000L | 0x2000000L | 0x20000000L;
                    confirmedFlag = 0x80000000L;
                } else {
                    flags = dirtyFlags | 0x4000L | 0x1000000L | 0x10000000L;
                }
                dirtyFlags = flags | confirmedFlag;
            }
            pending = !confirmed;
            if ((dirtyFlags & 0x201L) != 0) {
                dirtyFlags |= pending ? 0x800L : 0x400L;
            }
        }
        boolean hidePrice;
        boolean showNote;
        if ((dirtyFlags & 0x800000000L) != 0) {
            boolean noteEmpty = adminNote != null ? adminNote.isEmpty() : false;
            hidePrice = true;
            showNote = !noteEmpty;
        } else {
            hidePrice = true;
            showNote = false;
        }
        // Example with flagB false: an unconfirmed bulk gives pending true, so the price view is
        // GONE. A confirmed bulk gives pending false, so the price view is VISIBLE.
        long priceDirty = dirtyFlags & 0x209L;
        int priceVisibility;
        if (priceDirty != 0) {
            // the price is hidden while the bulk is pending or when flagB is set
            if (!flagB) {
                hidePrice = pending;
            }
            if (priceDirty != 0) {
                dirtyFlags |= hidePrice ? 0x2000L : 0x1000L;
            }
            priceVisibility = hidePrice ? android.view.View.GONE : android.view.View.VISIBLE;
        } else {
            priceVisibility = 0;
        }
        // A note of "" keeps hasNote true but showNote false, so the note view is GONE. A null
        // note is GONE through hasNote.
        long noteDirty = dirtyFlags & 0x201L;
        int noteVisibility;
        if (noteDirty != 0) {
            if (!hasNote) {
                showNote = false;
            }
            if (noteDirty != 0) {
                dirtyFlags |= showNote ? 0x800000L : 0x400000L;
            }
            noteVisibility = !showNote ? android.view.View.GONE : android.view.View.VISIBLE;
        } else {
            noteVisibility = 0;
        }
        Drawable background;
        // Bit 0x20000000 is set only on the confirmed path. Confirmed free-with-bid bulks get the
        // light green background; other confirmed bulks get the confirmed one.
        if ((dirtyFlags & 0x20000000L) != 0) {
            if (freeWithBid) {
                background = DrawableResolver.getDrawable(container.getContext(), R.drawable.bg_light_green_rounded_rectangle);
            } else {
                background = DrawableResolver.getDrawable(container.getContext(), R.drawable.bg_confirmed_bulk);
            }
        } else {
            background = null;
        }
        // Confirmed free-with-bid bulks hide the second quantity text, because their free items
        // label already shows the quantity.
        int confirmedVisibility = (dirtyFlags & 0x8000L) != 0 && freeWithBid
                ? android.view.View.GONE : android.view.View.VISIBLE;
        long bindDirty = dirtyFlags & 0x201L;
        if (bindDirty != 0) {
            if (confirmed) {
                confirmedQuantityVisibility = confirmedVisibility;
            }
            if (!confirmed) {
                background = DrawableResolver.getDrawable(container.getContext(), R.drawable.bg_pending_bulk);
            }
        } else {
            background = null;
            confirmedQuantityVisibility = 0;
        }
        if (bindDirty != 0) {
            // The bulk note is written into nameText, and noteVisibility hides it when the note is
            // missing or empty.
            TextBindingAdapter.setText(nameText, adminNote);
            nameText.setVisibility(noteVisibility);
            ButtonBindingAdapter.setBackground(container, background);
            checkBox.setVisibility(checkBoxVisibility);
            TextBindingAdapter.setText(shimmerText, freeCountText);
            shimmerText.setVisibility(freeCountVisibility);
            TextBindingAdapter.setText(freeItemsLabel, freeItemsLabelText);
            freeItemsLabel.setVisibility(freeItemsLabelVisibility);
            // this.quantityText is the view field. The bare quantityText on the next lines is the
            // local "xN" string that shadows it.
            this.quantityText.setVisibility(pendingTextVisibility);
            // totalText and freeQuantityText always receive the same "xN" text; only their
            // visibilities differ between pending and confirmed bulks.
            TextBindingAdapter.setText(totalText, quantityText);
            totalText.setVisibility(pendingQuantityVisibility);
            TextBindingAdapter.setText(freeQuantityText, quantityText);
            freeQuantityText.setVisibility(confirmedQuantityVisibility);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            checkBox.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            CheckedBindingAdapter.setChecked(checkBox, selected);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            // Rebinds only when the product or bulk changed, passing the bundle flag with the
            // first image URL.
            ViewBindings.bindImage(image, imageUrl, false, bundle, 0);
            TextBindingAdapter.setText(dateText, productName);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            // Price visibility follows the bulk, flagB and invalidation bits, while the price
            // value below follows the bulk, currency and invalidation bits.
            statusText.setVisibility(priceVisibility);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // pending is passed through so the price binding can tell pending bulks from confirmed
            // ones.
            ViewBindings.bindProductPrice(statusText, price, 0.0F, currency, pending, false, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including bits that setters added after the last pass.
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Routes the generic variable ids to typed setters. Any other id returns false and nothing is
     * stored.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (103 == variableId) {
            setBulk((Bulk) variable);
        }
        else if (46 == variableId) {
            setCurrency((Currency) variable);
        }
        else if (83 == variableId) {
            setFlagB((boolean) variable);
        }
        else if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x200 alone satisfies every group mask in
            // executeBindings.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBulk((Bulk) object, fieldId);
            case 1:
                return onChangeProduct((Product) object, fieldId);
        }
        return false;
    }

    /**
     * Field 0 marks the whole bulk dirty (0x1), while field 33 marks only the selection (0x100).
     * Returning true reports that the change affects this binding.
     */
    private boolean onChangeBulk(Bulk bulk, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProduct(Product product, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setBulk(@Nullable Bulk bulk) {
        // Registering before storing moves the observer to the new bulk, so changes on the old one
        // stop marking this binding dirty.
        updateRegistration(0, bulk);
        this.bulk = bulk;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setFlagA(boolean flagA) {
        this.flagA = flagA;
    }

    @Override
    public void setCurrency(@Nullable Currency currency) {
        this.currency = currency;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setFlagB(boolean flagB) {
        this.flagB = flagB;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public void setFlagC(boolean flagC) {
        this.flagC = flagC;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    /**
     * Forwards clicks to the current target. setListener returns this only for a non-null target,
     * so a null result can be passed straight to setOnClickListener to clear it.
     */
    public static class BulkProductClickListener implements View.OnClickListener {
        private View.OnClickListener listener;

        public BulkProductClickListener setListener(View.OnClickListener value) {
            listener = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            listener.onClick(arg0);
        }
    }
}
