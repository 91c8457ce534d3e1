/*
 * Abstract data-binding base for an event row with title, date and location texts, holding an
 * Event for which no setter is declared here.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.event.Event;

public abstract class EventItemBinding2 extends ViewDataBinding {
    public final TextView dateText;
    public final TextView locationText;
    protected Event mEvent;
    public final TextView titleText;

    /**
     * All three parameters are TextViews, so their position in this call is the only thing that
     * tells them apart.
     */
    protected EventItemBinding2(Object bindingComponent, View view, int localFieldCount, TextView titleText, TextView dateText, TextView locationText) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.dateText = dateText;
        this.locationText = locationText;
    }
}
