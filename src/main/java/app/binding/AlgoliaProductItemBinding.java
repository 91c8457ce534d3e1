/*
 * Holds direct references to the views of one product row and declares the three values that feed
 * it: a search product, a selection flag and a click listener. The constructor lets the superclass
 * set up the root and local field count, then stores each view it is given. The setters are
 * abstract, so a concrete subclass decides how these values reach the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AlgoliaProductItemBinding extends ViewDataBinding {
  @NonNull public final TextView algoliaItemName;
  @NonNull public final ImageView algoliaItemThumbnail;
  @NonNull public final TextView algoliaPriceText;
  @NonNull public final TextView algoliaStockText;
  @NonNull public final LinearLayout layrout;
  @NonNull public final TextView objectID;

  @Bindable protected me.codeline.toothpick.data.model.search.AlgoliaProduct mProduct;

  /**
   * A Boolean object rather than a primitive, so the selection state starts as null and can be set
   * back to null.
   */
  @Bindable protected Boolean mIsSelected;

  @Bindable protected android.view.View.OnClickListener mClickListener;

  /**
   * Views must be passed in parameter order; four of them are TextViews, so swapping two of those
   * compiles but fills the wrong field.
   */
  protected AlgoliaProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView algoliaItemName, ImageView algoliaItemThumbnail, TextView algoliaPriceText,
      TextView algoliaStockText, LinearLayout layrout, TextView objectID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.algoliaItemName = algoliaItemName;
    this.algoliaItemThumbnail = algoliaItemThumbnail;
    this.algoliaPriceText = algoliaPriceText;
    this.algoliaStockText = algoliaStockText;
    this.layrout = layrout;
    this.objectID = objectID;
  }

  public abstract void setProduct(
      @Nullable me.codeline.toothpick.data.model.search.AlgoliaProduct product);

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
