/*
 * Exposes a refreshable list screen: app bar, toolbar, swipe refresh layout, two recycler lists, a
 * progress bar and an empty-state layout. Two variables are declared bindable, a click listener
 * and a ScheduleViewModel. The protected constructor stores the views a subclass hands in.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RefreshListBinding2 extends ViewDataBinding {

	// views
	@NonNull
	public final com.google.android.material.appbar.AppBarLayout appBar;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView itemList;
	@NonNull
	public final android.widget.RelativeLayout emptyState;
	@NonNull
	public final android.widget.ProgressBar progressBar;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView secondList;
	@NonNull
	public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
	@NonNull
	public final androidx.appcompat.widget.Toolbar toolbar;
	// variables
	@Bindable
	protected android.view.View.OnClickListener clickHandler;
	@Bindable
	protected app.viewmodel3.ScheduleViewModel viewModel;

	protected RefreshListBinding2(Object bindingComponent, View root, int localFieldCount
			, com.google.android.material.appbar.AppBarLayout appBar
			, androidx.recyclerview.widget.RecyclerView itemList
			, android.widget.RelativeLayout emptyState
			, android.widget.ProgressBar progressBar
			, androidx.recyclerview.widget.RecyclerView secondList
			, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
			, androidx.appcompat.widget.Toolbar toolbar
			) {
		// ViewDataBinding is built first from the binding component, root and observed-field
		// count; only then are the seven views assigned in parameter order, which matters because
		// itemList and secondList share a type.
		super(bindingComponent, root, localFieldCount);
		this.appBar = appBar;
		this.itemList = itemList;
		this.emptyState = emptyState;
		this.progressBar = progressBar;
		this.secondList = secondList;
		this.swipeRefresh = swipeRefresh;
		this.toolbar = toolbar;
	}

	public abstract void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler);
}
