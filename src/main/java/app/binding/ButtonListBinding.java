/*
 * Exposes a layout with an action button, a close button and a RecyclerView inside a
 * RelativeLayout, and holds a ScreenViewModel and a click listener for a concrete subclass to
 * apply. The click listener is the only value with an abstract setter in this class.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import screen.ScreenViewModel;

@SuppressWarnings("unchecked")
public abstract class ButtonListBinding extends ViewDataBinding {

    public final Button button;
    public final ImageButton closeButton;
    public final RecyclerView recyclerView;
    public final RelativeLayout containerLayout;

    /**
     * Null until a subclass assigns it, since no setter for it is declared here.
     */
    protected ScreenViewModel mViewModel;
    protected View.OnClickListener mClickListener;

    protected ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , ImageButton closeButton
        , RecyclerView recyclerView
        , RelativeLayout containerLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.containerLayout = containerLayout;
    }
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
}
