/*
 * Abstract data-binding base for a ticket event row built from the view_ticket_event_home layout.
 * Static inflate methods create it through ViewDataBinding, a bindable Ticket variable feeds it,
 * and final fields hold the image and the title and subtitle texts. Subclasses implement
 * setTicket.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.ticket.Ticket;

public abstract class TicketEventHomeBinding extends ViewDataBinding {

    /* variables */

    @Bindable
    protected Ticket ticket;

    /* views */

    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /* static */

    @NonNull
    public static TicketEventHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        // This delegates with DataBindingUtil's default component, so callers don't have to supply
        // one.
        return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TicketEventHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it. attachToRoot
        // decides whether the inflated view is added to container.
        return ViewDataBinding.<TicketEventHomeBinding>inflateInternal(
                inflater,
                R.layout.view_ticket_event_home,
                container,
                attachToRoot,
                component
        );
    }

    /* lifecycle */

    protected TicketEventHomeBinding(final Object bindingComponent, final View root, final int localFieldCount, final AppCompatImageView imageView, final TextView titleText, final TextView subtitleText) {
        // Parameter order is image, title, subtitle; the two TextViews could be swapped without
        // any compile error.
        super(bindingComponent, root, localFieldCount);
        // assign value
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /* setters */

    public abstract void setTicket(@Nullable Ticket ticket);

}
