/*
 * Base binding for a product progress panel: it holds a label, five RoundCornerProgressBar views,
 * two ConstraintLayout cards, an overlay, text views for percent, caption and hint, and a divider,
 * all handed in once by a subclass. Its bindable state is a click listener and a ProductViewModel,
 * both nullable and set through abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.detail.ProductViewModel;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

public abstract class ProgressBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;

    @NonNull
    public final RoundCornerProgressBar firstBar;

    @NonNull
    public final RoundCornerProgressBar secondBar;

    @NonNull
    public final RoundCornerProgressBar thirdBar;

    @NonNull
    public final ConstraintLayout firstCard;

    @NonNull
    public final ConstraintLayout secondCard;

    @NonNull
    public final FrameLayout overlay;

    @NonNull
    public final TextView percent;

    @NonNull
    public final RoundCornerProgressBar sideBar;

    @NonNull
    public final TextView caption;

    @NonNull
    public final TextView hint;

    @NonNull
    public final RoundCornerProgressBar mainBar;

    @NonNull
    public final View divider;

    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * Changes here only when the subclass's setProgressState stores it, and it stays null until
     * then.
     */
    @Bindable
    protected ProductViewModel mProgressState;

    /**
     * Thirteen views arrive by position. Five bars, four TextViews and two cards share types, so a
     * swapped argument would compile, and call sites must keep this exact order.
     */
    protected ProgressBinding(Object _bindingComponent, View _root,int _localFieldCount
        ,TextView label,RoundCornerProgressBar firstBar,RoundCornerProgressBar secondBar
        ,RoundCornerProgressBar thirdBar,ConstraintLayout firstCard,ConstraintLayout secondCard
        ,FrameLayout overlay,TextView percent,RoundCornerProgressBar sideBar,TextView caption
        ,TextView hint,RoundCornerProgressBar mainBar,View divider) {
        super( _bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.firstBar = firstBar;
        this.secondBar = secondBar;
        this.thirdBar = thirdBar;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.overlay = overlay;
        this.percent = percent;
        this.sideBar = sideBar;
        this.caption = caption;
        this.hint = hint;
        this.mainBar = mainBar;
        this.divider = divider;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setProgressState(@Nullable ProductViewModel progressState);

}
