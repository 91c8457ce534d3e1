/*
 * Exposes an image list screen's action button, progress bar, RecyclerView and empty-state
 * container as final fields. It declares setters for a ScreenViewModel view state and a click
 * listener, which subclasses implement to bind them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import screen.ScreenViewModel;

public abstract class ImageListBinding2 extends ViewDataBinding {
    
    public final ImageButton actionButton;
    
    public final ProgressBar progressBar;
    
    public final RecyclerView recyclerView;
    
    public final RelativeLayout emptyContainer;
    protected ScreenViewModel viewState;
    protected android.view.View.OnClickListener clickListener;

    /**
     * Each view is stored once and never reassigned, so callers can keep these references for as
     * long as the binding exists.
     */
    protected ImageListBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton actionButton
            , ProgressBar progressBar
            , RecyclerView recyclerView
            , RelativeLayout emptyContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyContainer = emptyContainer;
    }

    
    public abstract void setViewState(ScreenViewModel viewState);

    
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

}
