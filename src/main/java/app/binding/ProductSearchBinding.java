/*
 * Binds a product search screen: a search bar with an editable text field, a SearchView, navigate
 * and return buttons, an options row, a bottom view and a results list. Six bindable values feed
 * it, namely a product view model, a product, a click listener, loading and has-items flags, and a
 * list of TextWatchers, each with an abstract setter that a concrete subclass implements. Only the
 * product and the watcher list also have getters here, and they return the stored field as is.
 */
package app.binding;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.viewmodel.detail.ProductViewModel;

public abstract class ProductSearchBinding extends ViewDataBinding {
  @NonNull public final Button button17;
  @NonNull public final ImageButton imageButton3;
  @NonNull public final ConstraintLayout productSearchBottoView;
  /**
   * A Guideline only positions other views inside a ConstraintLayout and draws nothing; it is held
   * here as a reference.
   */
  @NonNull public final Guideline productSearchGuideline;
  @NonNull public final RelativeLayout productSearchLayout;
  @NonNull public final ImageButton productSearchNavigateView;
  @NonNull public final LinearLayout productSearchOptionButtonView;
  @NonNull public final ImageButton productSearchReturnView;
  @NonNull public final EditText productSearchTextView;
  @NonNull public final RecyclerView recyclerView3;
  @NonNull public final SearchView searchView;

  @Bindable protected ProductViewModel mViewModel;

  @Bindable protected me.codeline.toothpick.data.model.product.Product mProduct;

  @Bindable protected android.view.View.OnClickListener mClickListener;

  /**
   * Boolean objects, so the loading and has-items states are null until set.
   */
  @Bindable protected Boolean mIsLoading;

  @Bindable protected Boolean mHasItems;

  /**
   * A list, so more than one TextWatcher can be supplied through a single variable.
   */
  @Bindable protected List<TextWatcher> mTextWatchers;

  /**
   * Three ImageButton parameters share a type, so swapping any two compiles but puts the wrong
   * button in a field.
   */
  protected ProductSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button17, ImageButton imageButton3, ConstraintLayout productSearchBottoView,
      Guideline productSearchGuideline, RelativeLayout productSearchLayout,
      ImageButton productSearchNavigateView, LinearLayout productSearchOptionButtonView,
      ImageButton productSearchReturnView, EditText productSearchTextView,
      RecyclerView recyclerView3, SearchView searchView) {
    // Called first, as Java requires, so the superclass has the root and local field count before
    // views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.button17 = button17;
    this.imageButton3 = imageButton3;
    this.productSearchBottoView = productSearchBottoView;
    this.productSearchGuideline = productSearchGuideline;
    this.productSearchLayout = productSearchLayout;
    this.productSearchNavigateView = productSearchNavigateView;
    this.productSearchOptionButtonView = productSearchOptionButtonView;
    this.productSearchReturnView = productSearchReturnView;
    this.productSearchTextView = productSearchTextView;
    this.recyclerView3 = recyclerView3;
    this.searchView = searchView;
  }

  public abstract void setViewModel(@Nullable ProductViewModel viewModel);

  public abstract void setProduct(@Nullable me.codeline.toothpick.data.model.product.Product product);

  /**
   * Returns mProduct directly with no copy, so it is null while no product is held.
   */
  @Nullable
  public me.codeline.toothpick.data.model.product.Product getProduct() {
    return mProduct;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  public abstract void setHasItems(@Nullable Boolean hasItems);

  public abstract void setTextWatchers(@Nullable List<TextWatcher> textWatchers);

  /**
   * Returns the stored list itself, null while none is held; changes to it change the list this
   * binding holds.
   */
  @Nullable
  public List<TextWatcher> getTextWatchers() {
    return mTextWatchers;
  }
}
