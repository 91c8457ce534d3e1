/*
 * Exposes the views of the main screen, a drawer-based layout with a collapsing app bar, a bottom
 * sheet, a search area, several lists and two floating action buttons, and declares a cart view
 * model and a click listener as bindable variables. The constructor passes the root view and local
 * field count to the superclass first, then stores each of the thirty-one views in a final field.
 * Setting the view model and the listener is left to a concrete subclass through two abstract
 * setters.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import shop.CartViewModel2;

public abstract class MainLayoutBinding extends ViewDataBinding {
  /**
   * Written through setViewModel; both setters here carry no nullability annotation, unlike the
   * other bindings in this package, so tooling gives callers no null hints for them.
   */
  @Bindable protected CartViewModel2 mViewModel;

  @Bindable protected View.OnClickListener mClickListener;

  @NonNull public final FrameLayout addButton;
  @NonNull public final FloatingActionButton actionButton;
  @NonNull public final AppBarLayout appBar;
  @NonNull public final TextView balanceAmount;
  @NonNull public final CardView balancePanel;
  @NonNull public final LinearLayout bottomSheet;
  @NonNull public final LinearLayout contentLayout;
  @NonNull public final CollapsingToolbarLayout collapsingToolbar;
  @NonNull public final CoordinatorLayout container;
  @NonNull public final DrawerLayout drawer;
  @NonNull public final LinearLayout headerLayout;
  /**
   * layout, layout2 and layout3 are a LinearLayout, an ImageButton and a RelativeLayout, so
   * despite the shared name they cannot be passed in each other's place.
   */
  @NonNull public final LinearLayout layout;
  @NonNull public final ImageButton layout2;
  @NonNull public final RelativeLayout layout3;
  @NonNull public final ProgressBar layoutProgress;
  @NonNull public final FrameLayout layoutSearch;
  @NonNull public final NavigationView navigationView;
  @NonNull public final RecyclerView optionList;
  @NonNull public final FrameLayout pageContainer;
  /**
   * Two lists of the same type; the constructor's argument order is the only thing that keeps the
   * countries result list and the phone numbers list apart.
   */
  @NonNull public final RecyclerView recyclerViewCountriesResult;
  @NonNull public final RecyclerView recyclerViewPhoneNumbersManager;
  @NonNull public final EditText searchCountries;
  @NonNull public final ImageButton searchCountriesCancel;
  @NonNull public final RelativeLayout searchLayout;
  @NonNull public final LinearLayout searchLinearLayout;
  @NonNull public final TextView searchText;
  @NonNull public final ImageView searchTextImageView;
  @NonNull public final TextView searchTextTextView;
  @NonNull public final Toolbar toolbar;
  @NonNull public final CardView totalAmount;
  @NonNull public final FloatingActionButton viewButton;

  /**
   * Abstract, so a concrete subclass decides how the cart view model reaches the views.
   */
  public abstract void setViewModel(CartViewModel2 viewModel);

  public abstract void setClickListener(View.OnClickListener clickListener);

  /**
   * Arguments must follow the parameter order exactly: LinearLayout, FrameLayout, RecyclerView,
   * RelativeLayout, ImageButton, CardView, TextView and FloatingActionButton each appear more than
   * once, so swapping two of the same type compiles but puts the wrong view in a field.
   */
  protected MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout addButton, FloatingActionButton actionButton, AppBarLayout appBar,
      TextView balanceAmount, CardView balancePanel,
      LinearLayout bottomSheet, LinearLayout contentLayout, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout container, DrawerLayout drawer, LinearLayout headerLayout,
      LinearLayout layout, ImageButton layout2, RelativeLayout layout3, ProgressBar layoutProgress,
      FrameLayout layoutSearch, NavigationView navigationView, RecyclerView optionList,
      FrameLayout pageContainer, RecyclerView recyclerViewCountriesResult,
      RecyclerView recyclerViewPhoneNumbersManager, EditText searchCountries,
      ImageButton searchCountriesCancel, RelativeLayout searchLayout,
      LinearLayout searchLinearLayout, TextView searchText, ImageView searchTextImageView,
      TextView searchTextTextView, Toolbar toolbar, CardView totalAmount,
      FloatingActionButton viewButton) {
    // Java requires this call first, so the root and local field count are registered with the
    // superclass before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.actionButton = actionButton;
    this.appBar = appBar;
    this.balanceAmount = balanceAmount;
    this.balancePanel = balancePanel;
    this.bottomSheet = bottomSheet;
    this.contentLayout = contentLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.drawer = drawer;
    this.headerLayout = headerLayout;
    this.layout = layout;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layoutProgress = layoutProgress;
    this.layoutSearch = layoutSearch;
    this.navigationView = navigationView;
    this.optionList = optionList;
    this.pageContainer = pageContainer;
    this.recyclerViewCountriesResult = recyclerViewCountriesResult;
    this.recyclerViewPhoneNumbersManager = recyclerViewPhoneNumbersManager;
    this.searchCountries = searchCountries;
    this.searchCountriesCancel = searchCountriesCancel;
    this.searchLayout = searchLayout;
    this.searchLinearLayout = searchLinearLayout;
    this.searchText = searchText;
    this.searchTextImageView = searchTextImageView;
    this.searchTextTextView = searchTextTextView;
    this.toolbar = toolbar;
    this.totalAmount = totalAmount;
    // Last of the thirty-one assignments; every final field is set exactly once here, so a new
    // view needs a field, a parameter and an assignment added together.
    this.viewButton = viewButton;
  }
}
