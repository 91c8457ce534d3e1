/*
 * An abstract observable list entry whose title, count and enabled flag are supplied by
 * subclasses.
 */
package app.result;

public abstract class FilterItem extends androidx.databinding.BaseObservable {
    public abstract void setEnabled(boolean value);

    public abstract int getCount();

    public abstract String getTitle();

    public abstract boolean isEnabled();
}
