/*
 * Holds a recycler list with a title, an empty-state text and a loading container, plus two
 * bindable variables: a ListItem adapter and a click listener. A concrete subclass stores the
 * variables through the abstract setters and applies them to the views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import home.ads.ListItem;

public abstract class RecyclerListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final FrameLayout loadingContainer;
  @NonNull
  public final TextView titleView;
  @Nullable
  protected ListItem adapter;
  @Nullable
  protected View.OnClickListener clickListener;
  @NonNull
  public final TextView emptyView;

  /**
   * emptyView and titleView are both TextViews, so passing them in swapped order would compile and
   * bind the wrong view.
   */
  @SuppressWarnings("PMD.ConstructorCallsOverridableMethod")
  protected RecyclerListBinding(Object bindingComponent, View root, int localFieldCount,
      TextView emptyView, RecyclerView recyclerView, FrameLayout loadingContainer,
      TextView titleView) {
    super(bindingComponent, root, localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.loadingContainer = loadingContainer;
    this.titleView = titleView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener item);

  public abstract void setAdapter(@Nullable ListItem item);
}
