/*
 * Declares the view references and bindable values for the finance view layout: title, subtitle,
 * counts, footer, icon, background and click listener. The static inflate methods build the
 * concrete binding by inflating R.layout.view_finance, the shorter form using the default binding
 * component. Subclasses implement the setters that store each value and apply it to the views.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.R;

public abstract class FinanceViewBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public final Button actionButton;

  public final TextView primaryText;

  public final ImageView leadingIcon;

  public final ImageView trailingIcon;

  public final TextView footerText;

  /**
   * A primitive int, unlike badgeCount, which is a nullable Integer and so can be left unset.
   */
  protected int count;

  protected Drawable icon;

  protected View.OnClickListener clickListener;

  protected String title;

  protected String subtitle;

  protected Integer badgeCount;

  protected String footer;

  protected Drawable background;

  protected FinanceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, Button actionButton, TextView primaryText,
      ImageView leadingIcon, ImageView trailingIcon, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.primaryText = primaryText;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.footerText = footerText;
  }

  public abstract void setCount(int count);

  public abstract void setIcon(Drawable icon);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public abstract void setBadgeCount(Integer badgeCount);

  public abstract void setFooter(String footer);

  public abstract void setBackground(Drawable background);

  /**
   * Delegates to the overload with DataBindingUtil's default component, so a component set
   * globally applies here too.
   */
  public static FinanceViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FinanceViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding for the new views.
    return inflateInternal(inflater, R.layout.view_finance, root, attachToRoot, component);
  }
}
