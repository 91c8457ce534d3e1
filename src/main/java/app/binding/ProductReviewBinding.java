/*
 * Binds a product review screen to a Product, a ReviewViewModel and a click listener, with the
 * quantityInput text bound both ways to the view model's query. It uses three observable slots: 0
 * holds the Product set directly, 2 holds the view model, and 1 holds the Product returned by the
 * view model's getProduct, which executeBindings re-registers each time it reads it. Setters and
 * change callbacks OR bits into dirtyFlags; executeBindings takes and clears those bits and
 * updates only the views whose masks match. Bit 0x200, set by invalidateAll, is in every mask.
 * Text typed into quantityInput flows back through descriptionCallback to setQuery.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;

import androidx.databinding.adapters.TextViewBindingAdapter;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductImage;
import app.viewmodel.detail.ReviewViewModel;
import app.api.payload.ViewBindings;

public class ProductReviewBinding extends ProductDetailBinding7 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These views have no bindings, so they sit in slots 9 through 19 and are found by view
        // id.
        sViewsWithIds.put(R.id.app_bar_layout, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.scrollview, 11);
        sViewsWithIds.put(R.id.product_container, 12);
        sViewsWithIds.put(R.id.leave_rating, 13);
        sViewsWithIds.put(R.id.rating_container, 14);
        sViewsWithIds.put(R.id.let_us_know, 15);
        sViewsWithIds.put(R.id.write_review, 16);
        sViewsWithIds.put(R.id.review_layout, 17);
        sViewsWithIds.put(R.id.tv_char_count, 18);
        sViewsWithIds.put(R.id.submit_container, 19);
    }

    // views
    private final CoordinatorLayout rootLayout;
    /**
     * Held here rather than in the base class; it shows the Product passed to setProduct, not the
     * view model's product.
     */
    private final TextView productName;
    // variables
    private ListenerWrapper listenerWrapper;
    /**
     * The reverse half of the two-way text binding. The text watcher installed in executeBindings
     * calls it when the input changes; it reads the current text and passes it to
     * productInfo.setQuery, and does nothing while no view model is set. The forward half, under
     * mask 0x224, writes getQuery back into the same field.
     */
    private InverseBindingListener descriptionCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of productState.query
            //         is productState.setQuery((String) callbackArg_0)
            String productStateQuery = TextViewBindingAdapter.getTextString(quantityInput);
            // productState != null
            boolean productStateJavaLangObjectNull = (productInfo) != (null);
            if (productStateJavaLangObjectNull) {

                productInfo.setQuery(productStateQuery);
            }
        }
    };
    // dirty flag
    private long dirtyFlags = -1;

    public ProductReviewBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty slots cover the root at 0, the bound views at 1 through 8 and the id-only views
        // at 9 through 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ProductReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable slots: 0 for the set product, 1 for the view model's
        // product and 2 for the view model.
        super(bindingComponent, root, 3
                , (AppBarLayout) bindings[9]
                , (TextView) bindings[6]
                , (ImageView) bindings[1]
                , (TextView) bindings[13]
                , (TextView) bindings[15]
                , (ProgressBar) bindings[8]
                , (RelativeLayout) bindings[12]
                , (SimpleRatingBar) bindings[4]
                , (LinearLayout) bindings[14]
                , (EditText) bindings[5]
                , (TextInputLayout) bindings[17]
                , (ScrollView) bindings[11]
                , (Button) bindings[7]
                , (RelativeLayout) bindings[19]
                , (TextView) bindings[2]
                , (Toolbar) bindings[10]
                , (TextView) bindings[18]
                , (TextView) bindings[16]
        );
        this.titleText.setTag(null);
        this.productImage.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productName = (TextView) bindings[3];
        this.productName.setTag(null);
        this.ratingBar.setTag(null);
        this.quantityInput.setTag(null);
        this.addButton.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // Variable id 96 goes to the listener, 103 to the product and 187 to the view model; other
        // ids return false.
        if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (103 == variableId) {
            setProduct((Product) variable);
        }
        else if (187 == variableId) {
            setProductInfo((ReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x200 is in every mask in executeBindings, so this alone rebinds every view and
            // also installs the text watcher.
            dirtyFlags = 0x200;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each registered slot has its own handler, so the same Product class sets different bits
        // depending on which slot reported the change.
        switch (localFieldId) {
            case 0:
                return onChangeProduct((Product) object, fieldId);
            case 1:
                return onChangeProductRating((Product) object, fieldId);
            case 2:
                return onChangeViewModel((ReviewViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * A change on the directly set product sets 0x1, which only mask 0x201 contains, so only
     * productName is rebound.
     */
    private boolean onChangeProduct(Product Product, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * Each property id sets its own bit. For example, 139 sets 0x10, matched only by 0x214, so the
     * rating is rebound; 97 sets 0x100, matched only by 0x304, so the favorite visibilities are
     * rebound. Field 0 sets 0x4, which every view-model mask contains.
     */
    private boolean onChangeViewModel(ReviewViewModel ProductDetailViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        } else if (fieldId == 139) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            return true;
        } else if (fieldId == 147) {
            synchronized (this) {
                dirtyFlags |= 0x20;
            }
            return true;
        } else if (fieldId == 31) {
            synchronized (this) {
                dirtyFlags |= 0x40;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 0x80;
            }
            return true;
        } else if (fieldId == 97) {
            synchronized (this) {
                dirtyFlags |= 0x100;
            }
            return true;
        }
        return false;
    }

    /**
     * A change on the view model's product sets 0x2, which only mask 0x206 contains, so the image
     * and descriptionText are rebound from it.
     */
    private boolean onChangeProductRating(Product Product, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setProduct(Product Product) {
        // Moves slot 0 observation to the new product, or stops it for null, so its changes reach
        // onChangeProduct.
        updateRegistration(0, Product);
        this.product = Product;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setProductInfo(ReviewViewModel ProductDetailViewModel) {
        // Registers the view model in slot 2, so its changes reach onChangeViewModel.
        updateRegistration(2, ProductDetailViewModel);
        this.productInfo = ProductDetailViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so changes during the pass set fresh
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Product product = this.product;
        View.OnClickListener clickListener = this.clickListener;
        ReviewViewModel productState = this.productInfo;
        ListenerWrapper clickListenerWrapper = null;
        Product productProduct = null;
        ArrayList<ProductImage> productProductImages = null;
        ProductImage productImage = null;
        String productProductName = null;
        float productStateRating = 0f;
        boolean productProductIsBundle = false;
        int productStateFavoriteProductProgressBarAndProductStateFavoriteViewGONEViewVISIBLE = 0;
        String productImageWebpOrThumbnail = null;
        int productStateFavoriteAddButtonAndProductStateFavoriteViewGONEViewVISIBLE = 0;
        boolean productStateIsSearchValid = false;
        boolean productStateFavorite = false;
        String productStateQuery = null;
        String productStateReviewSort = null;

        // The wrapper is reused; a null listener leaves the result null, which clears addButton's
        // listener below.
        if ((dirtyFlags & 0x208) != 0 && clickListener != null) {
            if (this.listenerWrapper == null) {
                this.listenerWrapper = new ListenerWrapper();
            }
            clickListenerWrapper = this.listenerWrapper.setListener(clickListener);
        }

        // 0x3f6 is every bit except 0x1 and 0x8, so a change to only the set product or only the
        // listener reads no view model getters.
        if ((dirtyFlags & 0x3f6) != 0) {
            if ((dirtyFlags & 0x304) != 0) {

                // A null view model counts as not favorite.
                productStateFavorite = productState != null ? productState.isFavorite() : false;
                if ((dirtyFlags & 0x304) != 0) {
                    if (productStateFavorite) {
                        dirtyFlags |= 0x800;
                        dirtyFlags |= 0x2000;
                    } else {
                        dirtyFlags |= 0x400;
                        dirtyFlags |= 0x1000;
                    }
                }

                // Worked case: when favorite is true, the progress bar is VISIBLE and addButton is
                // GONE; when it is false, the reverse holds. Exactly one of the two views is
                // shown.
                productStateFavoriteProductProgressBarAndProductStateFavoriteViewGONEViewVISIBLE = productStateFavorite ? View.VISIBLE : View.GONE;
                productStateFavoriteAddButtonAndProductStateFavoriteViewGONEViewVISIBLE = productStateFavorite ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x224) != 0 && productState != null) {
                productStateQuery = productState.getQuery();
            }
            if ((dirtyFlags & 0x214) != 0) {
                // safeUnbox turns a null rating into 0f.
                productStateRating = safeUnbox(productState != null ? productState.getRating() : null);
            }
            if ((dirtyFlags & 0x206) != 0) {

                // The product is read again on each pass and slot 1 is re-registered, so
                // observation follows whichever product the view model currently returns; null
                // unregisters it.
                productProduct = productState != null ? productState.getProduct() : null;
                updateRegistration(1, productProduct);

                if (productProduct != null) {
                    productProductName = productProduct.getName();
                    productProductImages = productProduct.getImages();
                    productProductIsBundle = productProduct.isBundle();
                }
                // A null image list gives a null image, so the image URL is null too.
                productImage = productProductImages != null ? productProductImages.get(0) : null;

                productImageWebpOrThumbnail = productImage != null ? productImage.getWebpOrThumbnail() : null;
            }
            if ((dirtyFlags & 0x284) != 0 && productState != null) {
                productStateIsSearchValid = productState.isSearchValid();
            }
            if ((dirtyFlags & 0x244) != 0 && productState != null) {
                productStateReviewSort = productState.getReviewSort();
            }
        }
        if ((dirtyFlags & 0x244) != 0) {
            // titleText shows the view model's review sort, driven by field 31 through bit 0x40.
            TextViewBindingAdapter.setText(this.titleText, productStateReviewSort);
        }
        if ((dirtyFlags & 0x206) != 0) {
            ViewBindings.bindImage(this.productImage, productImageWebpOrThumbnail, false, productProductIsBundle, 0);
            TextViewBindingAdapter.setText(this.descriptionText, productProductName);
        }
        if ((dirtyFlags & 0x304) != 0) {
            this.progressBar.setVisibility(productStateFavoriteProductProgressBarAndProductStateFavoriteViewGONEViewVISIBLE);
            this.addButton.setVisibility(productStateFavoriteAddButtonAndProductStateFavoriteViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x201) != 0) {
            // Uses the product from setProduct, which is independent of the view model's product
            // above.
            ViewBindings.bindProductSummaryOr(this.productName, product, null);
        }
        if ((dirtyFlags & 0x214) != 0) {
            ViewBindings.bindRating(this.ratingBar, productStateRating);
        }
        if ((dirtyFlags & 0x224) != 0) {
            // Writing the query here and reading it back in descriptionCallback completes the
            // two-way round trip.
            TextViewBindingAdapter.setText(this.quantityInput, productStateQuery);
        }
        if ((dirtyFlags & 0x200) != 0) {
            // The watcher is installed only on a full invalidate, which covers the constructor
            // pass and any later invalidateAll.
            TextViewBindingAdapter.setTextWatcher(this.quantityInput, null, null, null, descriptionCallback);
        }
        if ((dirtyFlags & 0x284) != 0) {
            // The enabled state follows isSearchValid, which field 21 refreshes through bit 0x80.
            this.addButton.setEnabled(productStateIsSearchValid);
        }
        if ((dirtyFlags & 0x208) != 0) {
            this.addButton.setOnClickListener(clickListenerWrapper);
        }
    }

    /**
     * Holds the current listener behind one reusable View.OnClickListener object.
     */
    public static class ListenerWrapper implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener listener;

        /**
         * Returns null for a null listener so addButton's listener is cleared.
         */
        public ListenerWrapper setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return this.listener == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.listener.onClick(view);
        }
    }

}
