/*
 * Holds the views of a selection search page: a title, a search text field with a progress bar,
 * two result lists, a button, an image and three further views, and declares a selection view
 * model and a click listener as bindable variables. The constructor gives the root to the
 * superclass and then stores every view. The two setters are abstract, so a concrete subclass
 * decides how the view model and listener reach the views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.form.SelectionViewModel;

public abstract class SearchResultsBinding extends ViewDataBinding {
  @NonNull public final Button button2;
  @NonNull public final ImageView imageView;
  @NonNull public final TextView pageTitle;
  @NonNull public final EditText searchResult;
  @NonNull public final ProgressBar searchResultProgress;
  @NonNull public final RecyclerView searchResultRecyclerView;
  /**
   * Both result lists are RecyclerViews, so argument order in the constructor is the only thing
   * that keeps them apart.
   */
  @NonNull public final RecyclerView searchResultRecyclerView2;
  /**
   * view and view3 are TextViews while view2 is a LinearLayout, despite the shared naming.
   */
  @NonNull public final TextView view;
  @NonNull public final LinearLayout view2;
  @NonNull public final TextView view3;

  @Bindable protected SelectionViewModel mViewModel;

  @Bindable protected android.view.View.OnClickListener mClickListener;

  /**
   * Four TextViews and two RecyclerViews are passed positionally, so a swapped pair of the same
   * type compiles but fills the wrong fields.
   */
  protected SearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button2, ImageView imageView, TextView pageTitle, EditText searchResult,
      ProgressBar searchResultProgress, RecyclerView searchResultRecyclerView,
      RecyclerView searchResultRecyclerView2, TextView view, LinearLayout view2, TextView view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button2 = button2;
    this.imageView = imageView;
    this.pageTitle = pageTitle;
    this.searchResult = searchResult;
    this.searchResultProgress = searchResultProgress;
    this.searchResultRecyclerView = searchResultRecyclerView;
    this.searchResultRecyclerView2 = searchResultRecyclerView2;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
  }

  public abstract void setViewModel(@Nullable SelectionViewModel viewModel);

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
