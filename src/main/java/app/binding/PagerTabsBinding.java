/*
 * Holds a tab strip, a CLPager and the frame around them. With no bindable variables, it has no
 * setters and only stores the three views passed to its constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PagerTabsBinding extends ViewDataBinding {

	// views
	@NonNull
	public final android.widget.FrameLayout pagerContainer;
	@NonNull
	public final com.google.android.material.tabs.TabLayout tabs;
	@NonNull
	public final me.codeline.library.pager.widget.CLPager pager;

	protected PagerTabsBinding(Object bindingComponent, View root, int localFieldCount
			, android.widget.FrameLayout pagerContainer
			, com.google.android.material.tabs.TabLayout tabs
			, me.codeline.library.pager.widget.CLPager pager
			) {
		super(bindingComponent, root, localFieldCount);
		this.pagerContainer = pagerContainer;
		this.tabs = tabs;
		this.pager = pager;
	}
}
