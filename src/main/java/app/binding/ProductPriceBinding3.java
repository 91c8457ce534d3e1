/*
 * Declares six views of a product row and four bound values: a currency, a product and two boolean
 * flags. The views are fixed once by the protected constructor. The values enter only through the
 * abstract setters, and the protected fields are there for a subclass to keep them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.user.Currency;

public abstract class ProductPriceBinding3 extends ViewDataBinding {

    public final TextView priceText;
    public final ImageView icon;
    public final TextView nameText;
    public final TextView amountText;
    public final LinearLayout priceRow;
    public final TextView totalText;
    protected Currency mCurrency;
    /**
     * Both flags are primitive booleans that start as false, so a subclass sees false rather than
     * null until their setters run.
     */
    protected boolean mShowPrice;
    protected boolean mShowDiscount;
    protected Product mProduct;

    protected ProductPriceBinding3(Object bindingComponent, View root, int localFieldCount, TextView priceText, ImageView icon, TextView nameText, TextView amountText,
                                   LinearLayout priceRow, TextView totalText) {
        super(bindingComponent, root, localFieldCount);
        this.priceText = priceText;
        this.icon = icon;
        this.nameText = nameText;
        this.amountText = amountText;
        this.priceRow = priceRow;
        this.totalText = totalText;
    }

    public abstract void setCurrency(Currency currency);

    public abstract void setShowPrice(boolean showPrice);

    public abstract void setShowDiscount(boolean showDiscount);

    public abstract void setProduct(Product product);
}
