/*
 * Exposes the views of a price filter panel: a RangeBar with min and max labels and values,
 * options and selected lists, reset and apply buttons, a progress bar, and an empty text. A
 * generated subclass supplies the views and implements the setters for the FilterViewModel and the
 * click listener.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appyvet.materialrangebar.RangeBar;

import app.filter2.FilterViewModel;

public abstract class PriceFilterBinding extends ViewDataBinding {

    public final Button resetButton;
    public final RelativeLayout rangeContainer;
    public final TextView minLabel;
    public final TextView maxLabel;
    public final Button applyButton;
    public final ProgressBar progressBar;
    public final TextView emptyText;
    public final TextView titleText;
    public final RangeBar rangeBar;
    /**
     * optionsList and selectedList are two RecyclerViews, each needing its own adapter.
     */
    public final RecyclerView optionsList;
    public final RecyclerView selectedList;
    public final RelativeLayout footer;
    public final TextView minValue;
    public final TextView maxValue;

    /**
     * Both layout variables are null until the setters run.
     */
    protected FilterViewModel priceRange;
    protected View.OnClickListener clickListener;

    /**
     * The fourteen views arrive in field order. Many share the TextView, Button or RelativeLayout
     * type, so a swap compiles but wires the wrong view.
     */
    protected PriceFilterBinding(Object bindingComponent, View root, int localFieldCount, Button resetButton, RelativeLayout rangeContainer,
            TextView minLabel, TextView maxLabel, Button applyButton, ProgressBar progressBar, TextView emptyText, TextView titleText,
            RangeBar rangeBar, RecyclerView optionsList, RecyclerView selectedList, RelativeLayout footer, TextView minValue,
            TextView maxValue) {
        super(bindingComponent, root, localFieldCount);
        this.resetButton = resetButton;
        this.rangeContainer = rangeContainer;
        this.minLabel = minLabel;
        this.maxLabel = maxLabel;
        this.applyButton = applyButton;
        this.progressBar = progressBar;
        this.emptyText = emptyText;
        this.titleText = titleText;
        this.rangeBar = rangeBar;
        this.optionsList = optionsList;
        this.selectedList = selectedList;
        this.footer = footer;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public abstract void setPriceRange(FilterViewModel priceRange);
    public abstract void setClickListener(View.OnClickListener clickListener);

}
