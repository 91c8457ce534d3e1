/*
 * Draws a five-star rating from a ProductViewModel. Each star view gets a filled or empty drawable
 * depending on how the product's average rating compares with that star's position. Two objects
 * are observed: the Product at index 0 and the view model at index 1. setItem registers the view
 * model, and each executeBindings pass re-registers whichever Product it currently returns.
 * Changes to either come back through onFieldChange and mark bit 1 or 2, invalidateAll sets bit 4,
 * and any of those bits reruns the whole star pass.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.viewmodel.detail.ProductViewModel;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.Product;
import app.api.payload.ViewBindings;
import app.resources.DrawableResolver;

public class ProductRatingBindingImpl extends ItemBinding2  {

    // Included layouts
    private static final IncludedLayouts includes = null;
    // Views with IDs
    private static final SparseIntArray viewsWithIds;
    static {
        // All six views are found by binding tag, none by id.
        viewsWithIds = null;

    }
    // Views
    private final LinearLayout rootLayout;
    private final ImageView starOne;
    private final ImageView starTwo;
    private final ImageView starThree;
    private final ImageView starFour;
    private final ImageView starFive;
    // Dirty
    private long dirtyFlags = -1L;

    public ProductRatingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private ProductRatingBindingImpl(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // Two local fields: index 0 for the Product, index 1 for the ProductViewModel.
        super(bindingComponent, root, 2
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.starOne = (ImageView) bindings[1];
        this.starOne.setTag(null);
        this.starTwo = (ImageView) bindings[2];
        this.starTwo.setTag(null);
        this.starThree = (ImageView) bindings[3];
        this.starThree.setTag(null);
        this.starFour = (ImageView) bindings[4];
        this.starFour.setTag(null);
        this.starFive = (ImageView) bindings[5];
        this.starFive.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    /**
     * Executes the pending data bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are taken and cleared under the lock, so a change made during this pass schedules
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductViewModel item = mItem;
        double averageRating = 0.0;
        Product product = null;
        boolean noStars = false;
        boolean oneStar = false;
        boolean twoStars = false;
        boolean threeStars = false;
        boolean fourStars = false;
        Drawable imageStar = null;
        Drawable star = null;
        Drawable imageStarStar = null;
        Drawable imageStarStar6 = null;
        Drawable imageStarStar12 = null;
        // Mask 7 covers bits 1, 2 and 4, so any change recomputes all five stars.
        if ((dirtyFlags & 7L) != 0) {
            if (item != null) {
                product = item.getProduct();
            }

            // Registering inside the pass keeps the observation on the product the view model
            // holds now. When getProduct returns another object the old one is dropped, and a null
            // product removes the registration.
            updateRegistration(0, product);
            if (product != null) {
                // A missing item or product leaves the rating at 0.0, which empties all five
                // stars.
                averageRating = product.getAverageRating();
            }
            // A star is shown empty while the rating is below its position
            noStars = averageRating < 4;
            twoStars = averageRating < 2;
            oneStar = averageRating < 5;
            threeStars = averageRating < 3;
            fourStars = averageRating < 1;
        }
        if ((dirtyFlags & 7L) != 0) {
            if (noStars) {
                dirtyFlags |= 4096L;
            } else {
                dirtyFlags |= 2048L;
            }
        }
        if ((dirtyFlags & 7L) != 0) {
            if (twoStars) {
                dirtyFlags |= 1024L;
            } else {
                dirtyFlags |= 512L;
            }
        }
        if ((dirtyFlags & 7L) != 0) {
            if (oneStar) {
                dirtyFlags |= 256L;
            } else {
                dirtyFlags |= 128L;
            }
        }
        if ((dirtyFlags & 7L) != 0) {
            if (threeStars) {
                dirtyFlags |= 64L;
            } else {
                dirtyFlags |= 32L;
            }
        }
        if ((dirtyFlags & 7L) != 0) {
            if (fourStars) {
                dirtyFlags |= 16L;
            } else {
                dirtyFlags |= 8L;
            }
        }
        // The drawables pair each test with one star: starOne uses below 1, starTwo below 2,
        // starThree below 3, starFour below 4 and starFive below 5. A rating of 3.5 fills starOne
        // to starThree and empties starFour and starFive, and a rating of 5 or more fills all
        // five.
        if ((dirtyFlags & 7L) != 0) {
            if (noStars) {
                imageStarStar6 = DrawableResolver.getDrawable(this.starFour.getContext(), R.drawable.ic_star_empty);
            } else {
                imageStarStar6 = DrawableResolver.getDrawable(this.starFour.getContext(), R.drawable.ic_star_filled);
            }
            if (twoStars) {
                imageStarStar12 = DrawableResolver.getDrawable(this.starTwo.getContext(), R.drawable.ic_star_empty);
            } else {
                imageStarStar12 = DrawableResolver.getDrawable(this.starTwo.getContext(), R.drawable.ic_star_filled);
            }
            if (oneStar) {
                star = DrawableResolver.getDrawable(this.starFive.getContext(), R.drawable.ic_star_empty);
            } else {
                star = DrawableResolver.getDrawable(this.starFive.getContext(), R.drawable.ic_star_filled);
            }
            if (threeStars) {
                imageStarStar = DrawableResolver.getDrawable(this.starThree.getContext(), R.drawable.ic_star_empty);
            } else {
                imageStarStar = DrawableResolver.getDrawable(this.starThree.getContext(), R.drawable.ic_star_filled);
            }
            if (fourStars) {
                imageStar = DrawableResolver.getDrawable(this.starOne.getContext(), R.drawable.ic_star_empty);
            } else {
                imageStar = DrawableResolver.getDrawable(this.starOne.getContext(), R.drawable.ic_star_filled);
            }
        }

        // All five stars are set together, so no star keeps an old drawable after the rating
        // changes.
        if ((dirtyFlags & 7L) != 0) {
            ViewBindings.bindDrawable(this.starOne, imageStar);
            ViewBindings.bindDrawable(this.starTwo, imageStarStar12);
            ViewBindings.bindDrawable(this.starThree, imageStarStar);
            ViewBindings.bindDrawable(this.starFour, imageStarStar6);
            ViewBindings.bindDrawable(this.starFive, star);
        }
    }

    /**
     * Returns whether any binding is marked dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 187 goes to setItem and other ids return false. A value of the wrong type throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (187 == variableId) {
            setItem((ProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is part of mask 7, so this alone redraws all the stars.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Handles a change of an observed field; returns whether bindings were marked dirty.
     */
    @Override
    protected boolean onFieldChange(int index, Object object, int colIdx) {
        // Index 0 is the Product and index 1 the view model, matching the updateRegistration
        // calls. A true result makes the base class schedule a rebind.
        switch (index) {
            case 0: {
                return onChangeProduct((Product) object, colIdx);
            }
            case 1: {
                return onChangeItem((ProductViewModel) object, colIdx);
            }
        }
        return false;
    }

    /**
     * Marks the bindings that depend on the product dirty.
     */
    private boolean onChangeProduct(Product dataSource, int value) {
        // Only a change of all properties, id 0, marks bit 1. A single property change on the
        // product returns false and triggers no redraw.
        if (value == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;

            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Marks the bindings that depend on the changed item property dirty.
     */
    private boolean onChangeItem(ProductViewModel dataSource, int value) {
        // An all-properties change marks bit 2, like a new view model. Property id 129 marks bit
        // 1, the same bit as a product change, and other ids are ignored.
        if (value == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;

            }
        } else if (value == 129) {
            synchronized (this) {
                this.dirtyFlags |= 1L;

            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Sets the item and requests a rebind.
     */
    @Override
    public void setItem(ProductViewModel item) {
        // Registers the new view model as observed object 1, replacing any earlier one, before
        // storing it, so its later changes reach onChangeItem.
        updateRegistration(1, item);
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

}
