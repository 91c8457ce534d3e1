/*
 * Shows one supplier's profile, built from a supplier passed in the launching Intent. onCreate
 * stores the supplier in a view model, and the data-bound layout reads it from there. Clicks read
 * it back: the email button opens a dialog showing the email, and the website button shows the
 * website as a toast.
 */
package me.codeline.toothpick.ui.supplier.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.supplier.Supplier;

import app.base2.ToolbarActivity;
import app.binding.CardActionBinding2;
import app.viewmodel2.SelectedSupplierViewModel;
import app.api.payload.ViewModelModule;

public class SupplierActivity extends ToolbarActivity {

  private SelectedSupplierViewModel viewModel;
  private CardActionBinding2 binding;

  public static Intent newIntent(Context context, Supplier supplier) {
    Intent i = new Intent(context, SupplierActivity.class);
    // onCreate reads the supplier back under this same key.
    i.putExtra("extra_supplier", supplier);
    return i;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_supplier;
  }

  @Override
  public boolean isDataBindingEnabled() {
    return true;
  }

  @Override
  public void onClick(View view) {
    // Clicks on any other view fall through with no action.
    switch (view.getId()) {
      case R.id.email_fb:
        // The email is the only text passed to the dialog; the other two arguments are empty
        // strings.
        showDialog(viewModel.getSelectedSupplier().getEmail(), "", "");
        break;

      case R.id.website_fb:
        showToast(viewModel.getSelectedSupplier().getWebsite());
        break;
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Supplier supplier = (Supplier) getIntent().getSerializableExtra("extra_supplier");

    viewModel = ViewModelModule.provideSupportViewModel(this);
    // The supplier is set before the binding receives the view model, so the layout has data from
    // its first bind.
    viewModel.setSelectedSupplier(supplier);

    setNavigationIconColor(R.color.colorAccent);
    setToolbarTitle("Supplier Profile");

    // The binding is fetched after super.onCreate, which inflates the data-bound layout because
    // isDataBindingEnabled returns true.
    binding = (CardActionBinding2) getBinding();
    binding.setClickListener(this);
    binding.setViewModel(viewModel);
  }
}
