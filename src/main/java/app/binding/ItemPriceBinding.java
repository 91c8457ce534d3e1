/*
 * Binds an inflated item layout by finding five required children under a ConstraintLayout root
 * and keeping them in final fields. bind looks up each child in a fixed order and stops at the
 * first one that is missing. It then throws an exception that names that child's resource.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.firebase.ui.auth.R;

public final class ItemPriceBinding {

  public final ImageView image;

  public final View price;

  public final View productName;

  public final View productServing;

  public final LinearLayout titleContainer;

  private final ConstraintLayout rootView;

  private ItemPriceBinding(ConstraintLayout rootView, ImageView image,
      View price, View productName, View productServing,
      LinearLayout titleContainer) {
    this.rootView = rootView;
    this.image = image;
    this.price = price;
    this.productName = productName;
    this.productServing = productServing;
    this.titleContainer = titleContainer;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout. Otherwise the cast at construction throws
   * ClassCastException, even after all five lookups succeed.
   */
  public static ItemPriceBinding bind(View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was absent.
    int id;
    // Each null result breaks out of this labelled block, and only a full set of five views
    // reaches the return. For example, if image and price are found but product_name is not, the
    // exception reports product_name.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = me.codeline.toothpick.R.id.price;
      View price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = me.codeline.toothpick.R.id.product_name;
      View productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = me.codeline.toothpick.R.id.product_serving;
      View productServing = ViewBindings.findChildViewById(rootView, id);
      if (productServing == null) {
        break missingId;
      }

      id = me.codeline.toothpick.R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      return new ItemPriceBinding((ConstraintLayout) rootView, image, price, productName,
          productServing, titleContainer);
    }
    // getResourceName turns the integer id into its readable resource name, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
