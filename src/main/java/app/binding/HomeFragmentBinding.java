package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.R;

/**
 * Home screen with search, a back button and a list; clickHandler and viewModel are the bound
 * inputs.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {

	// views
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageButton backButton;
	@NonNull
	public final android.widget.FrameLayout container;
	@NonNull
	public final android.widget.ProgressBar progressBar;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView itemList;
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	@NonNull
	public final androidx.appcompat.widget.SearchView searchView;
	// variables
	@Bindable
	protected android.view.View.OnClickListener clickHandler;
	@Bindable
	protected app.search2.SearchViewModel viewModel;

		/**
		 * Inflates the fragment_home layout using the default binding component.
		 *
		 * @param inflater An inflater for the container view.
		 * @param root The container view to attach to the binding layout.
		 * @param attachToRoot Whether the inflated View should be attached to the root.
		 * @return An instance of the binding layout.
		 */
		public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
			// Uses the app's default binding component; use inflateWithComponent to pass another
			// one.
			return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
		}

		/**
		 * Inflates the fragment_home layout using the given binding component.
		 *
		 * @param inflater The layout inflater to create the view to be bound.
		 * @param root The root the layout may be added to.
		 * @param attachToRoot True if the inflated view should be attached to the root.
		 * @param bindingComponent The binding component to be bound to views.
		 * @return An instance of the binding layout.
		 */
		@Deprecated
		public static HomeFragmentBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root,
				boolean attachToRoot, Object bindingComponent) {
			// The cast holds only while fragment_home builds this binding class; pointing it at
			// another layout would throw ClassCastException at runtime.
			return (HomeFragmentBinding)inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
		}

	/**
	 * Argument order must match how the subclass reads the layout; views of the same type swapped
	 * here would compile but bind to the wrong fields.
	 */
	protected HomeFragmentBinding(Object bindingComponent, View root, int localFieldCount
			, androidx.appcompat.widget.AppCompatImageButton backButton
			, android.widget.FrameLayout container
			, android.widget.ProgressBar progressBar
			, androidx.recyclerview.widget.RecyclerView itemList
			, androidx.constraintlayout.widget.ConstraintLayout rootLayout
			, androidx.appcompat.widget.SearchView searchView
			) {
		super(bindingComponent, root, localFieldCount);
		this.backButton = backButton;
		this.container = container;
		this.progressBar = progressBar;
		this.itemList = itemList;
		this.rootLayout = rootLayout;
		this.searchView = searchView;
	}

	public abstract void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler);
	public abstract void setViewModel(@Nullable app.search2.SearchViewModel ViewModel);
}
