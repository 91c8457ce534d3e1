/*
 * Binds one bid row. A Bid passed to setBid, or to setVariable with id 12, is stored and marked
 * dirty, and a rebind is requested. executeBindings later reads the bid's highlight flags for
 * positions 0 to 3 and its fake flag. From them it sets icon opacity, text colors, bold state,
 * divider backgrounds and the visibility of the row layout. The constructor receives a twelve-slot
 * view array, passes the views to the parent in a fixed order and clears their tags. mDirtyFlags,
 * guarded by this object's lock, links the setters to executeBindings: bit 0x1 means the bid
 * changed and bit 0x2 means a full refresh.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.codeline.toothpick.R;

public class BidItemBinding2 extends BidItemBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to fill in.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry binding tags take slots 0 to 9; the two guidelines are found only by id
        // and are placed in slots 10 and 11 through this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(me.codeline.toothpick.R.id.guideline4, 10);
        sViewsWithIds.put(me.codeline.toothpick.R.id.guideline5, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRoot;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public BidItemBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, so a new view needs a larger count or its slot
        // index will be out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BidItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order, and each index must
        // match the slot the view was mapped to; 0 observable fields matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            );
        // Clears the tag markers mapBindings used to locate these views.
        this.photoView.setTag(null);
        this.statusIcon.setTag(null);
        this.arrowIcon.setTag(null);
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mRootLayout.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        this.dateView.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first binding pass finds all views
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the all-ones start value with 0x2, which
                // still falls inside the 0x3 mask, so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings, because mDirtyFlags
        // starts at all ones.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 12 is accepted, and any other id returns false; a value that is not a Bid throws
        // ClassCastException at the cast.
        if (12 == variableId) {
            setBid((me.codeline.toothpick.data.model.bid.Bid) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBid(@Nullable me.codeline.toothpick.data.model.bid.Bid Bid) {
        // A null bid is allowed: executeBindings then treats every highlight flag and the fake
        // flag as false.
        this.mBid = Bid;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under id 12, then schedules executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setBid and invalidateAll can make this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter that runs during this pass sets bits in the
        // freshly cleared field, so its change is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.codeline.toothpick.data.model.bid.Bid bid = this.mBid;
        boolean bidIsHighlighted0 = false;
        boolean bidIsHighlighted1 = false;
        boolean bidIsHighlighted2 = false;
        boolean bidIsHighlighted3 = false;
        boolean bidIsFake = false;
        boolean bidIsFakeNot = false;
        float bidIsHighlighted1Alpha = 0;
        float bidIsHighlighted2Alpha = 0;
        float bidIsHighlighted3Alpha = 0;
        int bidIsHighlighted1PriceViewColor = 0;
        int bidIsHighlighted2TitleViewColor = 0;
        int bidIsHighlighted3DateViewColor = 0;
        int bidIsHighlighted2DividerTopColor = 0;
        int bidIsHighlighted3DividerBottomColor = 0;
        int bidIsFakeNotViewVISIBLEViewGONE = 0;

        // Either a new bid (0x1) or a full refresh (0x2) recomputes every value. With a null bid,
        // all flags stay false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (bid != null) {
                    bidIsHighlighted0 = bid.isHighlighted(0);
                    bidIsHighlighted1 = bid.isHighlighted(1);
                    bidIsHighlighted3 = bid.isHighlighted(3);
                    bidIsHighlighted2 = bid.isHighlighted(2);
                    // read bid.isFake()
                    bidIsFake = bid.isFake();
                }
            // The bits chosen in these branches go only into the local copy; the view writes below
            // test only the 0x3 mask.
            if((dirtyFlags & 0x3L) != 0) {
                if(bidIsHighlighted1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(bidIsHighlighted3) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(bidIsHighlighted2) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // Each highlight flag selects full or half opacity and one of two color resources.
                // For example, isHighlighted(1) true gives alpha 1.0 and colorAccentFaded for the
                // price, and false gives 0.5 and lightColorAccent.
                bidIsHighlighted1Alpha = ((bidIsHighlighted1) ? (1.0f) : (0.5f));
                bidIsHighlighted1PriceViewColor = ((bidIsHighlighted1) ? (getColorFromResource(priceView, R.color.colorAccentFaded)) : (getColorFromResource(priceView, R.color.lightColorAccent)));
                bidIsHighlighted3DateViewColor = ((bidIsHighlighted3) ? (getColorFromResource(dateView, R.color.colorAccentFaded)) : (getColorFromResource(dateView, R.color.lightColorAccent)));
                bidIsHighlighted3DividerBottomColor = ((bidIsHighlighted3) ? (getColorFromResource(dividerBottom, R.color.gold)) : (getColorFromResource(dividerBottom, R.color.fadedGold)));
                bidIsHighlighted3Alpha = ((bidIsHighlighted3) ? (1.0f) : (0.5f));
                bidIsHighlighted2DividerTopColor = ((bidIsHighlighted2) ? (getColorFromResource(dividerTop, R.color.gold)) : (getColorFromResource(dividerTop, R.color.fadedGold)));
                bidIsHighlighted2Alpha = ((bidIsHighlighted2) ? (1.0f) : (0.5f));
                bidIsHighlighted2TitleViewColor = ((bidIsHighlighted2) ? (getColorFromResource(titleView, R.color.colorAccentFaded)) : (getColorFromResource(titleView, R.color.lightColorAccent)));
                // A fake bid makes the row layout GONE, so it takes no space. A null bid counts as
                // not fake and stays VISIBLE.
                bidIsFakeNot = !bidIsFake;
            if((dirtyFlags & 0x3L) != 0) {
                if(bidIsFakeNot) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read !bid.isFake() ? View.VISIBLE : View.GONE
                bidIsFakeNotViewVISIBLEViewGONE = ((bidIsFakeNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // View.setAlpha exists only from API 11; below that, opacity is not applied, but
            // colors, bold state and visibility still are.
            if (getBuildSdkInt() >= 11) {

                // Opacity comes from the highlight positions as follows: the photo uses position
                // 2, the status icon position 1 and the arrow position 3.
                this.photoView.setAlpha(bidIsHighlighted2Alpha);
                this.statusIcon.setAlpha(bidIsHighlighted1Alpha);
                this.arrowIcon.setAlpha(bidIsHighlighted3Alpha);
            }
            this.mRootLayout.setVisibility(bidIsFakeNotViewVISIBLEViewGONE);
            this.titleView.setTextColor(bidIsHighlighted2TitleViewColor);
            // Bold state follows position 2 for the title, position 0 for the price and position 3
            // for the date. The price color, however, follows position 1.
            app.api.payload.ViewBindings.bindBold(this.titleView, bidIsHighlighted2);
            this.priceView.setTextColor(bidIsHighlighted1PriceViewColor);
            app.api.payload.ViewBindings.bindBold(this.priceView, bidIsHighlighted0);
            this.dateView.setTextColor(bidIsHighlighted3DateViewColor);
            app.api.payload.ViewBindings.bindBold(this.dateView, bidIsHighlighted3);
            // Divider colors are wrapped as color drawables and set as backgrounds: the top
            // divider follows position 2 and the bottom divider position 3.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerTop, androidx.databinding.adapters.Converters.convertColorToDrawable(bidIsHighlighted2DividerTopColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerBottom, androidx.databinding.adapters.Converters.convertColorToDrawable(bidIsHighlighted3DividerBottomColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
