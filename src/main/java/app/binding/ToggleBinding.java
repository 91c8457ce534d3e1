/*
 * Base binding for a container holding two nested FinanceViewBinding panels, steered by loading,
 * empty and error flags and a click listener, all set through abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding extends ViewDataBinding {
  /**
   * A boxed Boolean, as are the other two flags, so each can be null as well as true or false; the
   * subclass decides how null is shown.
   */
  protected Boolean mLoading;

  protected Boolean mEmpty;

  protected View.OnClickListener mClickListener;

  protected Boolean mError;

  public final FinanceViewBinding leftView;

  public final LinearLayout container;

  public final FinanceViewBinding rightView;

  protected ToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FinanceViewBinding leftView, LinearLayout container, FinanceViewBinding rightView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftView = leftView;
    this.container = container;
    this.rightView = rightView;
  }

  public abstract void setLoading(Boolean loading);

  public abstract void setEmpty(Boolean empty);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setError(Boolean error);
}
