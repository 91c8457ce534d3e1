/*
 * Binds an image view to a bindable Supplier; the constructor stores the view passed in, and
 * setting the supplier is left to a subclass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.supplier.Supplier;

public abstract class SupplierItemBinding2 extends ViewDataBinding {

	// variables
	@Bindable
	protected Supplier supplier;

	protected SupplierItemBinding2(Object bindingComponent, View root, int localFieldCount
			, android.widget.ImageView imageView
			) {
		super(bindingComponent, root, localFieldCount);
		this.imageView = imageView;
	}

	public abstract void setSupplier(@Nullable me.codeline.toothpick.data.model.supplier.Supplier Supplier);

	/**
	 * Although it is declared after the constructor, this final field is still assigned exactly
	 * once there.
	 */
	@NonNull
	public final android.widget.ImageView imageView;
}
