/*
 * Binds one RadioButton to a CheckableLabel; setSelection is abstract, so the concrete subclass
 * decides how the label is applied to the button.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import model.CheckableLabel;

public abstract class RadioBinding extends ViewDataBinding {
  protected CheckableLabel mSelection;

  public final RadioButton radioButton;

  protected RadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }

  public abstract void setSelection(CheckableLabel selection);
}
