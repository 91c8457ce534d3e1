/*
 * Holds a close button and four radio buttons from one layout, plus a protected click listener for
 * subclasses to wire up. The constructor only forwards the base binding arguments and stores the
 * views in the order they are passed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  public final RadioButton firstRadio;

  public final RadioButton secondRadio;

  public final RadioButton thirdRadio;

  public final RadioButton fourthRadio;

  protected View.OnClickListener clickListener;

  protected RadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, RadioButton firstRadio, RadioButton secondRadio,
      RadioButton thirdRadio, RadioButton fourthRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.thirdRadio = thirdRadio;
    this.fourthRadio = fourthRadio;
  }
}
