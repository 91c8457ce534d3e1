/*
 * Declares a progress item layout with title, subtitle and action texts, an icon and a progress
 * bar. It holds title, subtitle, message, count and click-listener variables, which subclasses
 * fill through the abstract setters. The constructor only stores the five views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressItemBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView iconView;

  public final TextView subtitleText;

  public final ProgressBar progressBar;

  public final TextView actionText;

  protected View.OnClickListener clickListener;

  /**
   * A primitive int, so it is 0 rather than null until setCount is called.
   */
  protected int count;

  protected String subtitle;

  protected String title;

  /**
   * Has a setter but no view field of its own; a subclass decides which text shows it.
   */
  protected String message;

  protected ProgressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconView, TextView subtitleText, ProgressBar progressBar,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.actionText = actionText;
  }

  public abstract void setTitle(String title);

  public abstract void setCount(int count);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setSubtitle(String subtitle);

  public abstract void setMessage(String message);
}
