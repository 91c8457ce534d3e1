/*
 * Exposes the views of a product detail screen as final fields. These include the app bar and
 * toolbar, the product image, title, brand, price, description, rating and stock texts, a rating
 * bar, a quantity input and a TextInputLayout, an add button, a progress bar, a scroll view and
 * its layouts. It declares setters for a ReviewViewModel, a Product and a click listener, which
 * subclasses implement to push these values into the views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import app.viewmodel.detail.ReviewViewModel;
import me.codeline.toothpick.data.model.product.Product;

public abstract class ProductDetailBinding7 extends ViewDataBinding {
    
    public final AppBarLayout appBar;
    
    public final TextView titleText;
    
    public final ImageView productImage;
    
    public final TextView brandText;
    
    public final TextView priceText;
    
    public final ProgressBar progressBar;
    
    public final RelativeLayout mainContainer;
    
    /**
     * The rating has two views, this rating bar and ratingText, held in separate fields.
     */
    public final SimpleRatingBar ratingBar;
    
    public final LinearLayout detailsLayout;
    
    public final EditText quantityInput;
    
    public final TextInputLayout inputLayout;
    
    public final ScrollView scrollView;
    
    public final Button addButton;
    
    public final RelativeLayout footerLayout;
    
    public final TextView descriptionText;
    
    public final Toolbar toolbar;
    
    public final TextView ratingText;
    
    public final TextView stockText;
    /**
     * Two data sources feed this screen, the ReviewViewModel and the Product, each with its own
     * setter, so either can be replaced alone.
     */
    protected ReviewViewModel productInfo;
    protected Product product;
    protected android.view.View.OnClickListener clickListener;

    /**
     * Eighteen views arrive in declaration order. Six TextViews and two RelativeLayouts share
     * types, so a swap between two of them compiles but binds the wrong view.
     */
    protected ProductDetailBinding7(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar
            , TextView titleText
            , ImageView productImage
            , TextView brandText
            , TextView priceText
            , ProgressBar progressBar
            , RelativeLayout mainContainer
            , SimpleRatingBar ratingBar
            , LinearLayout detailsLayout
            , EditText quantityInput
            , TextInputLayout inputLayout
            , ScrollView scrollView
            , Button addButton
            , RelativeLayout footerLayout
            , TextView descriptionText
            , Toolbar toolbar
            , TextView ratingText
            , TextView stockText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.titleText = titleText;
        this.productImage = productImage;
        this.brandText = brandText;
        this.priceText = priceText;
        this.progressBar = progressBar;
        this.mainContainer = mainContainer;
        this.ratingBar = ratingBar;
        this.detailsLayout = detailsLayout;
        this.quantityInput = quantityInput;
        this.inputLayout = inputLayout;
        this.scrollView = scrollView;
        this.addButton = addButton;
        this.footerLayout = footerLayout;
        this.descriptionText = descriptionText;
        this.toolbar = toolbar;
        this.ratingText = ratingText;
        this.stockText = stockText;
    }

    
    public abstract void setProductInfo(ReviewViewModel productInfo);

    
    public abstract void setProduct(Product product);

    
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

}
