/*
 * Abstract data-binding holder for a bid product row. It keeps final references to the row's check
 * box, shimmer title, price and subtitle texts, image, bid label, timer text and top and bottom
 * layouts. It also declares setters for the bound product, currency and click listener and for the
 * selected, active and visible flags; their bodies and any rebinding belong to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.romainpiel.shimmer.ShimmerTextView;

import me.codeline.toothpick.data.model.bid.BidProduct;
import me.codeline.toothpick.data.model.user.Currency;

public abstract class BidProductBinding extends ViewDataBinding {
    protected BidProduct mBidProduct;
    protected View.OnClickListener mClickListener;
    /**
     * The three state flags (mSelected, mVisible and mActive further down) start as false and
     * change only through the abstract setters below.
     */
    protected boolean mSelected;
    protected Currency mCurrency;
    protected boolean mVisible;
    public final CheckBox checkBox;
    @NonNull
    public final RelativeLayout rootLayout;
    public final ShimmerTextView shimmerTitle;
    public final ShimmerTextView shimmerPrice;
    public final ImageView imageView;
    public final TextView bidLabel;
    public final ShimmerTextView shimmerSubtitle;
    protected boolean mActive;
    @NonNull
    public final TextView timerText;
    public final LinearLayout layoutTop;
    public final LinearLayout layoutBottom;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;

    /**
     * View arguments map one-to-one onto the same-named fields in this parameter order, so callers
     * must keep it; component, view and fieldCount go straight to ViewDataBinding.
     */
    protected BidProductBinding(Object component, View view, int fieldCount, CheckBox checkBox, RelativeLayout rootLayout, ShimmerTextView shimmerTitle, ShimmerTextView shimmerPrice, ImageView imageView, TextView bidLabel, ShimmerTextView shimmerSubtitle, TextView timerText, LinearLayout layoutTop, LinearLayout layoutBottom, TextView textOne, TextView textTwo, TextView textThree) {
        super(component, view, fieldCount);
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.shimmerTitle = shimmerTitle;
        this.shimmerPrice = shimmerPrice;
        this.imageView = imageView;
        this.bidLabel = bidLabel;
        this.shimmerSubtitle = shimmerSubtitle;
        this.timerText = timerText;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    /**
     * The setter for mSelected is named setSelectedState rather than setSelected, so search for
     * that name when tracing where the flag changes.
     */
    public abstract void setSelectedState(boolean selected);

    public abstract void setCurrency(@Nullable Currency currency);

    public abstract void setActive(boolean active);

    public abstract void setVisible(boolean visible);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setBidProduct(@Nullable BidProduct bidProduct);
}
