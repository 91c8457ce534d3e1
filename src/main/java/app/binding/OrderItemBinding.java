/*
 * Describes a single order row: a container holding an icon and a label, placed between start and
 * end guidelines, bound to an Order and a highlighted flag. A subclass supplies the views through
 * the protected constructor and implements both setters.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class OrderItemBinding extends ViewDataBinding {

	// views
	@NonNull
	public final android.widget.LinearLayout container;
	@NonNull
	public final androidx.constraintlayout.widget.Guideline startGuideline;
	@NonNull
	public final androidx.constraintlayout.widget.Guideline endGuideline;
	@NonNull
	public final android.widget.ImageView icon;
	@NonNull
	public final android.widget.TextView label;
	// variables
	@Bindable
	protected boolean highlighted;
	@Bindable
	protected me.codeline.toothpick.data.model.order.Order order;

	protected OrderItemBinding(Object bindingComponent, View root, int localFieldCount
			, android.widget.LinearLayout container
			, androidx.constraintlayout.widget.Guideline startGuideline
			, androidx.constraintlayout.widget.Guideline endGuideline
			, android.widget.ImageView icon
			, android.widget.TextView label
			) {
		super(bindingComponent, root, localFieldCount);
		this.container = container;
		this.startGuideline = startGuideline;
		this.endGuideline = endGuideline;
		this.icon = icon;
		this.label = label;
	}

	/**
	 * highlighted is a primitive boolean, so it starts false and cannot be null, unlike the Order,
	 * which accepts null.
	 */
	public abstract void setHighlighted(boolean Highlighted);
	public abstract void setOrder(@Nullable me.codeline.toothpick.data.model.order.Order Order);
}
