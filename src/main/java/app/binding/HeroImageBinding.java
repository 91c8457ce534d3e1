/*
 * Abstract binding for the hero image view, holding its image, title and subtitle views plus a
 * HeroImage and a click listener that a subclass applies. The static inflate methods build it from
 * the view_hero_image layout, and the short form passes the default binding component to the
 * longer one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.home.HeroImage;

public abstract class HeroImageBinding extends ViewDataBinding {
  
  @NonNull
  public final ImageView imageView;
  
  @NonNull
  public final TextView titleView;
  
  @NonNull
  public final TextView subtitleView;
  
  protected HeroImage mHeroImage;
  
  protected OnClickListener mClickListener;
  
  protected HeroImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
  
  public abstract void setClickListener(@Nullable OnClickListener clickListener);
  
  public abstract void setHeroImage(@Nullable HeroImage heroImage);
  
  
  public static HeroImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever component is set as the default, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static HeroImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only while view_hero_image is a data-binding layout whose binding class
    // extends this type; attachToRoot has the usual LayoutInflater meaning.
    return (HeroImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_hero_image, root, attachToRoot, bindingComponent);
  }
}
