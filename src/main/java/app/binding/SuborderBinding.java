/*
 * Abstract binding for a suborder row that exposes a RecyclerView and a count TextView as public
 * final fields set once by the constructor. Subclasses implement the two abstract setters for the
 * suborder and the click listener, which are held in protected fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SuborderBinding extends ViewDataBinding {

    protected me.codeline.toothpick.data.model.suborder.Suborder suborder;
    protected android.view.View.OnClickListener clickListener;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView countView;

    protected SuborderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView countView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.countView = countView;
    }

    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
    public abstract void setSuborder(me.codeline.toothpick.data.model.suborder.Suborder Suborder);
}
