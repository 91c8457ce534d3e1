/*
 * Exposes a wallet row with balance, title, label, value and footer texts and an icon, arranged in
 * left and right LinearLayouts and a RelativeLayout. It holds a WalletEntity and a click listener,
 * each set through an abstract setter that a concrete subclass implements to bind them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.wallet.WalletEntity;

public abstract class WalletItemBinding extends ViewDataBinding {
  public final TextView balanceView;

  public final RelativeLayout rootLayout;

  public final TextView titleView;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  public final TextView labelView;

  public final TextView valueView;

  public final ImageView iconView;

  public final TextView footerView;

  protected View.OnClickListener mClickListener;

  /**
   * Null until setWallet is called.
   */
  protected WalletEntity mWallet;

  protected WalletItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balanceView, RelativeLayout rootLayout, TextView titleView, LinearLayout leftLayout,
      LinearLayout rightLayout, TextView labelView, TextView valueView, ImageView iconView,
      TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceView = balanceView;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.labelView = labelView;
    this.valueView = valueView;
    this.iconView = iconView;
    this.footerView = footerView;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setWallet(WalletEntity wallet);
}
