/*
 * Declares the binding for a product detail layout. It holds 28 final view references, set once in
 * the constructor, and nine bindable values: a Product, a BundleProductCardBinding kept as
 * viewModel, a click listener, a Currency, a loading flag, placeholder and error drawables, a
 * Handler and a map of drawables keyed by String. Setting each value is left abstract, so a
 * concrete subclass decides how it reaches the views. Only viewModel has a concrete getter here,
 * and the class performs no view updates itself.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import java.util.Map;

import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.user.Currency;

public abstract class ProductDetailBinding3 extends ViewDataBinding {

  /**
   * The two Barrier fields and the Guideline are ConstraintLayout helpers that position other
   * views and are never drawn themselves; they are kept here only as references.
   */
  public final Barrier bottomBarrier;

  public final Barrier topBarrier;

  public final ConstraintLayout container;

  public final TextView titleText;

  public final ImageView image1;

  public final ImageView image2;

  public final ImageView image3;

  public final ImageView image4;

  public final FlexboxLayout tagsLayout;

  public final ConstraintLayout detailsLayout;

  public final TextView nameText;

  public final TextView brandText;

  public final TextView priceText;

  public final TextView oldPriceText;

  public final TextView ratingText;

  public final TextView reviewCountText;

  public final Guideline guideline;

  public final ImageView badgeImage;

  public final ConstraintLayout badgeContainer;

  public final TextView sellerText;

  public final TextView shippingText;

  public final TextView stockText;

  public final TextView deliveryText;

  public final LinearLayout actionContainer;

  public final CardView actionCard;

  public final TextView footerLeftText;

  public final TextView footerRightText;

  public final View divider;

  /**
   * Bindable values start as null, or false for loading, until their setter runs, so any code
   * reading them must allow for that.
   */
  protected Product product;

  protected BundleProductCardBinding viewModel;

  protected View.OnClickListener listener;

  protected Currency currency;

  protected boolean loading;

  protected Drawable placeholderDrawable;

  protected Drawable errorDrawable;

  protected Handler handler;

  /**
   * The map is keyed by String, and this class puts no entries into it; the keys and what they
   * select come from whoever supplies the map.
   */
  protected Map<String, Drawable> imageDrawables;

  protected ProductDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier bottomBarrier, Barrier topBarrier, ConstraintLayout container, TextView titleText,
      ImageView image1, ImageView image2, ImageView image3, ImageView image4,
      FlexboxLayout tagsLayout, ConstraintLayout detailsLayout, TextView nameText,
      TextView brandText, TextView priceText, TextView oldPriceText, TextView ratingText,
      TextView reviewCountText, Guideline guideline, ImageView badgeImage,
      ConstraintLayout badgeContainer, TextView sellerText, TextView shippingText,
      TextView stockText, TextView deliveryText, LinearLayout actionContainer, CardView actionCard,
      TextView footerLeftText, TextView footerRightText, View divider) {
    // The parent constructor must run before any field is assigned, as Java requires. Each view
    // argument is then stored unchanged, so a null argument leaves the matching field null.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.topBarrier = topBarrier;
    this.container = container;
    this.titleText = titleText;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.tagsLayout = tagsLayout;
    this.detailsLayout = detailsLayout;
    this.nameText = nameText;
    this.brandText = brandText;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.ratingText = ratingText;
    this.reviewCountText = reviewCountText;
    this.guideline = guideline;
    this.badgeImage = badgeImage;
    this.badgeContainer = badgeContainer;
    this.sellerText = sellerText;
    this.shippingText = shippingText;
    this.stockText = stockText;
    this.deliveryText = deliveryText;
    this.actionContainer = actionContainer;
    this.actionCard = actionCard;
    this.footerLeftText = footerLeftText;
    this.footerRightText = footerRightText;
    this.divider = divider;
  }

  public abstract void setProduct(Product product);

  public abstract void setViewModel(BundleProductCardBinding viewModel);

  /**
   * Returns whatever setViewModel last stored in the protected field, or null before the first
   * call. It reads the field directly, without synchronization.
   */
  public BundleProductCardBinding getViewModel() {
    return viewModel;
  }

  public abstract void setListener(View.OnClickListener listener);

  public abstract void setCurrency(Currency currency);

  public abstract void setLoading(boolean loading);

  /**
   * The placeholder and error drawables are separate values, so either can be set or left null
   * independently of the other.
   */
  public abstract void setPlaceholderDrawable(Drawable placeholderDrawable);

  public abstract void setErrorDrawable(Drawable errorDrawable);

  public abstract void setHandler(Handler handler);

  public abstract void setImageDrawables(Map<String, Drawable> imageDrawables);
}
