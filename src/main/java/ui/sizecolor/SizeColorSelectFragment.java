/*
 * Shows a product and its size/color variants so the user can pick one, set a quantity and add it
 * to the cart or, when bulk, to a bulk list. onCreate reads the product and flags from the
 * arguments into a ProductViewModel obtained from the activity. onSheetShown lists the parent
 * first and its variants after it, binds the quantity watchers, installs the adapter and then taps
 * the first row once the list has been laid out. Each row tap makes that variant the selected
 * product and rebinds the watchers, which reset the quantity field and call updateButtonState to
 * relabel the add button. The add button either posts to BulkFragmentViewModel and observes the
 * result, or passes a quantity and the product to the attached context's ActionListener under code
 * 56.
 */
package ui.sizecolor;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.text.style.TypefaceSpan;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.viewmodel.detail.ProductViewModel;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.product.ProductPrice;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.data.viewmodel.bulk.BulkFragmentViewModel;
import me.codeline.toothpick.ui.product.holder.ProductSizeColorHolder;

import app.binding.ProductSearchBinding;

import app.api.payload.ViewBindings;
import app.api.payload.ViewModelModule;

import app.product.adapter.ProductSizeColorAdapter;

import app.session.SessionViewModel;

import app.network2.AlertHelper;
import app.network2.ErrorDialogs;

import app.base2.BaseActivity;

import ui.filter.RangeTextWatcher;

import app.listener.ActionListener;
import app.listener.ActionListener2;

import app.result.Resource;

import base.BaseFragment;

/**
 * Handles the binding's button clicks as a View.OnClickListener and the adapter's row taps as an
 * ActionListener2; both paths act on the one quantity field and the selected product.
 */
