/*
 * Abstract data-binding base for a layout with a single RelativeLayout container and no bindable
 * variables. The constructor hands its framework arguments to ViewDataBinding and stores the
 * container.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeLayoutBinding extends ViewDataBinding {

    /* views */

    public final RelativeLayout container;

    /* lifecycle */

    protected RelativeLayoutBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout container) {
        super(bindingComponent, root, localFieldCount);
        // assign values
        this.container = container;
    }

}
