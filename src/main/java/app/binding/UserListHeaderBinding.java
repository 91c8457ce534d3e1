/*
 * Exposes the header row of a user's product list, a container and a title text, and holds the
 * UserListProductHeader that a concrete subclass renders through setHeader.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.lists.UserListProductHeader;

@SuppressWarnings("unchecked")
public abstract class UserListHeaderBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final TextView titleView;

    /**
     * Null until setHeader is called.
     */
    protected UserListProductHeader mHeader;

    protected UserListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = titleView;
    }
    public abstract void setHeader(UserListProductHeader Header);
}
