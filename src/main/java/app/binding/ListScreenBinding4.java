/*
 * Exposes a list screen's app bar, container, progress bar, main list, filter list and toolbar as
 * final fields. It declares setters for an empty flag, a TicketViewModel filter and a click
 * listener, which subclasses implement to bind them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.ticket.viewmodel.TicketViewModel;

public abstract class ListScreenBinding4 extends ViewDataBinding {
    
    public final AppBarLayout appBar;
    
    public final LinearLayout container;
    
    public final ProgressBar progressBar;
    
    public final RecyclerView listView;
    
    public final RecyclerView filterList;
    
    public final Toolbar toolbar;
    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    protected Boolean empty;
    protected TicketViewModel filter;
    protected android.view.View.OnClickListener clickListener;

    /**
     * listView and filterList are both RecyclerViews, so passing them in swapped order compiles
     * but gives each list the other's role.
     */
    protected ListScreenBinding4(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar
            , LinearLayout container
            , ProgressBar progressBar
            , RecyclerView listView
            , RecyclerView filterList
            , Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.container = container;
        this.progressBar = progressBar;
        this.listView = listView;
        this.filterList = filterList;
        this.toolbar = toolbar;
    }

    
    public abstract void setEmpty(Boolean empty);

    
    public abstract void setFilter(TicketViewModel filter);

    
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

}
