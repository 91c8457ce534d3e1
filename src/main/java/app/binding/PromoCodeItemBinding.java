/*
 * Concrete data binding for a promo-code row. It locates the row's views, records which inputs
 * changed as bits in mDirtyFlags, and on rebind writes the promo code's name, description, end
 * date, icon and claimed state into the views, then wires the container's click listener. Setters
 * and observed changes set bits and request a rebind. executeBindings reads and clears the bits
 * under the object's lock and updates only the views tied to those bits. Bit 1 stands for the
 * promo code, bit 2 for the click listener, and bit 4 for a full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.api.payload.ViewBindings;
import adapters.TextBindingAdapter;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.promocode.PromoCode;

public class PromoCodeItemBinding extends PromoCodeBinding3 {
    /**
     * There are no included layouts. sViewsWithIds maps view ids to slots in the array that
     * mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private DelegatingClickListener mClickHandler;
    private long mDirtyFlags;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id delete_card goes into slot 7, which the private constructor passes
        // first to the superclass.
        sViewsWithIds.put(R.id.delete_card, 7);
    }

    public PromoCodeItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // Collects the views into an array of 8 slots, indices 0 to 7, and hands it to the private
        // constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

  @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including bit 4 from invalidateAll, means executeBindings still has
            // work to do.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Routes a variable by its id: 96 goes to setClickListener and 136 to setPromoCode, each cast
     * to that setter's type. Any other id is ignored and returns false. A wrong object type for a
     * known id throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (136 == variableId) {
            setPromoCode((PromoCode) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of or-ing, so earlier bits are replaced by bit 4. Bit 4 is
            // contained in both masks executeBindings tests, 5 and 6, so the next pass rebinds
            // every view.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    private boolean onCodeChanged(PromoCode promoCode, int fieldId) {
        // Only a change reported with field id 0 marks the promo code dirty. Other field ids
        // return false and request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the promo code registered in setPromoCode, and no other field is
        // observed, so every other id is ignored.
        switch (localFieldId) {
            case 0:
                return onCodeChanged((PromoCode) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        this.mClickListener = onClickListener;
        synchronized (this) {
            // Bit 2 alone makes the next pass rewire only the container's click listener and
            // leaves the promo-code views untouched.
            this.mDirtyFlags |= 2;
        }
        // Notifies observers of this binding itself that variable 96 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setPromoCode(PromoCode promoCode) {
        // Registers the new code as observable local field 0 so its later changes reach
        // onFieldChange, in place of any previously registered object.
        updateRegistration(0, promoCode);
        this.mPromoCode = promoCode;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    private PromoCodeItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Passes 1 as the local field count, matching the single observed promo code, followed by
        // views taken from the slots mapBindings filled.
        super(dataBindingComponent, view, 1, (TextView) bindings[7], (TextView) bindings[3], (ConstraintLayout) bindings[0], (ImageView) bindings[1], (LinearLayout) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        // Clears the tags these views carried in the inflated layout, leaving each view's tag
        // free.
        this.statusView.setTag(null);
        this.root.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.discountView.setTag(null);
        this.expiryView.setTag(null);
        this.valueView.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(view);
        // Replaces the initial all-ones flags with bit 4, so the first executeBindings fills every
        // view.
        invalidateAll();
    }

   @Override
    protected void executeBindings() {
        long dirtyFlags;
        String name;
        String description;
        String endDate;
        String claimLabel;
        int detailsVisibility;
        int valueColor;
        int claimLabelVisibility;
        int iconRes;
        boolean notProductPromo;
        DelegatingClickListener delegatingClickListener;
        // Copies and clears the flags under the lock. A setter that runs during this pass sets
        // fresh bits and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.mClickListener;
        PromoCode promoCode = this.mPromoCode;
        // Runs when bit 2 or 4 is set (mask 6). One DelegatingClickListener is reused across
        // passes and only its target changes. A null listener leaves delegatingClickListener null.
        if ((6 & dirtyFlags) != 0 && onClickListener != null) {
            if (this.mClickHandler == null) {
                this.mClickHandler = new DelegatingClickListener();
            }
            delegatingClickListener = this.mClickHandler.setListener(onClickListener);
        } else {
            delegatingClickListener = null;
        }
        // Runs when bit 1 or 4 is set (mask 5). A null promo code falls back to null texts, icon
        // 0, not a product promo and not used, so the row shows as unclaimed.
        if ((5 & dirtyFlags) != 0) {
            boolean productPromo;
            boolean used;
            if (promoCode != null) {
                productPromo = promoCode.isProductPromo();
                used = promoCode.isUsed();
                endDate = promoCode.getEndDate();
                iconRes = promoCode.getPromoIconRes();
                name = promoCode.getName();
                description = promoCode.getDescription();
            } else {
                name = null;
                description = null;
                endDate = null;
                productPromo = false;
                used = false;
                iconRes = 0;
            }
            if ((5 & dirtyFlags) != 0) {
                if (used) {
                    dirtyFlags |= 16 | 64 | 256;
                } else {
                    dirtyFlags |= 8 | 32 | 128;
                }
                if (used) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            notProductPromo = !productPromo;
            // Example: a used code gets the onSurface color, the label "claimed", details
            // visibility 8 (View.GONE) and label visibility 0 (View.VISIBLE). An unused code gets
            // primary, "unclaimed", visible details and a hidden label.
            valueColor = used ? ViewDataBinding.getColorFromResource(this.valueView, R.color.onSurface) : ViewDataBinding.getColorFromResource(this.valueView, R.color.primary);
            claimLabel = used ? "claimed" : "unclaimed";
            detailsVisibility = used ? 8 : 0;
            claimLabelVisibility = used ? 0 : 8;
        } else {
            name = null;
            description = null;
            endDate = null;
            claimLabel = null;
            detailsVisibility = 0;
            valueColor = 0;
            claimLabelVisibility = 0;
            iconRes = 0;
            notProductPromo = false;
        }
        if ((5 & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.statusView, description);
            // Icon, container and expiry view share detailsVisibility, so they hide and show
            // together, always opposite to the claim label.
            this.icon.setVisibility(detailsVisibility);
            // The image helper receives the promo code itself, which may be null here, along with
            // notProductPromo and the icon resource.
            ViewBindings.bindPromoCodeImage(this.icon, promoCode, notProductPromo, iconRes);
            this.container.setVisibility(detailsVisibility);
            TextBindingAdapter.setText(this.discountView, claimLabel);
            this.discountView.setVisibility(claimLabelVisibility);
            ViewBindings.bindValidTill(this.expiryView, endDate);
            this.expiryView.setVisibility(detailsVisibility);
            TextBindingAdapter.setText(this.valueView, name);
            this.valueView.setTextColor(valueColor);
        }
        if ((dirtyFlags & 6) != 0) {
            // Rewires the click whenever bit 2 or 4 is set, including to null, which removes any
            // previously installed listener.
            this.container.setOnClickListener(delegatingClickListener);
        }
    }

    /**
     * Holds a replaceable target so the container keeps one listener object while the bound
     * listener changes between passes.
     */
    public static class DelegatingClickListener implements View.OnClickListener {
        private View.OnClickListener listener;

        /**
         * Returns itself for a non-null listener and null otherwise, so a caller can set a view's
         * listener to null in one expression.
         */
        public DelegatingClickListener setListener(View.OnClickListener onClickListener) {
            this.listener = onClickListener;
            if (onClickListener == null) {
                return null;
            }
            return this;
        }

         @Override
        public void onClick(View view) {
            // Forwards to the current target. In executeBindings this object is installed only
            // after setListener received a non-null listener.
            this.listener.onClick(view);
        }
    }
}
