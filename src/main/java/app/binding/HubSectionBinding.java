/*
 * Abstract binding for a hub section item: a title TextView and a RelativeLayout container, bound
 * to the HubSection given to setSection.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.hub.HubSection;

public abstract class HubSectionBinding extends ViewDataBinding {
    public final RelativeLayout container;
    protected HubSection section;
    public final TextView titleText;

    /**
     * The TextView argument becomes titleText and the RelativeLayout becomes container.
     */
    protected HubSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView categoryText, RelativeLayout iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = categoryText;
        this.container = iconImage;
    }

    public abstract void setSection(HubSection section2);
}
