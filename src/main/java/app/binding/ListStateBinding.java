/*
 * Abstract binding for a list screen with a progress bar, an empty-state image, a retry button, a
 * RecyclerView and a container. It holds a UserListViewModel as listState and a click listener,
 * both set through abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.form.UserListViewModel;

public abstract class ListStateBinding extends ViewDataBinding {
    protected View.OnClickListener clickHandler;
    public final LinearLayout container;
    public final ImageView emptyImage;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final Button retryButton;
    protected UserListViewModel listState;

    /**
     * Parameter order is ImageView, Button, ProgressBar, RecyclerView, LinearLayout, matching
     * emptyImage, retryButton, progressBar, recyclerView and container.
     */
    protected ListStateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView brandIcon, Button brandText, ProgressBar headerLayout, RecyclerView headerText, LinearLayout iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyImage = brandIcon;
        this.retryButton = brandText;
        this.progressBar = headerLayout;
        this.recyclerView = headerText;
        this.container = iconImage;
    }

    public abstract void setClickHandler(View.OnClickListener handler);

    public abstract void setListState(UserListViewModel state);
}
