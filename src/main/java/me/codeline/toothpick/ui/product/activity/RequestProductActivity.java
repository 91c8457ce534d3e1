/*
 * Builds a list of product requests and submits it. RequestProductFragment, shown in a frame,
 * feeds entries in through onAction, and CartViewModel2 emits the saved list, which replaces the
 * adapter contents. The request button sends the current items to loadPrices; success saves and
 * closes with RESULT_OK, failure shows an alert. The processing flag is raised before each async
 * step and cleared when its result arrives.
 */
package me.codeline.toothpick.ui.product.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.detail.CartViewModel2;
import app.product.adapter.RequestProductAdapter;
import app.util.StatusBarHelper;
import ui.sizecolor.RequestProductFragment;
import app.list.BaseListFragment;
import app.session.SessionViewModel;
import app.binding.PageListBinding;
import app.network2.AlertHelper;
import app.api.payload.ViewModelModule;

import app.listener.ActionListener;

import app.adapter.BaseListAdapter;

import app.result.Resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.ProductInquiry;

/**
 * Handles special/inquiry product requests.
 */
public class RequestProductActivity extends BaseListFragment<ProductInquiry> implements ActionListener {

	private CartViewModel2 viewModel;
	private PageListBinding binding;
	private SessionViewModel preferences;

	/**
	 * The note travels as the title extra and becomes the view model title that the fragment is
	 * created with.
	 */
	public static Intent createIntent(Context context, String note) {
		Intent intent = new Intent(context, RequestProductActivity.class);
		intent.putExtra("extra_title", note);
		return intent;
	}

	@Override
	public boolean isDataBindingEnabled() {
		return true;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_request_product;
	}

	@Override
	public BaseListAdapter<ProductInquiry> createAdapter() {
		// Reads the currency from preferences, which must already be set when the adapter is
		// created.
		return new RequestProductAdapter(new ArrayList<>(), preferences.getCurrency());
	}

	@Override
	public RecyclerView.LayoutManager createLayoutManager() {
		return new LinearLayoutManager(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate so that it is ready for createAdapter, which reads the
		// currency from it.
		preferences = ViewModelModule.provideSessionViewModel(getApplication());
		super.onCreate(savedInstanceState);
		StatusBarHelper.setLightStatusBar(this);

		String title = getIntent().getStringExtra("extra_title");
		viewModel = ViewModelModule.provideProductRequestViewModel(this);
		viewModel.setTitle(title);

		setupBinding();
		setupToolbar();
		observeProducts();
		// Runs only on a fresh start, so a restored state does not stack a second fragment on the
		// one the fragment manager brings back.
		initFragment(savedInstanceState);
	}

	@Override
	public void onRefresh() { /* Responsible for refreshing screen. */}

	@Override
	public void onLoadMore() {/* Responsible for loading more data. */}

	@Override
	public void onItemClick(View view, int position) {
		// Only the delete control acts; its item's title is passed to updateNote while processing
		// is shown.
		if (view.getId() == R.id.delete_card) {
			viewModel.setProcessing(true);
			ProductInquiry productInquiry = getItem(position);
			viewModel.updateNote(productInquiry.getTitle());
		}
	}

	@Override
	public void onAction(int requestCode, Object data) {
		// Code 57 carries the new entry, which becomes a one-item list, and the title is cleared.
		if (requestCode == 57) {
			ProductInquiry inquiry = (ProductInquiry) data;
			viewModel.setItems(Arrays.asList(inquiry));
			viewModel.setTitle("");
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.request)
			submitRequest();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.add_product_request, menu);
		getMenuItem(R.id.mi_add);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The add item reopens the entry fragment; other items fall through to the default
		// handling.
		if (item.getItemId() == R.id.mi_add) {
			showProductFragment();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	private void initFragment(Bundle savedInstanceState) {
		if (savedInstanceState == null)
			showProductFragment();
	}

	private void showProductFragment() {
		// Replaces whatever is in the frame and adds to the back stack, so back closes the
		// fragment and returns to the list.
		getSupportFragmentManager().beginTransaction()
			.replace(R.id.frame_layout, RequestProductFragment.newInstance(viewModel.getTitle()))
			.addToBackStack(RequestProductFragment.class.getSimpleName())
			.commit();
	}

	private void setupBinding() {
		binding = (PageListBinding) getBinding();
		binding.setClickListener(this);
		binding.setPresenter(viewModel);
	}

	private void setupToolbar() {
		setNavigationIconColor(R.color.black);
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
	}

	private void observeProducts() {
		// Stays processing until the first list emission arrives.
		viewModel.setProcessing(true);

		viewModel.getProductTypes().observe(this, this::onProductsLoaded);
	}

	private void onProductsLoaded(List<ProductInquiry> inquiries) {
		viewModel.setProcessing(false);

		// Each emission is the whole saved list. Null and empty both lead to the empty branch; in
		// that case an empty list is still set so the adapter shows an empty state.
		if (inquiries != null && !inquiries.isEmpty()) {
			// Saving is true only when at least one item exists.
			viewModel.setSaving(true);
			setItems(inquiries);
		}
		else {
			viewModel.setSaving(false);
			setItems(new ArrayList<>());
		}
	}

	private void submitRequest() {
		viewModel.setProcessing(true);

		// Sends the items shown now; both outcomes clear processing before closing the screen or
		// alerting.
		viewModel.loadPrices(getItems()).observe(this, new Observer<Resource<String>>() {
			@Override
			public void onChanged(Resource<String> response) {
				if (response.isSuccess()) {
					viewModel.setProcessing(false);
					viewModel.save();

					setResult(RESULT_OK);
					finish();
				}
				else {
					viewModel.setProcessing(false);
					AlertHelper.showSomethingWrongAlert(RequestProductActivity.this);
				}
			}
		});
	}
}
