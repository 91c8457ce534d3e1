/*
 * Holds the views of a list screen together with two bindable variables: a click listener and a
 * CategoryListViewModel. The screen has an app bar, a toolbar, a title, a shimmer placeholder, a
 * recycler list and a floating action button. Each view field is final and is assigned once by the
 * constructor. The two variables are stored and applied by a concrete subclass through the
 * abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.viewmodel.form.CategoryListViewModel;

public abstract class MainListBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final FloatingActionButton fab;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final Toolbar toolbar;
  @Nullable
  protected View.OnClickListener clickListener;
  @Nullable
  protected CategoryListViewModel viewModel;

  /**
   * The base constructor must run first; each final view field is then assigned exactly once from
   * its matching parameter.
   */
  @SuppressWarnings("PMD.ConstructorCallsOverridableMethod")
  protected MainListBinding(Object bindingComponent, View root, int localFieldCount,
      AppBarLayout appBar, LinearLayout contentLayout, TextView titleView, FloatingActionButton fab,
      RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, Toolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.toolbar = toolbar;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener item);

  public abstract void setViewModel(@Nullable CategoryListViewModel item);
}
