/*
 * Abstract binding for a single country row: it keeps the one label view and a Country variable
 * that a concrete subclass stores and shows through setCountry, which accepts null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.country.Country;

public abstract class CountryItemBinding extends ViewDataBinding {
  
  @NonNull
  public final TextView labelView;
  
  protected Country mCountry;
  
  protected CountryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
  }
  
  public abstract void setCountry(@Nullable Country country);
}
