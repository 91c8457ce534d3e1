/*
 * Abstract binding that holds the views of a coordinator screen (app bar, toolbar, hero image,
 * title and subtitle texts, an action button) and a click listener that subclasses receive through
 * setClickHandler.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class CoordinatorBinding extends ViewDataBinding {
    protected View.OnClickListener clickHandler;
    public final AppBarLayout appBar;
    public final Button actionButton;
    public final CoordinatorLayout coordinator;
    public final ImageView heroImage;
    public final TextView subtitleText;
    public final TextView titleText;
    public final Toolbar toolbar;

    /**
     * Fields are filled by position: the Button argument becomes actionButton, the
     * CoordinatorLayout becomes coordinator and the TextView after it becomes titleText, so
     * callers must pass views in this order.
     */
    protected CoordinatorBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar2, Button cameraPreview, CoordinatorLayout cameraLayout, TextView cameraLabel, ImageView imageView, TextView footerText, Toolbar toolbar2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar2;
        this.actionButton = cameraPreview;
        this.coordinator = cameraLayout;
        this.titleText = cameraLabel;
        this.heroImage = imageView;
        this.subtitleText = footerText;
        this.toolbar = toolbar2;
    }

    public abstract void setClickHandler(View.OnClickListener handler);
}
