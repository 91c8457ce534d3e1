/*
 * Drives a rating summary panel from a product view model: the average rating, a review count
 * label, five rounded progress bars, an overlay with a click listener, a hint, and an included
 * rating-bar layout. Setters and observed changes raise bits in mDirtyFlags and request a rebind;
 * executeBindings then takes and clears the bits and recomputes only the groups whose mask they
 * hit. The view model is observed as local field 1 and the product it returns as local field 0,
 * registered during the bind, so a change on either routes through onFieldChange to its handler.
 * invalidateAll and hasPendingBindings also cover the included binding, and executeBindingsOn runs
 * it last.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;

import app.api.payload.ViewBindings;
import app.viewmodel.detail.ProductViewModel;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.review.Review;

/**
 * Extends ProgressBinding, which declares the view fields and the mClickListener and
 * mProgressState holders this class fills.
 */
@SuppressWarnings({"unchecked","RedundantCast"})
public class ProductRatingBindingImpl2 extends ProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 14 slots match the mapBindings call below; setIncludes says the view at index 1
        // contains the view_rating_bar layout, whose binding lands at index 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1
            , new String[] {"view_rating_bar"}
            , new int[] {12}
            , new int[] {me.codeline.toothpick.R.layout.view_rating_bar});
        sViewsWithIds = new SparseIntArray();
        // textView is found by id and stored at index 13, the last slot.
        sViewsWithIds.put(me.codeline.toothpick.R.id.textView, 13);
    }
    @NonNull
    private final ItemBinding2 viewRatingBar;
    // Wrapper around mClickListener, created on the first bind that has a non-null listener and
    // reused on later binds.
    private AndroidListener mClickListenerImpl;

    public ProductRatingBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ProductRatingBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: index 0 for the product and index 1 for the view model, matching
        // the updateRegistration calls and the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[4]
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[5]
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar) bindings[7]
            , (android.view.View) bindings[11]
            );
        // mapBindings finds the views by tag; each tag is reset to null once the view is held in a
        // field.
        this.label.setTag(null);
        this.firstBar.setTag(null);
        this.secondBar.setTag(null);
        // Taken from slot 12; setContainedBinding then links the included binding to this one as
        // its parent.
        this.viewRatingBar = (ItemBinding2) bindings[12];
        setContainedBinding(this.viewRatingBar);
        this.thirdBar.setTag(null);
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        this.overlay.setTag(null);
        this.sideBar.setTag(null);
        this.caption.setTag(null);
        this.hint.setTag(null);
        this.mainBar.setTag(null);
        this.divider.setTag(null);
        // Ties the root view to this binding, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so a full invalidation recomputes
                // every group.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, since its item is set from this binding's pass.
        viewRatingBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (viewRatingBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 96 and 187 are the ids that setClickListener and setProgressState pass to
        // notifyPropertyChanged; any other id returns false.
        if (96 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (187 == variableId) {
            setProgressState((ProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x4 is only in mask 0x14, so a new listener refreshes just the wrapper and the
            // overlay's click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setProgressState(@Nullable ProductViewModel ProgressState) {
        // Switches observation of local field 1 to the new view model before storing it, so its
        // later property changes reach onChangeViewModel.
        updateRegistration(1, ProgressState);
        this.mProgressState = ProgressState;
        synchronized(this) {
            // Bit 0x2 is in masks 0x1a, 0x13 and 0x12, so a new view model redoes the hint
            // visibility, the product data and the included rating bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    // Maps view model field ids to dirty bits: 0, which the data binding library uses for a change
    // of every property, to 0x2, 129 to 0x1 for the product group and 97 to 0x8 for the hint;
    // returning true makes ViewDataBinding request a rebind.
    private boolean onChangeViewModel(ProductViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 129) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    // Only id 0, a change of the whole product, counts; it sets 0x1, which falls in mask 0x13 but
    // not 0x1a or 0x12, so just the rating details and bars are rebound. Other product ids return
    // false.
    private boolean onChangeProduct(me.codeline.toothpick.data.model.product.Product product, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by registration slot: 0 is the product registered in executeBindings, 1 is the
        // view model registered in setProgressState.
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((me.codeline.toothpick.data.model.product.Product) object, fieldId);
            case 1 :
                return onChangeViewModel((ProductViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes that arrive during the bind set
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        ProductViewModel progressState = mProgressState;
        AndroidListener clickListenerImpl = null;
        int productAverageRatingVisibility = 0;
        int viewModelSelectableVisibility = 0;
        Product product = null;
        java.lang.String reviewCountsText = null;
        java.lang.String productAverageRatingString = null;

        // Mask 0x14: listener changed or full invalidation. With a null listener clickListenerImpl
        // stays null and the overlay's listener is cleared below.
        if ((dirtyFlags & 0x14L) != 0) {
            if (clickListener != null) {
                if (mClickListenerImpl == null) { mClickListenerImpl = new AndroidListener(); }
                clickListenerImpl = mClickListenerImpl.setValue(clickListener);
            }
        }
        // 0x1b is the union of 0x1a and 0x13, so this block is skipped when only the listener bit
        // 0x4 is set.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x1aL) != 0) {
                boolean viewModelSelectable = false;

                    if (progressState != null) {
                        viewModelSelectable = progressState.isSelectable();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelSelectable) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // Selectable hides the hint: true gives GONE, while false or a null view model
                    // gives VISIBLE.
                    viewModelSelectableVisibility = ((viewModelSelectable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Example: a product averaging 4.5 with 3 reviews yields the caption "4.5", the
            // based_on_reviews string formatted with 3, and the rating views visible; an average
            // of 0.0 hides them.
            if ((dirtyFlags & 0x13L) != 0) {
                ArrayList<Review> productReviews = null;
                double productAverageRating = 0.0;

                    if (progressState != null) {
                        // With a null view model, product stays null and every product-derived
                        // value keeps its default.
                        product = progressState.getProduct();
                    }
                    // Called even with a null product, so observation of a product the view model
                    // no longer returns is dropped.
                    updateRegistration(0, product);
                    if (product != null) {
                        productReviews = product.getReviews();
                        productAverageRating = product.getAverageRating();
                    }

                    // A null review list counts as 0 reviews rather than failing.
                    int productReviewsSize = productReviews != null ? productReviews.size() : 0;
                    // the rating details are hidden while the product has no rating
                    boolean productAverageRatingIsZero = productAverageRating == 0.0;
                    productAverageRatingString = java.lang.String.valueOf(productAverageRating);
                if((dirtyFlags & 0x13L) != 0) {
                    if(productAverageRatingIsZero) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // The review count string is read from the label's resources and formatted
                    // with the review count as an Integer.
                    reviewCountsText = java.lang.String.format(this.label.getResources().getString(me.codeline.toothpick.R.string.based_on_reviews), java.lang.Integer.valueOf(productReviewsSize));
                    productAverageRatingVisibility = ((productAverageRatingIsZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Each bar gets the same product with its own constant; they share the product group's
        // mask, so they refresh whenever the product does.
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, reviewCountsText);
            ViewBindings.bindProgress(this.firstBar, product, 5);
            ViewBindings.bindProgress(this.secondBar, product, 4);
            ViewBindings.bindProgress(this.thirdBar, product, 1);
            // firstCard, overlay and divider share the visibility derived from the average rating.
            this.firstCard.setVisibility(productAverageRatingVisibility);
            this.overlay.setVisibility(productAverageRatingVisibility);
            ViewBindings.bindProgress(this.sideBar, product, 3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caption, productAverageRatingString);
            ViewBindings.bindProgress(this.mainBar, product, 2);
            this.divider.setVisibility(productAverageRatingVisibility);
        }
        // Mask 0x12: a new view model or a full invalidation hands it to the included rating bar
        // as its item.
        if ((dirtyFlags & 0x12L) != 0) {
            this.viewRatingBar.setItem(progressState);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.overlay.setOnClickListener(clickListenerImpl);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.hint.setVisibility(viewModelSelectableVisibility);
        }
        // Runs last, so the included binding applies the item set earlier in this pass.
        executeBindingsOn(viewRatingBar);
    }
    // Listener Stub Implementations
    public static class AndroidListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null when given null, so the result can go straight to setOnClickListener and
         * clear it; otherwise returns this reused wrapper.
         */
        public AndroidListener setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click to the listener last passed to setValue.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
