/*
 * Exposes a search layout with a back button, a text input, a progress bar, a results RecyclerView
 * and a submit button. It holds a SearchViewModel and a click listener, each with an abstract
 * setter that a concrete subclass implements to bind them. The constructor passes the binding
 * context to ViewDataBinding and stores the views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.order.viewmodel.SearchViewModel;

public abstract class SearchBarBinding extends ViewDataBinding {
  public final ImageButton backButton;

  public final ProgressBar progressBar;

  public final EditText searchInput;

  public final RecyclerView resultsList;

  public final Button submitButton;

  protected View.OnClickListener mClickListener;

  protected SearchViewModel mViewModel;

  protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ProgressBar progressBar, EditText searchInput,
      RecyclerView resultsList, Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.searchInput = searchInput;
    this.resultsList = resultsList;
    this.submitButton = submitButton;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setViewModel(SearchViewModel viewModel);
}
