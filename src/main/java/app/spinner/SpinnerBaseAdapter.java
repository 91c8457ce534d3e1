/*
 * A base spinner adapter over a list, where the subclass supplies each row's text through
 * getLabel. The closed spinner and its drop-down use separate layouts, and each inflated row is
 * tagged with which layout it came from. A recycled row from the other layout is therefore
 * inflated afresh rather than reused. The color fields hold color resource ids that ContextCompat
 * resolves at bind time, so a setter takes effect on the next row bound.
 */
package app.spinner;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import app.resources.ids.FragmentConstants;
import app.resources.ids.ViewIds;

/**
 * T generic type that could be String, Enum or any object
 */
public abstract class SpinnerBaseAdapter<T> extends BaseAdapter {
    private Spinner spinner;
    private List<T> items;
    private int dropDownLayout = FragmentConstants.spinnerDropDownItem;
    private int layout = FragmentConstants.spinnerItem;
    private int dropDownTextColor = android.R.color.black;
    private int textColor = android.R.color.black;
    private int tintColor = android.R.color.black;
    private String emptyHint = "Select ..";

    /**
     * The list is kept by reference, so later changes to it show through getCount and getItem.
     */
    public SpinnerBaseAdapter(Spinner spinner, List<T> items) {
        this.spinner = spinner;
        this.items = items;
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setDropDownTextColor(int dropDownTextColor) {
        this.dropDownTextColor = dropDownTextColor;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public abstract String getLabel(int position);

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getDropDownView(int position, View slotView, ViewGroup parent) {
        // A recycled row is reused only if its tag reads DROPDOWN; otherwise the drop-down layout
        // is inflated and tagged.
        if (slotView == null || !slotView.getTag().toString().equals("DROPDOWN")) {
            slotView = LayoutInflater.from(spinner.getContext()).inflate(dropDownLayout, parent, false);
            slotView.setTag("DROPDOWN");
        }
        TextView name = (TextView) slotView.findViewById(ViewIds.spinnerText);
        name.setTextColor(ContextCompat.getColor(spinner.getContext(), dropDownTextColor));
        name.setText(getLabel(position));
        return slotView;
    }

    @Override
    public View getView(int position, View slotView, ViewGroup parent) {
        if (slotView == null || !slotView.getTag().toString().equals("NON_DROPDOWN")) {
            slotView = LayoutInflater.from(spinner.getContext()).inflate(layout, parent, false);
            slotView.setTag("NON_DROPDOWN");
        }
        // Each bind of the closed view replaces the spinner background with a fresh copy of its
        // drawable, tinted with tintColor in SRC_ATOP mode, so the tint follows the latest
        // setTintColor value.
        Drawable spinnerDrdawableAndroid = spinner.getBackground().getConstantState().newDrawable();
        spinnerDrdawableAndroid.setColorFilter(ContextCompat.getColor(spinner.getContext(), tintColor),
                PorterDuff.Mode.SRC_ATOP);
        spinner.setBackground(spinnerDrdawableAndroid);
        TextView name = (TextView) slotView.findViewById(ViewIds.spinnerText);
        name.setTextColor(ContextCompat.getColor(spinner.getContext(), textColor));
        name.setText(getLabel(position));
        return slotView;
    }

}
