/*
 * Exposes the app bar, toolbar, container, progress bar, item list and swipe refresh layout of a
 * list screen, with a single bindable ProductListViewModel variable. Views arrive already located
 * through the protected constructor and are kept in final fields. Setting the view model is left
 * to a subclass through the abstract setter.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListScreenBinding2 extends ViewDataBinding {

	// views
	@NonNull
	public final com.google.android.material.appbar.AppBarLayout appBar;
	@NonNull
	public final android.widget.LinearLayout container;
	@NonNull
	public final android.widget.ProgressBar progressBar;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView itemList;
	@NonNull
	public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
	@NonNull
	public final androidx.appcompat.widget.Toolbar toolbar;
	// variables
	@Bindable
	protected app.viewmodel4.ProductListViewModel viewModel;

	protected ListScreenBinding2(Object bindingComponent, View root, int localFieldCount
			, com.google.android.material.appbar.AppBarLayout appBar
			, android.widget.LinearLayout container
			, android.widget.ProgressBar progressBar
			, androidx.recyclerview.widget.RecyclerView itemList
			, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
			, androidx.appcompat.widget.Toolbar toolbar
			) {
		// There is no click handler variable here, so the view model is this layout's only
		// bindable input.
		super(bindingComponent, root, localFieldCount);
		this.appBar = appBar;
		this.container = container;
		this.progressBar = progressBar;
		this.itemList = itemList;
		this.swipeRefresh = swipeRefresh;
		this.toolbar = toolbar;
	}

	public abstract void setViewModel(@Nullable app.viewmodel4.ProductListViewModel ViewModel);
}
