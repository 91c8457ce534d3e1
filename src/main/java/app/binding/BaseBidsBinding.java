/*
 * Declares the binding for a bids screen. It holds fifteen final view references, each supplied
 * once through the constructor. It also holds four bindable values: a BidViewModel, a click
 * listener, a Currency and a loading flag. The setters for those values are abstract, so a
 * concrete subclass decides how each value reaches the views, and the fields are protected so
 * subclasses can read them. Nothing here updates a view; the class only stores the references.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.data.viewmodel.bids.BidViewModel;

public abstract class BaseBidsBinding extends ViewDataBinding {

  public final AppBarLayout appBarLayout;

  public final LinearLayout contentContainer;

  public final Button buyButton;

  public final Button sellButton;

  public final RelativeLayout emptyLayout;

  public final LinearLayout listContainer;

  public final CardView cardView;

  public final LinearLayout footerContainer;

  public final ProgressBar progressBar;

  public final TextView titleText;

  public final RecyclerView bidsList;

  public final SwipeRefreshLayout refreshLayout;

  public final Toolbar toolbar;

  public final TextView emptyText;

  public final LinearLayout headerContainer;

  protected BidViewModel viewModel;

  protected View.OnClickListener listener;

  protected Currency currency;

  protected boolean loading;

  protected BaseBidsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, LinearLayout contentContainer, Button buyButton,
      Button sellButton, RelativeLayout emptyLayout, LinearLayout listContainer,
      CardView cardView, LinearLayout footerContainer, ProgressBar progressBar,
      TextView titleText, RecyclerView bidsList, SwipeRefreshLayout refreshLayout, Toolbar toolbar,
      TextView emptyText, LinearLayout headerContainer) {
    // _localFieldCount goes to ViewDataBinding, which sizes its table of observed objects from it.
    // Every slot index a subclass registers must be below this count.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view argument is stored unchanged, so a null argument leaves the matching field null
    // for the life of the binding.
    this.appBarLayout = appBarLayout;
    this.contentContainer = contentContainer;
    this.buyButton = buyButton;
    this.sellButton = sellButton;
    this.emptyLayout = emptyLayout;
    this.listContainer = listContainer;
    this.cardView = cardView;
    this.footerContainer = footerContainer;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.bidsList = bidsList;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
    this.headerContainer = headerContainer;
  }

  /**
   * No getters are declared, so the values these setters receive are reachable only through the
   * protected fields.
   */
  public abstract void setViewModel(BidViewModel viewModel);

  public abstract void setListener(View.OnClickListener listener);

  public abstract void setCurrency(Currency currency);

  public abstract void setLoading(boolean loading);
}
