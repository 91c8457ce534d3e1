/*
 * Abstract binding for a card item showing a title, a price, a count and a nested list. It keeps a
 * SessionViewModel item and a click listener in protected fields that subclasses fill through the
 * two abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.session.SessionViewModel;

public abstract class ItemBinding extends ViewDataBinding {

    public final CardView cardView;
    public final TextView titleText;

    public final RecyclerView recyclerView;
    public final TextView priceText;
    public final TextView countText;

    protected SessionViewModel item;
    protected View.OnClickListener clickListener;

    /**
     * recyclerView sits between titleText and priceText in parameter order, so a subclass must
     * pass the views in that order.
     */
    protected ItemBinding(Object object, View root, int constant,
                          CardView cardView, TextView titleText,
                          RecyclerView recyclerView,
                          TextView priceText, TextView countText) {
        super(object, root, constant);
        this.cardView = cardView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.priceText = priceText;
        this.countText = countText;
    }

    public abstract void setItem(SessionViewModel item);
    public abstract void setClickListener(View.OnClickListener clickListener);
}
