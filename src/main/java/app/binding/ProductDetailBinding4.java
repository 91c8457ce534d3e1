/*
 * Abstract binding for a product detail screen: app bar and toolbar, header and footer
 * LinearLayouts, and nine TextViews for title, subtitle, prices, discount, rating, badge and
 * footer. It holds a Location2 as details and a click listener, each set through an abstract
 * setter.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.session.Location2;

public abstract class ProductDetailBinding4 extends ViewDataBinding {
    protected View.OnClickListener clickHandler;
    protected Location2 details;
    public final TextView discountText;
    public final LinearLayout footerLayout;
    public final TextView badgeText;
    public final LinearLayout headerLayout;
    public final TextView oldPriceText;
    public final TextView priceText;
    public final TextView ratingText;
    public final AppBarLayout appBar;
    public final TextView subtitleText;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView footerText;
    public final TextView footerTitle;

    /**
     * Thirteen views are assigned by position: header layout, app bar, six TextViews for title,
     * subtitle, price, old price, discount and rating, then footer layout, footer title and text,
     * toolbar, and badgeText last.
     */
    protected ProductDetailBinding4(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout buttonLayout, AppBarLayout appBar2, TextView branchText, TextView providerText, TextView typeIcon, TextView unitText, TextView groupUnit, TextView groupCountPrice, LinearLayout infoLayout, TextView infoIcon, TextView infoText, Toolbar toolbar2, TextView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = buttonLayout;
        this.appBar = appBar2;
        this.titleText = branchText;
        this.subtitleText = providerText;
        this.priceText = typeIcon;
        this.oldPriceText = unitText;
        this.discountText = groupUnit;
        this.ratingText = groupCountPrice;
        this.footerLayout = infoLayout;
        this.footerTitle = infoIcon;
        this.footerText = infoText;
        this.toolbar = toolbar2;
        this.badgeText = image;
    }

    public abstract void setClickHandler(View.OnClickListener handler);

    public abstract void setDetails(Location2 information2);
}
