/*
 * Base binding for one event item: five views (title, image, date and venue text, price) are fixed
 * at construction, while the Event shown is swapped through the abstract setEvent, whose
 * implementation can keep it in mEvent.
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

public abstract class EventBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView venue;

    @NonNull
    public final TextView price;

    @Bindable
    protected Event mEvent;

    protected EventBinding2(Object _bindingComponent, View _root,int _localFieldCount
        ,TextView title,ImageView image,TextView date,TextView venue,TextView price
        ) {
        // _localFieldCount is the number of observable slots a subclass may register, as the Impl
        // classes here do through updateRegistration on slot 0.
        super( _bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.image = image;
        this.date = date;
        this.venue = venue;
        this.price = price;
    }
    public abstract void setEvent(@Nullable Event event);

}
