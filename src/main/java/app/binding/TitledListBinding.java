/*
 * Exposes a titled RecyclerView section and stores a click listener that a concrete subclass binds
 * through setClickListener.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TitledListBinding extends ViewDataBinding {
  public final TextView titleView;

  public final RecyclerView recyclerView;

  protected View.OnClickListener mClickListener;

  protected TitledListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.recyclerView = recyclerView;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
