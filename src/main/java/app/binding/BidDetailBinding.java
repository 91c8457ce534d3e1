/*
 * Binds one Bid to a detail layout that includes a nested status layout. Each setter records a bit
 * in dirtyFlags and requests a rebind. executeBindings takes and clears those bits under the lock,
 * reads the bid once, and derives text, an icon and a closed state from it. It pushes them to the
 * views when the bid bit (1) or the invalidate bit (8) is set. The included status binding gets
 * the same bid and is flushed at the end of every pass, and its pending state also counts in
 * hasPendingBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.api.payload.ViewBindings;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.bid.Bid;
import me.codeline.toothpick.util.DateFormat;

public class BidDetailBinding extends BidDetailsBinding {

    /**
     * Eleven binding slots. Slot 0, the root, includes the component_bid_status layout, and its
     * binding lands in slot 7.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * These three labels have no binding expression, so they are found by id and fill slots 8 to
     * 10.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES.setIncludes(0,
                new String[] {"component_bid_status"},
                new int[] {7},
                new int[] {R.layout.component_bid_status});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.bid_date_label, 8);
        VIEW_IDS.put(R.id.bid_no_label, 9);
        VIEW_IDS.put(R.id.quantity_label, 10);
    }

    private final BidItemBinding statusBinding;
    private final TextView bidDateText;
    private final ImageView statusIcon;
    /**
     * Bit 1 means the bid changed and bit 8 means everything is invalid. The other bits are set
     * only on the local copy inside executeBindings.
     */
    private long dirtyFlags;

    public BidDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setter that runs during binding leaves its
        // bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean closed = false;
        boolean cancelled = false;
        int statusIconRes = 0;
        int quantity = 0;
        int id = 0;
        String date = null;
        String dateFormat = null;
        String statusText = null;
        String quantityText = null;
        String idText = null;

        Bid bid = this.bid;
        // Mask 9 is bid-changed or invalidate-all. With a null bid the defaults stand: id and
        // quantity show "0", and the date and status text stay null.
        if ((dirtyFlags & 9L) != 0) {
            dateFormat = DateFormat.DATE_VARIANT.getPattern();
            if (bid != null) {
                statusText = bid.getStatusText(this.getRoot().getContext());
                statusIconRes = bid.getStatusIcon();
                cancelled = bid.isCancelled();
                quantity = bid.getProductsQuantity();
                id = bid.getId();
                date = bid.getCreatedAt();
            }
            if ((dirtyFlags & 9L) != 0) {
                // Bits 128 and 64 record the cancelled branch; only 64 is read again below.
                if (cancelled) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            quantityText = String.valueOf(quantity);
            idText = String.valueOf(id);
        }

        // the closed state is only read when the bid is not cancelled
        if ((64L & dirtyFlags) != 0) {
            if (bid != null) {
                closed = bid.isClosed();
            }
        }

        int closedVisibility = 0;
        int closedInvisibleVisibility = 0;
        if ((dirtyFlags & 9L) != 0) {
            // A cancelled bid counts as closed whatever isClosed returns. Example: cancelled true
            // gives closed true, so the status include is hidden and the icon and bidDateText are
            // shown. An open, uncancelled bid gives the reverse.
            closed = cancelled || closed;

            if ((dirtyFlags & 9L) != 0) {
                if (closed) {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 256L;
                }
            }

            closedVisibility = closed ? View.GONE : View.VISIBLE;
            closedInvisibleVisibility = closed ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 9L) != 0) {
            // setTransitionName exists only from API 21, so older devices skip it. The bid id
            // becomes the root's transition name.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.rootLayout.setTransitionName(idText);
            }
            // priceText shows the creation date in the DATE_VARIANT pattern, while quantityText
            // shows the time from the same date string.
            ViewBindings.bindDateFormatted(this.priceText, date, dateFormat);
            TextBindingAdapter.setText(this.statusText, idText);
            ViewBindings.bindTime(this.quantityText, date);
            // The include's root is hidden when closed, and it receives the same bid so its own
            // bindings follow this one.
            this.statusBinding.getRoot().setVisibility(closedVisibility);
            this.statusBinding.setBid(bid);
            ViewBindings.bindResource(this.statusIcon, statusIconRes);
            this.statusIcon.setVisibility(closedInvisibleVisibility);
            TextBindingAdapter.setText(this.bidDateText, statusText);
            this.bidDateText.setVisibility(closedInvisibleVisibility);
            TextBindingAdapter.setText(this.nameText, quantityText);
        }

        // Runs outside the flag check, so changes pending inside the included binding are applied
        // on every pass, even when nothing here was dirty.
        ViewDataBinding.executeBindingsOn(this.statusBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A change waiting only in the included status binding still counts as pending here.
        if (this.statusBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 103 is the only id accepted; any other id returns false and leaves state untouched.
        if (103 == variableId) {
            setBid((Bid) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 8 alone selects every block in executeBindings.
            // The included binding is invalidated too, so both rebuild together.
            this.dirtyFlags = 8L;
        }
        this.statusBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes 0 local fields), so field
        // changes never mark this binding dirty.
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Only stores the listener: no bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.clickListener = clickListener;
    }

    @Override
    public void setBid(Bid bid) {
        // The field is written before the bit is set, so the pass this requests reads the new bid.
        this.bid = bid;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(103);
        super.requestRebind();
    }

    private BidDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout. Slots 1 to 4 and 8 to 10 go to the base class, 5 and 6
        // to the fields kept here, and 7 to the included binding.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[10]);
        // All bits are set for a moment. invalidateAll below replaces them with bit 8, which is
        // enough for the first pass to bind every view.
        this.dirtyFlags = -1L;
        // mapBindings located these views by their tags; clearing them leaves the tags free once
        // the views are stored.
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        this.statusText.setTag(null);
        this.quantityText.setTag(null);
        this.statusBinding = (BidItemBinding) bindings[7];
        // Marks the include as contained in this binding, so its rebinds are driven from here.
        setContainedBinding(this.statusBinding);
        this.statusIcon = (ImageView) bindings[5];
        this.statusIcon.setTag(null);
        this.bidDateText = (TextView) bindings[6];
        this.bidDateText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
