/*
 * Abstract data-binding base for an image with title and subtitle texts. It declares bindable
 * position, title, subtitle and click-listener variables and final references to the three views,
 * and it declares no setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleBinding extends ViewDataBinding {

    /* variables */

    @Bindable
    protected int position;

    /**
     * The subtitle and title are Strings that start null, while position above is an int that
     * starts at 0.
     */
    @Bindable
    protected String subtitle;

    @Bindable
    protected String title;

    @Bindable
    protected View.OnClickListener clickListener;

    /* views */

    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /* lifecycle */

    protected ImageTitleBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView image, final TextView titleText, final TextView subtitleText) {
        // Parameter order is image, title, subtitle; the two TextViews could be swapped without
        // any compile error.
        super(bindingComponent, root, localFieldCount);
        // assign value
        this.image = image;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

}
