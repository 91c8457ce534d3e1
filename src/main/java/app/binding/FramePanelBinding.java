/*
 * Wraps a frame layout bound from a ColorItem and a click listener, both supplied through the
 * abstract setters that a subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.lists.ColorItem;

public abstract class FramePanelBinding extends ViewDataBinding {
  public final FrameLayout frameLayout;

  protected ColorItem viewModel;

  protected View.OnClickListener clickListener;

  protected FramePanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  public abstract void setViewModel(ColorItem viewModel);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
