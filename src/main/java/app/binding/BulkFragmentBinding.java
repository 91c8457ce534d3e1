/*
 * Holds typed references to the views of a screen with an app bar, toolbar, action button, bottom
 * bar, two lists, and separate content, loading and error frames. It also declares two bindable
 * variables, a click listener and a BulkFragmentViewModel. A subclass passes in views it has
 * already located through the protected constructor, which stores each one in a final field once
 * ViewDataBinding is set up. Writing the two variables is left to that subclass through the
 * abstract setters.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BulkFragmentBinding extends ViewDataBinding {

	// views
	@NonNull
	public final com.google.android.material.appbar.AppBarLayout appBar;
	@NonNull
	public final android.widget.Button actionButton;
	@NonNull
	public final android.widget.FrameLayout contentFrame;
	@NonNull
	public final android.widget.LinearLayout bottomBar;
	@NonNull
	public final android.widget.FrameLayout loadingFrame;
	@NonNull
	public final android.widget.FrameLayout errorFrame;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView itemList;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView secondList;
	@NonNull
	public final androidx.appcompat.widget.Toolbar toolbar;
	// variables
	@Bindable
	protected android.view.View.OnClickListener clickHandler;
	@Bindable
	protected me.codeline.toothpick.data.viewmodel.bulk.BulkFragmentViewModel bulkViewModel;

	/**
	 * localFieldCount goes straight to ViewDataBinding, which uses it to size its table of
	 * observed objects; each view argument is stored as given, with no null check.
	 */
	protected BulkFragmentBinding(Object bindingComponent, View root, int localFieldCount
			, com.google.android.material.appbar.AppBarLayout appBar
			, android.widget.Button actionButton
			, android.widget.FrameLayout contentFrame
			, android.widget.LinearLayout bottomBar
			, android.widget.FrameLayout loadingFrame
			, android.widget.FrameLayout errorFrame
			, androidx.recyclerview.widget.RecyclerView itemList
			, androidx.recyclerview.widget.RecyclerView secondList
			, androidx.appcompat.widget.Toolbar toolbar
			) {
		super(bindingComponent, root, localFieldCount);
		this.appBar = appBar;
		this.actionButton = actionButton;
		this.contentFrame = contentFrame;
		this.bottomBar = bottomBar;
		this.loadingFrame = loadingFrame;
		this.errorFrame = errorFrame;
		this.itemList = itemList;
		this.secondList = secondList;
		this.toolbar = toolbar;
	}

	public abstract void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler);
	public abstract void setBulkViewModel(@Nullable me.codeline.toothpick.data.viewmodel.bulk.BulkFragmentViewModel BulkViewModel);
}
