/*
 * Holds a card view and the image slider inside it, and inflates the hero-slider layout into this
 * binding type. The three-argument inflate uses the default binding component, while the
 * four-argument form takes the component explicitly and casts the inflated binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smarteist.autoimageslider.SliderView;

import me.codeline.toothpick.R;

public abstract class HeroImageSliderBinding extends ViewDataBinding {
  public final CardView cardView;

  public final SliderView sliderView;

  protected HeroImageSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, SliderView sliderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.sliderView = sliderView;
  }

  /**
   * When attachToRoot is true, the inflated view is also added to root.
   */
  public static HeroImageSliderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeroImageSliderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if the layout resource produces a binding of this type; any other type
    // throws ClassCastException.
    return (HeroImageSliderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_hero_image_slider, root, attachToRoot, component);
  }
}
