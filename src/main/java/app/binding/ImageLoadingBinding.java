/*
 * Abstract binding for an image with a progress bar, driven by a CheckoutViewModel and a click
 * listener that a subclass stores through the two setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import checkout.CheckoutViewModel;

public abstract class ImageLoadingBinding extends ViewDataBinding {
    protected CheckoutViewModel mViewModel;
    protected View.OnClickListener mClickListener;
    public final ImageView imageView;

    /**
     * Both views are assigned here in parameter order: image first, then progress bar.
     */
    protected ImageLoadingBinding(Object component, View root, int fieldCount, ImageView imageView, ProgressBar progressBar) {
        super(component, root, fieldCount);
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    public final ProgressBar progressBar;

    public abstract void setViewModel(@Nullable CheckoutViewModel viewModel);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
