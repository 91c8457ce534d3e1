/*
 * Abstract data-binding base for a panel layout. It keeps final references to the panel's title,
 * subtitle, status and detail texts, its icon, two progress bars, its buttons and two containers.
 * It also declares setters for three bound variables: a card item, a click listener and a session
 * state. A concrete subclass passes in the views it located and implements the setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.session.SessionViewModel;
import app.location2.CardViewModel;

public abstract class ActionPanelBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView detailView;
    public final LinearLayout footerContainer;
    public final ImageView iconView;
    public final AppCompatButton infoView;
    public final ProgressBar loadingBar;
    /**
     * These bound variables are read by the subclass's binding code. The constructor never assigns
     * them, so they stay null until the matching abstract setter is called.
     */
    protected CardViewModel mItem;
    protected View.OnClickListener mClickListener;
    protected SessionViewModel mState;
    public final TextView primaryButton;
    public final ProgressBar progressBar;
    public final AppCompatButton secondaryButton;
    public final TextView statusView;
    public final TextView subtitleView;
    public final TextView titleView;

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setItem(CardViewModel cardViewModel);

    public abstract void setState(SessionViewModel sessionViewModel);

    /**
     * The view parameters arrive in a different order from the field declarations: container,
     * progressBar, primaryButton and so on. Callers must follow this parameter list, not the field
     * list. Several parameters share the TextView or ProgressBar type, so a swapped argument still
     * compiles.
     */
    protected ActionPanelBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout container, ProgressBar progressBar, TextView primaryButton, TextView subtitleView, AppCompatButton infoView, ImageView iconView, AppCompatButton secondaryButton, TextView statusView, TextView detailView, TextView titleView, ProgressBar loadingBar, LinearLayout footerContainer) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
        this.primaryButton = primaryButton;
        this.subtitleView = subtitleView;
        this.infoView = infoView;
        this.iconView = iconView;
        this.secondaryButton = secondaryButton;
        this.statusView = statusView;
        this.detailView = detailView;
        this.titleView = titleView;
        this.loadingBar = loadingBar;
        this.footerContainer = footerContainer;
    }
}
