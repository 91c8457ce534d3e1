package app.result;

/**
 * A filter entry whose title, count and enabled flag come from subclasses.
 */
public abstract class FilterItem extends androidx.databinding.a_2 {
    public abstract void setEnabled(boolean value);

    public abstract int getCount();

    public abstract String getTitle();

    public abstract boolean isEnabled();
}
