/*
 * Binds a wallet screen with two lists, two buttons, a toolbar and two nested wallet item
 * bindings. The constructor hands the root and local field count to the superclass, then keeps
 * every view and nested binding in a final field, so callers reach them through this object
 * instead of looking them up. The view model, click listener, loading flag and has-items flag are
 * set through abstract setters that a concrete subclass must implement.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.wallet.viewmodel.WalletViewModel;

public abstract class DualListBinding extends ViewDataBinding {
  @NonNull public final AppBarLayout appBar;
  @NonNull public final Button button1;
  @NonNull public final Button button18;
  @NonNull public final LinearLayout contentFrame;
  @NonNull public final RecyclerView ordersList;
  @NonNull public final RecyclerView refundsList;
  @NonNull public final Toolbar toolbar;
  /**
   * Each wallet card is exposed as its own binding object, so its inner views are reached through
   * that object, not through fields here.
   */
  @NonNull public final WalletItemBinding contactWallet;
  @NonNull public final WalletItemBinding toothpickWallet;

  @Bindable protected WalletViewModel mViewModel;

  @Bindable protected View.OnClickListener mClickListener;

  /**
   * Boolean objects rather than primitives, so the loading and has-items states are null until a
   * value is set.
   */
  @Bindable protected Boolean mIsLoading;

  @Bindable protected Boolean mHasItems;

  /**
   * The two RecyclerViews, the two Buttons and the two WalletItemBindings share types, so only
   * argument order decides which field each one fills.
   */
  protected DualListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button button1, Button button18, LinearLayout contentFrame,
      RecyclerView ordersList, RecyclerView refundsList, Toolbar toolbar, WalletItemBinding contactWallet,
      WalletItemBinding toothpickWallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.button1 = button1;
    this.button18 = button18;
    this.contentFrame = contentFrame;
    this.ordersList = ordersList;
    this.refundsList = refundsList;
    this.toolbar = toolbar;
    this.contactWallet = contactWallet;
    this.toothpickWallet = toothpickWallet;
  }

  public abstract void setViewModel(@Nullable WalletViewModel viewModel);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  public abstract void setHasItems(@Nullable Boolean hasItems);
}
