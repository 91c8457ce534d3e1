/*
 * Abstract data-binding base for an article row with title, price, detail and footer texts and an
 * image, holding an Article set through an abstract setter.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import data.dto.Article;

public abstract class PriceItemBinding extends ViewDataBinding {
    public final TextView detailText;
    public final TextView footerText;
    public final ImageView imageView;
    protected Article mItem;
    public final TextView priceText;
    public final TextView titleText;

    public abstract void setItem(Article article);

    /**
     * Views come in the order title, image, price, detail, footer. The four TextViews share a
     * type, so only their position keeps them apart.
     */
    protected PriceItemBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, ImageView imageView, TextView priceText, TextView detailText, TextView footerText) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.imageView = imageView;
        this.priceText = priceText;
        this.detailText = detailText;
        this.footerText = footerText;
    }
}
