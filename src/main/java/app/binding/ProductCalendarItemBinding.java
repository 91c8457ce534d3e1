/*
 * Abstract data-binding base for a calendar row with title, date and status texts and an image. It
 * holds a ProductCalendar and a click listener, both set through abstract setters a subclass
 * implements.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.home.ProductCalendar;

public abstract class ProductCalendarItemBinding extends ViewDataBinding {
    public final TextView dateText;
    public final ImageView imageView;
    protected ProductCalendar mCalendar;
    protected View.OnClickListener mClickListener;
    public final TextView statusText;
    public final TextView titleText;

    public abstract void setCalendar(ProductCalendar productCalendar);

    public abstract void setClickListener(View.OnClickListener onClickListener);

    /**
     * Argument order is title, image, date, status, which differs from the field declaration
     * order. Callers must follow this parameter list, and the three TextViews compile in any
     * order.
     */
    protected ProductCalendarItemBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, ImageView imageView, TextView dateText, TextView statusText) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.imageView = imageView;
        this.dateText = dateText;
        this.statusText = statusText;
    }
}
