package filter;

import androidx.databinding.BaseObservable;

/**
 * A brand or supplier offered in the product filter: its id and name, and whether it is checked
 * (the rows observe the checked state; "selected" is the same flag).
 */
public abstract class FilterItem extends BaseObservable {

    public abstract String getName();

    public abstract boolean isChecked();

    /**
     * Also refreshes the bound rows.
     */
    public abstract void setChecked(boolean checked);

    /**
     * The view type the filter list shows the item with; 0 unless a subclass says otherwise.
     */
    public int getHolderType() {
        return 0;
    }

    /**
     * The item's id. By default the holder type, which brands set to their id.
     */
    public int getId() {
        return getHolderType();
    }

    /**
     * The name, as the filter rows title it.
     */
    public String getTitle() {
        return getName();
    }

    /**
     * isSelected and setSelected only forward to the checked flag, so override isChecked and
     * setChecked to keep both names in step.
     */
    public boolean isSelected() {
        return isChecked();
    }

    public void setSelected(boolean selected) {
        setChecked(selected);
    }
}
