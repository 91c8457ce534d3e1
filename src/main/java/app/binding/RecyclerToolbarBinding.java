/*
 * Abstract binding for a screen made of an app bar, a toolbar and a RecyclerView, with a click
 * listener set through setClickHandler.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {
    protected View.OnClickListener clickHandler;
    public final AppBarLayout appBar;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    /**
     * The RecyclerView comes between the app bar and the toolbar in the argument list and becomes
     * recyclerView.
     */
    protected RecyclerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar2, RecyclerView list, Toolbar toolbar2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar2;
        this.recyclerView = list;
        this.toolbar = toolbar2;
    }

    public abstract void setClickHandler(View.OnClickListener handler);
}
