package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import adapters.TextBindingAdapter;
import app.api.payload.ViewBindings;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.Inquiry;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductImage;
import me.codeline.toothpick.data.model.supplier.Supplier;

/**
 * Data-binding class for an inquiry row: bits 0x1 product, 0x2 supplier, 0x4 inquiry, 0x10 full
 * invalidate; higher bits track the read branch.
 */
public class InquiryItemBinding extends InquiryBinding3 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    private final LinearLayout layout;
    static {
        viewsWithIds = new SparseIntArray();
        // The linear layout has an id but no bindings and is passed to the superclass from slot 5.
        viewsWithIds.put(R.id.linear_layout, 5);
    }
    private final TextView statusText;
    // bit set of variables and observed fields that still need to be bound
    private long dirtyFlags = -1L;

    public InquiryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private InquiryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: 0 inquiry.product and 1 inquiry.supplier.
        super(bindingComponent, root, 2
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.icon.setTag(null);
        this.layout = (LinearLayout) bindings[0];
        this.layout.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.subjectView.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (103 == variableId) {
            setInquiry((Inquiry) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // Only the field is stored: no dirty bit is set and executeBindings never reads it, so a
        // change does not trigger a rebind.
        this.mClickListener = clickListener;
    }

    @Override
    public void setInquiry(Inquiry inquiry) {
        // The inquiry itself is not registered as observable; only its product and supplier are.
        this.mInquiry = inquiry;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInquiryProduct((Product) object, fieldId);
            case 1:
                return onChangeInquirySupplier((Supplier) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInquiryProduct(Product InquiryProduct, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeInquirySupplier(Supplier InquirySupplier, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Inquiry inquiry = this.mInquiry;
        java.lang.String inquiryProductName;
        int inquiryIsReadColor;
        java.lang.String inquiryIsReadText;
        java.lang.String inquirySupplierName;
        java.lang.String inquiryProductThumbnail;
        // Mask 0x17 is any of product, supplier, inquiry or full invalidate; the inner masks
        // narrow which expression needs recomputing.
        if ((dirtyFlags & 0x17L) != 0L) {
            if ((dirtyFlags & 0x15L) != 0L) {
                Product inquiryProduct;
                if (inquiry != null) {
                    // read inquiry.product
                    inquiryProduct = inquiry.getProduct();
                } else {
                    inquiryProduct = null;
                }
                // Registering a null product drops the listener on an earlier product.
                updateRegistration(0, inquiryProduct);
                ArrayList<ProductImage> inquiryProductImages;
                if (inquiryProduct != null) {
                    // read inquiry.product.name
                    inquiryProductName = inquiryProduct.getName();
                    // read inquiry.product.images
                    inquiryProductImages = inquiryProduct.getImages();
                } else {
                    inquiryProductImages = null;
                    inquiryProductName = null;
                }
                ProductImage inquiryProductFirstImage;
                if (inquiryProductImages != null) {
                    // read inquiry.product.images[0]
                    inquiryProductFirstImage = inquiryProductImages.get(0);
                } else {
                    inquiryProductFirstImage = null;
                }
                if (inquiryProductFirstImage != null) {
                    inquiryProductThumbnail = inquiryProductFirstImage.getThumbnail();
                } else {
                    inquiryProductThumbnail = null;
                }
            } else {
                inquiryProductThumbnail = null;
                inquiryProductName = null;
            }
            // The read state depends only on the inquiry and full invalidate (0x4 | 0x10).
            long readDirty = dirtyFlags & 0x14L;
            if (readDirty != 0L) {
                boolean inquiryIsRead;
                if (inquiry != null) {
                    // read inquiry.read
                    inquiryIsRead = inquiry.isRead();
                } else {
                    inquiryIsRead = false;
                }
                if (readDirty != 0L) {
                    if (inquiryIsRead) {
                        dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                    }
                }
                // Read shows green and the read string; unread and a null inquiry show grey and
                // the unread string.
                inquiryIsReadColor = inquiryIsRead
                        ? ViewDataBinding.getColorFromResource(this.statusText, R.color.newGreen)
                        : ViewDataBinding.getColorFromResource(this.statusText, R.color.categoryGrey);
                inquiryIsReadText = this.statusText.getResources().getString(inquiryIsRead ? R.string.read : R.string.unread);
            } else {
                inquiryIsReadColor = 0;
                inquiryIsReadText = null;
            }
            if ((dirtyFlags & 0x16L) != 0L) {
                Supplier inquirySupplier;
                if (inquiry != null) {
                    // read inquiry.supplier
                    inquirySupplier = inquiry.getSupplier();
                } else {
                    inquirySupplier = null;
                }
                updateRegistration(1, inquirySupplier);
                if (inquirySupplier != null) {
                    // read inquiry.supplier.name
                    inquirySupplierName = inquirySupplier.getName();
                } else {
                    inquirySupplierName = null;
                }
            } else {
                inquirySupplierName = null;
            }
        } else {
            inquirySupplierName = null;
            inquiryProductName = null;
            inquiryIsReadColor = 0;
            inquiryIsReadText = null;
            inquiryProductThumbnail = null;
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            ViewBindings.bindImage(this.icon, inquiryProductThumbnail, false, false, 0);
            // The date view receives the product name.
            TextBindingAdapter.setText(this.dateView, inquiryProductName);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            TextBindingAdapter.setText(this.statusText, inquiryIsReadText);
            this.statusText.setTextColor(inquiryIsReadColor);
        }
        if ((dirtyFlags & 0x16L) != 0L) {
            // The subject view receives the supplier name.
            TextBindingAdapter.setText(this.subjectView, inquirySupplierName);
        }
    }
}
