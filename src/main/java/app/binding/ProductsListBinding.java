/*
 * Declares the views and bindable variables of a product list screen as an abstract data binding.
 * The constructor keeps the nine passed views in final public fields. The clinic view model,
 * refreshing state and click listener sit in protected fields behind abstract setters for a
 * concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.viewmodel.ClinicViewModel2;

public abstract class ProductsListBinding extends ViewDataBinding {

  /** The button. */
  public final AppCompatButton retryButton;
  /** The app bar layout. */
  public final AppBarLayout appBar;
  /** The button. */
  public final AppCompatButton actionButton;
  /** The horizontal scroll view. */
  public final HorizontalScrollView chipsScroll;
  /** The linear layout. */
  public final LinearLayout chipsContainer;
  /** The progress bar. */
  public final ProgressBar progressBar;
  /** The recycler view. */
  public final RecyclerView recyclerView;
  /** The swipe refresh layout. */
  public final SwipeRefreshLayout swipeRefresh;
  /** The toolbar. */
  public final Toolbar toolbar;
  /** The view model. */
  protected ClinicViewModel2 viewModel;
  /**
   * A boxed Boolean has three states: null when never set or cleared, true and false. Code that
   * unboxes it must check for null first.
   */
  protected Boolean refreshing;
  /** The click listener. */
  protected View.OnClickListener clickListener;

  /**
   * The views come in a fixed order that matches the fields. Swapping two arguments of the same
   * type, such as the two AppCompatButtons, would compile but bind the wrong view.
   */
  protected ProductsListBinding(@NonNull Object component, @NonNull View root,
      int localFieldCount, @NonNull AppCompatButton retryButton, @NonNull AppBarLayout appBar,
      @NonNull AppCompatButton actionButton, @NonNull HorizontalScrollView chipsScroll,
      @NonNull LinearLayout chipsContainer, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar) {
    // localFieldCount is handed to ViewDataBinding as the number of observable slots.
    super(component, root, localFieldCount);
    this.retryButton = retryButton;
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.chipsScroll = chipsScroll;
    this.chipsContainer = chipsContainer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  /** Sets the {@link Boolean} property.*/
  public abstract void setRefreshing(@Nullable Boolean object);

  /** Sets the click listener. */
  public abstract void setClickListener(@Nullable View.OnClickListener object);

  /** Sets the view model. */
  public abstract void setViewModel(@Nullable ClinicViewModel2 object);
}
