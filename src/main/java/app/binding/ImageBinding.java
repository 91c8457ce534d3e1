/*
 * Shows an ad banner's image in a single ImageView that is also the layout root. setDataSource, or
 * setVariable with id 103, stores the banner, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then resolves the banner's image to its best URL and hands that URL to
 * ViewBindings.bindImage.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import home.ads.AdBanner;
import home.ads.ImageUrls;
import app.api.payload.ViewBindings;

public class ImageBinding extends DataSourceBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no views are looked up by id; the only mapped view is the root in slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ImageView imageView;

    /**
     * Bit 0x1 marks a new data source and 0x4 a full invalidation; the pass reacts to either
     * through mask 0x5.
     */
    private long dirtyFlags = -1L;
    public ImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Slot 0 is the root view, so the bound ImageView and the root are the same view.
        this.imageView = (android.widget.ImageView) bindings[0];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (103 == variableId) {
            setDataSource((AdBanner) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDataSource(@Nullable AdBanner DataSource) {
        this.dataSource = DataSource;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass gets an observation count of 0 and nothing is registered, so no field
        // change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AdBanner dataSource = this.dataSource;
        java.lang.String dataSourceImageBestUrl = null;
        ImageUrls dataSourceImage = null;

        // With a null banner or a null image the URL stays null, and bindImage below is still
        // called, receiving null.
        if ((dirtyFlags & 0x5L) != 0) {


                if (dataSource != null) {
                    // read dataSource.image
                    dataSourceImage = dataSource.getImage();
                }


                if (dataSourceImage != null) {
                    // read dataSource.image.bestUrl
                    dataSourceImageBestUrl = dataSourceImage.getBestUrl();
                }
        }
        // The mask is the same as for the computation above, so the image is only rebound when the
        // URL was just recomputed.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindings.bindImage(this.imageView, dataSourceImageBestUrl, false, false, 0);
        }
    }
}
