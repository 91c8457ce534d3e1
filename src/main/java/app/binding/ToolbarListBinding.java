/*
 * Base binding for a toolbar screen with a list, an empty-state text, a progress bar and an action
 * button; an ArticleListViewModel and a click listener are its inputs, both set through abstract
 * setters that the concrete subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.article.ArticleListViewModel;

public abstract class ToolbarListBinding extends ViewDataBinding {
  /**
   * Named ratingModel but typed ArticleListViewModel; null until setRatingModel is called.
   */
  protected ArticleListViewModel mRatingModel;

  protected View.OnClickListener mClickListener;

  public final AppBarLayout appBar;

  public final AppCompatButton actionButton;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final TextView emptyText;

  public final Toolbar toolbar;

  /**
   * Only the six views are taken here; both variables start null and are filled later through the
   * setters.
   */
  protected ToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatButton actionButton, ProgressBar progressBar,
      RecyclerView recyclerView, TextView emptyText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.toolbar = toolbar;
  }

  public abstract void setRatingModel(ArticleListViewModel ratingModel);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
