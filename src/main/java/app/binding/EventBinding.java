/*
 * Abstract data-binding base for one event row showing an image and title, date, time and location
 * text, driven by a single bindable Event set through setEvent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.event.Event;

public abstract class EventBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView locationView;
    @Bindable
    protected Event mEvent;

    /**
     * Four of the five views are TextViews, so parameter order alone decides which one gets title,
     * date, time or location.
     */
    protected EventBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, ImageView image, TextView dateView, TextView timeView
        , TextView locationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.image = image;
        this.dateView = dateView;
        this.timeView = timeView;
        this.locationView = locationView;
    }

    /**
     * Accepts null; mEvent then stays null until a later call.
     */
    public abstract void setEvent(@Nullable me.codeline.toothpick.data.model.event.Event event);

}
