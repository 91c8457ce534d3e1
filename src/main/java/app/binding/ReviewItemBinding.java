/*
 * Declares the binding for a review row: four view references stored once by the constructor, and
 * one Review value whose setter is abstract and left to a concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.review.Review;

public abstract class ReviewItemBinding extends ViewDataBinding {

  public final TextView titleText;

  public final LinearLayout container;

  public final TextView subtitleText;

  public final TextView bodyText;

  protected Review review;

  protected ReviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout container, TextView subtitleText, TextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
  }

  /**
   * The protected review field stays null until a subclass's setReview assigns it.
   */
  public abstract void setReview(Review review);
}
