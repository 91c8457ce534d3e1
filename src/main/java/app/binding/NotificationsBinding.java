/*
 * Base binding for a notifications screen that shows a pinned list and a main list, an empty-state
 * block, title and subtitle texts, and a progress bar. A NotificationViewModel and one click
 * listener are supplied through the abstract setters, which the concrete subclass turns into view
 * updates.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import me.codeline.toothpick.data.viewmodel.notification.NotificationViewModel;

public abstract class NotificationsBinding extends ViewDataBinding {
  /**
   * The "Mark read" action's listener.
   */
  protected View.OnClickListener mClickListener;

  public final AppBarLayout appBar;

  public final ProgressBar progressBar;

  public final RelativeLayout emptyContainer;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Main feed list, kept apart from pinnedList so each RecyclerView can take its own adapter and
   * layout manager.
   */
  public final RecyclerView notificationsList;

  public final RecyclerView pinnedList;

  public final Toolbar toolbar;

  /**
   * Null until setViewModel is called, so any code reading it before then must handle null.
   */
  protected NotificationViewModel mViewModel;

  /**
   * The eight views are stored once in final fields after ViewDataBinding receives the first three
   * arguments.
   */
  protected NotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ProgressBar progressBar, RelativeLayout emptyContainer,
      TextView titleText, TextView subtitleText, RecyclerView notificationsList,
      RecyclerView pinnedList, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.progressBar = progressBar;
    this.emptyContainer = emptyContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.notificationsList = notificationsList;
    this.pinnedList = pinnedList;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(NotificationViewModel viewModel);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
