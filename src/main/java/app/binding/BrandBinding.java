/*
 * Abstract binding that exposes a layout's logo ImageView and holds the Brand shown in it, which
 * subclasses receive through setBrand.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.product.Brand;

public abstract class BrandBinding extends ViewDataBinding {
    protected Brand brand;
    public final ImageView logoImage;

    /**
     * The ImageView argument becomes logoImage, whatever the parameter is called.
     */
    protected BrandBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView brandIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = brandIcon;
    }

    public abstract void setBrand(Brand brand2);
}
