/*
 * Exposes the views of a swipeable list row: a CLSwipeLayout, front and back CardViews, left and
 * right icons, title and subtitle texts, an actions layout and a delete text, all inside a
 * ConstraintLayout. A generated subclass passes the views in and implements the setters for a
 * ListItem and a click listener.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.lists.ListItem;
import me.codeline.library.core.widget.swipe.CLSwipeLayout;

public abstract class SwipeItemBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final CardView frontCard;
    public final CardView backCard;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout actionsLayout;
    public final CLSwipeLayout swipeLayout;
    public final TextView deleteText;

    /**
     * Both layout variables are null until setSwipeState and setClickListener assign them.
     */
    protected ListItem swipeState;
    protected View.OnClickListener clickListener;

    /**
     * Ten views follow the base arguments in field order. The two CardViews, two ImageViews and
     * three TextViews share types, so a swap compiles but binds the wrong view.
     */
    protected SwipeItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, CardView frontCard,
            CardView backCard, ImageView leftIcon, ImageView rightIcon, TextView titleText, TextView subtitleText,
            LinearLayout actionsLayout, CLSwipeLayout swipeLayout, TextView deleteText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.frontCard = frontCard;
        this.backCard = backCard;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionsLayout = actionsLayout;
        this.swipeLayout = swipeLayout;
        this.deleteText = deleteText;
    }

    public abstract void setSwipeState(ListItem swipeState);
    public abstract void setClickListener(View.OnClickListener clickListener);

}