public class SizeColorSelectFragment extends BaseFragment
    implements View.OnClickListener, ActionListener2 {
  /**
   * Assigned in onSheetShown, so every method that touches the views depends on that call having
   * run first.
   */
  private ProductSearchBinding binding;
  private ProductViewModel cart;
  private BulkFragmentViewModel bulkViewModel;
  private SessionViewModel userSession;
  /**
   * Taken from the attached context in onAttach and used only by the non-bulk add path.
   */
  private ActionListener listener;
  /**
   * When set, the non-bulk add path dismisses before it reports the quantity.
   */
  private boolean dismissOnAdd;
  private ProductSizeColorAdapter adapter;
  /**
   * Chooses between sending the absolute quantity and sending the change from the quantity already
   * in the cart.
   */
  private boolean comingFromDetails;
  private boolean isBulk;

  /**
   * Both dismissOnAdd and comingFromProductDetails default to false.
   */
  public static SizeColorSelectFragment newInstance(Product product, boolean isBulk) {
    return newInstanceWithOptions(product, isBulk, false, false);
  }

  /**
   * The argument keys written here are read back in onCreate.
   */
  public static SizeColorSelectFragment newInstanceWithOptions(
      Product product, boolean isBulk, boolean dismissOnAdd, boolean comingFromProductDetails) {
    SizeColorSelectFragment fragment = new SizeColorSelectFragment();
    Bundle args = new Bundle();
    args.putSerializable("extra_product", product);
    args.putBoolean("extra_is_bulk", isBulk);
    args.putBoolean("extra_dismiss_on_add", dismissOnAdd);
    args.putBoolean("extra_coming_from_product_details", comingFromProductDetails);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The session is obtained before the arguments are read because its isGold flag is passed into
    // the product view model.
    userSession = ViewModelModule.provideSessionViewModel(getActivity().getApplication());
    if (getArguments() != null) {
      Product product = (Product) getArguments().getSerializable("extra_product");
      dismissOnAdd = getArguments().getBoolean("extra_dismiss_on_add");
      isBulk = getArguments().getBoolean("extra_is_bulk");
      comingFromDetails = getArguments().getBoolean("extra_coming_from_product_details");
      cart =
          ViewModelModule.provideProductViewModel(
              requireActivity(), product, userSession.isGold());
      bulkViewModel = ViewModelModule.provideBulkFragmentViewModel(getActivity());
      cart.setProduct(product);
    }
    cart.setGuest(userSession.isGold());
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_select_size_color;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The attached context must implement ActionListener, otherwise this cast throws
    // ClassCastException.
    listener = (ActionListener) context;
  }

  @Override
  public void onSheetShown(View view) {
    binding = (ProductSearchBinding) getBinding();
    binding.setClickListener(this);
    // The quantity buttons are not wired by the binding.
    binding.productSearchNavigateView.setOnClickListener(this);
    binding.productSearchReturnView.setOnClickListener(this);
    binding.setHasItems(userSession.isGold());
    binding.setViewModel(this.cart);
    binding.setIsLoading(isBulk);
    // The parent is selected before the watchers are bound because bindQuantityWatchers reads the
    // selected product's cart count and quantity limits.
    this.cart.setSelectedProduct(this.cart.getProduct());
    // The parent product is listed first, followed by its size/color variants.
    List<Product> models = new ArrayList<>(this.cart.getProduct().getSizeColorChildren());
    models.add(0, this.cart.getProduct());
    this.cart.clearSelection(models);
    // The watchers are bound before the adapter is installed, so the quantity field already shows
    // the parent's count when the rows appear.
    refreshItems(models);
    // Posted so the RecyclerView has laid out its rows first; without that, the holder lookup
    // returns null and no row is selected.
    binding.recyclerView3.post(this::selectFirstItem);
    setupSearch();
  }

  private void setupSearch() {
    binding.searchView.setOnQueryTextListener(
        new SearchView.OnQueryTextListener() {
          @Override
          public boolean onQueryTextSubmit(String query) {
            return false;
          }

          @Override
          public boolean onQueryTextChange(String query) {
            // An empty query restores the full list and, after layout, taps the first row again so
            // a selection is shown.
            if (query == null || query.isEmpty()) {
              adapter.setFilteredProducts(adapter.getProducts());
              binding.recyclerView3.post(this::onFilterCleared);
              return true;
            }

            List<Product> filteredList = new ArrayList<>();
            String lowerCaseQuery = query.toLowerCase();

            // Matches are case-insensitive substrings of the size, color, length or width, and
            // null fields are skipped; for example "RED" matches a color of "Dark red".
            for (Product product : adapter.getProducts()) {
              if ((product.getItemSize() != null
                      && product.getItemSize().toLowerCase().contains(lowerCaseQuery))
                  || (product.getItemColor() != null
                      && product.getItemColor().toLowerCase().contains(lowerCaseQuery))
                  || (product.getItemLength() != null
                      && product.getItemLength().toLowerCase().contains(lowerCaseQuery))
                  || (product.getItemWidth() != null
                      && product.getItemWidth().toLowerCase().contains(lowerCaseQuery))) {
                filteredList.add(product);
              }
            }
            adapter.setFilteredProducts(filteredList);
            // The first match is tapped only when something matched; with no matches the list is
            // empty and false is returned.
            if (!filteredList.isEmpty()) {
              binding.recyclerView3.post(this::onFilterMatched);
            }
            return !filteredList.isEmpty();
          }

          private void onFilterMatched() {
            clickHolderAt(0);
          }

          private void onFilterCleared() {
            clickHolderAt(0);
          }
        });
  }

  private void selectFirstItem() {
    clickHolderAt(0);
  }

  /**
   * Simulates a tap on a row's card so that row selection goes through the same path as a user
   * tap; a position that has no bound holder yet is ignored.
   */
  private void clickHolderAt(int index) {
    ProductSizeColorHolder holder = (ProductSizeColorHolder) binding.recyclerView3.findViewHolderForAdapterPosition(index);
    if (holder != null) {
      holder.binding.cardLayout.performClick();
    }
  }

  private void refreshItems(List<Product> products) {
    bindQuantityWatchers();
    setupAdapter(products);
  }

  /**
   * A new adapter replaces the previous one on every call, and it receives the session currency
   * for showing prices.
   */
  private void setupAdapter(List<Product> products) {
    adapter = new ProductSizeColorAdapter(products);
    adapter.setItemClickListener(this);
    adapter.setCurrency(userSession.getCurrency());
    adapter.setItemClickListener(this);
    binding.recyclerView3.setAdapter(adapter);
    binding.recyclerView3.setLayoutManager(new LinearLayoutManager(requireContext()));
  }

  @Override
  public boolean isDataBindingEnabled() {
    return true;
  }

  @Override
  public boolean isShown() {
    // The sheet counts as shown only while the fragment is added, not detached and not being
    // removed.
    return super.isShown() && !super.isDetached() && super.isAdded() && !super.isRemoving();
  }

  @Override
  public void onClick(View view) {
    // Click ids other than the four listed here are ignored.
    switch (view.getId()) {
      case R.id.plus:
        incrementQuantity();
        break;
      case R.id.minus:
        decrementQuantity();
        break;
      case R.id.add_btn:
        {
          // In both paths the quantity text is parsed as a double and then truncated, so "2.9" is
          // sent as 2.
          if (isBulk) {
            bulkViewModel
                .loadString(
                    cart.getSelectedProduct().getId(),
                    Double.valueOf(binding.productSearchTextView.getText().toString()).intValue())
                .observe(
                    getViewLifecycleOwner(),
                    new Observer<Resource<String>>() {
                      @Override
                      public void onChanged(Resource<String> resource) {
                        // On success the sheet is dismissed before the alert, and the activity is
                        // passed as the alert's click handler, so it must implement
                        // View.OnClickListener.
                        if (resource.isSuccess()) {
                          dismiss();
                          AlertHelper.showProductAddedAlert(
                              requireActivity(), (View.OnClickListener) requireActivity());
                        } else {
                          ErrorDialogs.handleError(requireActivity(), resource.getError());
                        }
                      }
                    });
          } else {
            if (dismissOnAdd) {
              dismiss();
            }
            // Example: with 2 already in the cart and 5 entered, "3" is sent, or "5" when coming
            // from details; entering 0 sends "-2".
            int quantity = Double.valueOf(binding.productSearchTextView.getText().toString()).intValue();
            int inCount = cart.getSelectedProduct().getInCount(userSession.isGold());
            // Sends the absolute quantity from product details, otherwise the change to the
            // quantity already in the cart.
            listener.onAction(
                56,
                new Pair<>(
                    String.valueOf(comingFromDetails ? quantity : quantity - inCount),
                    cart.getSelectedProduct()));
          }
        }
        break;
      case R.id.close:
        dismiss();
        break;
    }
  }

  private void incrementQuantity() {
    // A non-gold user cannot change the quantity of a product that has no prices; an alert is
    // shown instead.
    if (!userSession.isGold() && cart.getSelectedProduct().getPrices().size() == 0) {
      AlertHelper.showNotForSaleAlert(requireActivity(), userSession.isGold());
      return;
    }
    // An empty field counts as 0.
    int quantity =
        !TextUtils.isEmpty(binding.productSearchTextView.getText())
            ? Double.valueOf(binding.productSearchTextView.getText().toString()).intValue()
            : 0;
    // The check is strict: with a stock of 5, a press at 5 still goes up to 6, and only the next
    // press is blocked and disables productSearchReturnView.
    if (quantity > cart.getSelectedProduct().getAvailableStock()
        && !userSession.isGold()) {
      binding.productSearchReturnView.setEnabled(false);
      binding.productSearchNavigateView.setEnabled(true);
      updateButtonState();
    } else {
      quantity++;
      binding.productSearchReturnView.setEnabled(true);
      binding.productSearchNavigateView.setEnabled(true);
      // Setting the text also fires the quantity watchers, which validate and relabel the field.
      binding.productSearchTextView.setText(String.valueOf(quantity));
      updateButtonState();
    }
  }

  private void decrementQuantity() {
    if (!userSession.isGold() && cart.getSelectedProduct().getPrices().size() == 0) {
      AlertHelper.showNotForSaleAlert(requireActivity(), userSession.isGold());
      return;
    }
    int quantity =
        !TextUtils.isEmpty(binding.productSearchTextView.getText())
            ? Double.valueOf(binding.productSearchTextView.getText().toString()).intValue()
            : 0;
    // The quantity never goes below 0; a press at 0 only disables productSearchNavigateView.
    if (quantity == 0) {
      binding.productSearchNavigateView.setEnabled(false);
    } else {
      binding.productSearchNavigateView.setEnabled(true);
      quantity--;
    }
    binding.productSearchReturnView.setEnabled(true);
    binding.productSearchTextView.setText(String.valueOf(quantity));
  }

  /**
   * Builds the add-button label from the price tier that applies to the current quantity; when no
   * tier applies, the label is left empty.
   */
  private SpannableStringBuilder buildPriceText(Product product) {
    // The pattern drops trailing zeros and rounds to two decimals, so 12.0 becomes "12", 12.5
    // stays "12.5" and 3.456 becomes "3.46".
    NumberFormat nf = new DecimalFormat("#.##");
    int quantity = Double.valueOf(binding.productSearchTextView.getText().toString()).intValue();
    ProductPrice productPrice = product.getPriceForQuantity(quantity);
    if (productPrice == null) {
      return new SpannableStringBuilder();
    }
    SpannableStringBuilder builder =
        new SpannableStringBuilder(getString(R.string.add) + " ");
    Currency currency = userSession.getCurrency();
    // With no currency set, the price appears without a symbol.
    String symbol = currency == null ? "" : currency.getSymbol() + " ";
    // A discounted price of 0 is taken to mean there is no discount.
    if (productPrice.getDiscountedPrice() == 0) {
      builder.append(symbol);
      builder.append(nf.format(productPrice.getPrice()));
    } else {
      // Struck-through regular price followed by the discounted price in bold.
      SpannableString string2 = new SpannableString(symbol + productPrice.getPrice());
      string2.setSpan(new StrikethroughSpan(), 0, string2.length(), 0);
      builder.append(string2);
      TypefaceSpan span = new TypefaceSpan(ResourcesCompat.getFont(requireContext(), R.font.bold));
      string2 = new SpannableString(symbol + productPrice.getDiscountedPrice());
      string2.setSpan(span, 0, string2.length(), 0);
      builder.append("\n").append(string2);
    }
    return builder;
  }

  /**
   * Chooses the add button's label, background and detail visibility from the selected product's
   * stock, its count in the cart and the entered quantity, testing the cases in the order written.
   */
  public void updateButtonState() {
    int cartCount = cart.getSelectedProduct().getInCount(userSession.isGold());
    // Reads the text through BaseActivity, so the hosting activity must be a BaseActivity.
    int quantity =
        (int) Double.parseDouble(((BaseActivity) requireActivity()).getViewText(binding.productSearchTextView));
    // The background is reset first so an out-of-stock or remove background from an earlier state
    // does not stay on the button.
    binding.button17.setBackgroundResource(R.drawable.bg_new_button);
    // An out-of-stock product that is not bulk only shows its details, and the button's label is
    // left unchanged.
    if (!isBulk && !cart.getSelectedProduct().isInStock()) {
      cart.setShowDetails(true);
    } else if (!isBulk
        && quantity > cart.getSelectedProduct().getAvailableStock()
        && !userSession.isGold()) {
      cart.setShowDetails(true);
      binding.button17.setBackgroundResource(R.drawable.bg_out_of_stock);
      binding.button17.setText(R.string.out_of_stock);
      binding.productSearchNavigateView.setEnabled(true);
    } else if (cartCount == 0) {
      binding.button17.setText(
          userSession.isGold()
              ? getString(R.string.add_to_bid)
              : isBulk
                  ? getString(R.string.add_to_bulk)
                  : buildPriceText(cart.getSelectedProduct()));
      if (quantity == 1) {
        binding.productSearchNavigateView.setEnabled(false);
      } else {
        binding.productSearchNavigateView.setEnabled(true);
      }
      cart.setShowDetails(false);
    } else if (cartCount == quantity) {
      if (cart.getSelectedProduct().getPrices().size() == 0) {
        cart.setShowDetails(false);
        binding.button17.setText(
            userSession.isGold()
                ? getString(R.string.add_to_bid)
                : isBulk
                    ? getString(R.string.add_to_bulk)
                    : buildPriceText(cart.getSelectedProduct()));
      } else {
        cart.setShowDetails(true);
        binding.button17.setText(
            getString(userSession.isGold() ? R.string.in_bid : R.string.in_cart));
      }
    } else if (quantity == 0) {
      cart.setShowDetails(false);
      binding.button17.setBackgroundResource(R.drawable.bg_remove_item);
      binding.button17.setText(R.string.remove_item);
    } else if (cartCount > 0) {
      cart.setShowDetails(false);
      binding.button17.setText(
          userSession.isGold()
              ? getString(R.string.add_to_bid)
              : isBulk
                  ? getString(R.string.add_to_bulk)
                  : buildPriceText(cart.getSelectedProduct()));
    }
    // Flushes the binding so the view model's detail flag shows up at once.
    binding.executePendingBindings();
  }

  /**
   * Replaces the quantity field's watchers to fit the currently selected product, then sets the
   * starting quantity and button state.
   */
  void bindQuantityWatchers() {
    // Watchers from the previously selected product are detached before new ones are added.
    if (binding.getTextWatchers() != null) {
      // The watchers from the previously selected product are stored on the binding so they can be
      // removed here; otherwise they would stack on the field.
      for (TextWatcher tw : binding.getTextWatchers()) {
        binding.productSearchTextView.removeTextChangedListener(tw);
      }
    }
    List<TextWatcher> tws = new ArrayList<>();
    TextWatcher tw =
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            int cartCount =
                cart.getSelectedProduct().getInCount(userSession.isGold());
            // The add button is disabled while the field is empty.
            if (TextUtils.isEmpty(s)) {
              binding.button17.setEnabled(false);
            } else {
              binding.button17.setEnabled(true);
            }
            // An explicit 0 for a product not yet in the cart shows its details.
            if (!TextUtils.isEmpty(s)
                && Double.parseDouble(s.toString()) == 0
                && cartCount == 0) {
              cart.setShowDetails(true);
            }
            // count is the number of characters inserted, so deletions alone do not refresh the
            // button; editing "12" down to "1" leaves the label unchanged.
            if (count > 0 && !TextUtils.isEmpty(s)) {
              updateButtonState();
            }
          }

          @Override
          public void afterTextChanged(Editable s) {}
        };
    binding.productSearchTextView.addTextChangedListener(tw);
    tws.add(tw);
    // Gold users get bounds of 0 to 1000; other users get the product's minimum up to its maximum
    // plus one, or 100000 for bulk.
    if (userSession.isGold()) {
      RangeTextWatcher rangeTextWatcher = new RangeTextWatcher(binding.productSearchTextView, 0, 1000);
      binding.productSearchTextView.addTextChangedListener(rangeTextWatcher);
      tws.add(rangeTextWatcher);
    } else {
      RangeTextWatcher rangeTextWatcher =
          new RangeTextWatcher(
              binding.productSearchTextView,
              cart.getSelectedProduct().getMinQuantity(),
              isBulk ? 100000 : cart.getSelectedProduct().getMaxQuantity() + 1);
      binding.productSearchTextView.addTextChangedListener(rangeTextWatcher);
      tws.add(rangeTextWatcher);
    }
    // The text is set after the watchers are attached so they run on the starting value: the
    // product's cart count, or 1 when it is not in the cart.
    if (cart.getSelectedProduct().getInCount(userSession.isGold()) == 0) {
      binding.productSearchTextView.setText(String.valueOf(1));
    } else {
      binding.productSearchTextView.setText(
          String.valueOf(cart.getSelectedProduct().getInCount(userSession.isGold())));
    }
    updateButtonState();
    // Saved so the next call can detach exactly these watchers.
    binding.setTextWatchers(tws);
  }

  /**
   * Slide and state changes of the sheet are not handled.
   */
  @Override
  public void onSlide(View view, float slideOffset) {}

  @Override
  public void onStateChanged(View view, int newState) {}

  @Override
  public void onItemClick(View view, int position) {
    // The previously bound product is deselected first so that only one row stays flagged as
    // selected.
    if (binding.getProduct() != null) {
      binding.getProduct().setSelected(false);
    }
    Product product = adapter.getItem(position);
    product.setSelected(true);
    binding.setProduct(product);
    cart.setSelectedProduct(product);
    binding.productSearchNavigateView.setEnabled(true);
    binding.productSearchReturnView.setEnabled(true);
    // Rebinding resets the quantity field to the new variant's cart count and applies that
    // variant's limits.
    bindQuantityWatchers();
  }
}
