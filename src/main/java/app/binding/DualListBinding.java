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

/**
 * Binding for a screen with two lists and two included wallet item bindings.
 */
public abstract class DualListBinding extends ViewDataBinding {
  @NonNull public final AppBarLayout appBar;
  @NonNull public final Button button1;
  @NonNull public final Button button18;
  @NonNull public final LinearLayout contentFrame;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final RecyclerView recyclerView2;
  @NonNull public final Toolbar toolbar;
  /**
   * Included layouts are exposed as child bindings, not as plain views.
   */
  @NonNull public final WalletItemBinding view;
  @NonNull public final WalletItemBinding view2;

  @Bindable protected WalletViewModel mViewModel;

  @Bindable protected View.OnClickListener mClickListener;

  /**
   * Boxed Booleans, so a null value can be passed as well as true or false.
   */
  @Bindable protected Boolean mIsLoading;

  @Bindable protected Boolean mHasItems;

  protected DualListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button button1, Button button18, LinearLayout contentFrame,
      RecyclerView recyclerView, RecyclerView recyclerView2, Toolbar toolbar, WalletItemBinding view,
      WalletItemBinding view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.button1 = button1;
    this.button18 = button18;
    this.contentFrame = contentFrame;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.toolbar = toolbar;
    this.view = view;
    this.view2 = view2;
  }

  public abstract void setViewModel(@Nullable WalletViewModel viewModel);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  public abstract void setHasItems(@Nullable Boolean hasItems);
}
