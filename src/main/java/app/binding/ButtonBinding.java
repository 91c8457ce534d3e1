/*
 * Wraps a single-button layout, keeping the button reference and a click listener field that a
 * concrete subclass applies through setClickListener.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding extends ViewDataBinding {
  public final Button button;

  protected View.OnClickListener clickListener;

  protected ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
