/*
 * Abstract data-binding base for a screen with an app bar, toolbar, image, card, progress bar and
 * floating action button. A subclass constructor passes in all eleven views, which are kept as
 * final public fields. The subclass also implements the setters for the click listener and the
 * MapViewModel held in the two protected fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import map.MapViewModel;

public abstract class AppBarScreenBinding extends ViewDataBinding {

    /**
     * These two fields are filled only through the abstract setters below; nothing in this class
     * reads them.
     */
    protected View.OnClickListener clickListener;
    protected MapViewModel viewModel;

    public final TextView titleView;
    public final Toolbar toolbar;
    public final AppBarLayout appBar;
    public final Button actionButton;
    public final Guideline guideline;
    public final ImageView imageView;
    public final FloatingActionButton fab;
    public final CardView cardView;
    public final ProgressBar progressBar;
    public final TextView captionView;
    public final TextView footerView;

    /**
     * The parameter order differs from the field order: toolbar comes last, after footerView, so a
     * subclass must pass the views in exactly this sequence. The component, root and observable
     * field count go straight to the ViewDataBinding constructor.
     */
    protected AppBarScreenBinding(Object component, View root, int localFieldCount,
                               TextView titleView, AppBarLayout appBar,
                               Button actionButton, Guideline guideline,
                               ImageView imageView,
                               FloatingActionButton fab, CardView cardView,
                               ProgressBar progressBar, TextView captionView,
                                  TextView footerView, Toolbar toolbar) {
        super(component, root, localFieldCount);

        this.titleView = titleView;
        this.appBar = appBar;
        this.actionButton = actionButton;
        this.guideline = guideline;
        this.imageView = imageView;
        this.fab = fab;
        this.cardView = cardView;
        this.progressBar = progressBar;
        this.captionView = captionView;
        this.footerView = footerView;
        this.toolbar = toolbar;
    }

    public abstract void setClickListener(View.OnClickListener listener);

    public abstract void setViewModel(MapViewModel viewModel);
}
