/*
 * Abstract data-binding base for a currency row with title, code, symbol and name texts and an
 * image. It declares four bound variables, each with an abstract setter a subclass implements: a
 * Currency, a wallet Item, a Boolean flag and a click listener.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.wallet.Item;
import me.codeline.toothpick.data.model.user.Currency;

public abstract class CurrencyItemBinding extends ViewDataBinding {
    public final TextView codeText;
    protected Currency mCurrency;
    /**
     * Kept as a boxed Boolean, so it can be null as well as true or false. Unboxing a null value
     * in binding code would throw NullPointerException.
     */
    protected Boolean mFlag;
    protected Item mItem;
    protected View.OnClickListener mClickListener;
    public final TextView nameText;
    public final ImageView imageView;
    public final TextView symbolText;
    public final TextView titleText;

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setCurrency(Currency currency);

    public abstract void setFlag(Boolean flag);

    public abstract void setItem(Item item);

    /**
     * Four TextViews arrive in the order title, code, symbol, name. Swapping any two compiles but
     * puts the wrong view in each field.
     */
    protected CurrencyItemBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, ImageView imageView, TextView codeText, TextView symbolText, TextView nameText) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.imageView = imageView;
        this.codeText = codeText;
        this.symbolText = symbolText;
        this.nameText = nameText;
    }
}
