/*
 * Abstract binding for a screen with a coordinator, app bar and toolbar that holds a title,
 * subtitle, icon and action button; it stores final references to those views and declares
 * setClickListener, whose body lives in a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarButtonBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    public final Button actionButton;
    public final CoordinatorLayout coordinator;
    protected View.OnClickListener mClickListener;
    @NonNull
    public final TextView titleText;
    public final ImageView iconView;
    public final TextView subtitleText;
    @NonNull
    public final Toolbar toolbar;

    protected ToolbarButtonBinding(Object component, View root, int fieldCount, AppBarLayout appBar, Button actionButton, CoordinatorLayout coordinator, TextView titleText, ImageView iconView, TextView subtitleText, Toolbar toolbar) {
        super(component, root, fieldCount);
        this.appBar = appBar;
        this.actionButton = actionButton;
        this.coordinator = coordinator;
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
