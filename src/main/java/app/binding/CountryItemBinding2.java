/*
 * Binds a Country to a list row: its name goes into the inherited label view and the large URL of
 * its icon goes into the flag image. setCountry sets dirty bit 1 and invalidateAll sets bit 4.
 * executeBindings snapshots and clears the bits under the lock, then rewrites both views when
 * either bit is set (mask 5).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.api.payload.ViewBindings;
import me.codeline.toothpick.data.model.Image.Image;
import me.codeline.toothpick.data.model.country.Country;

public class CountryItemBinding2 extends CountryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout container;
    private final ImageView flagImage;
    private long dirtyFlags;

    public CountryItemBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a three-slot array: index 0 is the root LinearLayout, 1 the flag image
        // and 2 the label handed to the parent.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private CountryItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[2]);
        dirtyFlags = -1;
        labelView.setTag(null);
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        flagImage = (ImageView) bindings[1];
        flagImage.setTag(null);
        setRootTag(view);
        // invalidateAll replaces the initial -1 with bit 4 alone, so the first pass takes the full
        // rebind path.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and clearing them under one lock means a setCountry that lands while
        // views are being written sets a fresh bit and schedules another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String label = null;
        Country country = this.mCountry;
        String labelUrl = null;
        if ((dirtyFlags & 5) != 0) {
            Image icon = null;
            // A null country leaves both label and URL null, and a country without an icon leaves
            // only the URL null; the writes below still run with these nulls.
            if (country != null) {
                label = country.getName();
                icon = country.getIcon();
            }
            if (icon != null) {
                labelUrl = icon.getLarge();
            }
        }
        if ((dirtyFlags & 5) != 0) {
            TextBindingAdapter.setText(this.labelView, label);
            ViewBindings.bindImage(this.flagImage, labelUrl, false, false, 0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (103 == variableId) {
            setCountry((Country) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCountry(Country Country) {
        this.mCountry = Country;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies under id 103, the same id setVariable matches, then schedules executeBindings.
        notifyPropertyChanged(103);
        super.requestRebind();
    }
}
