/*
 * Shows a location's country, image and enabled state on a detail screen, and routes clicks from
 * the footer and several text views to one handler. setDetails and setClickHandler, also reachable
 * through setVariable with ids 187 and 96, store the value, set a dirty bit and request a rebind.
 * setDetails also observes the Location2 object, so its property changes reach onFieldChange and
 * set narrower bits. executeBindings copies those bits, computes only the values whose masks
 * match, then applies them to the views in the same groups.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;
import app.session.Location2;
import me.codeline.toothpick.R;
import app.api.payload.ViewBindings;

public class LocationBinding extends ProductDetailBinding4 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 13 to 16 (app bar, toolbar, location row and version text) are looked up by id; slots
     * 0 to 12 are not in this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.Location, 15);
        sViewsWithIds.put(R.id.version_name, 16);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final android.widget.ImageView flagImage;
    @NonNull
    private final android.widget.TextView locationText;
    @NonNull
    private final android.widget.ImageView logoImage;
    private LocationClickForwarder clickForwarder;

    /**
     * Bits: 0x1 new or changed details, 0x2 new click handler, 0x4 country changed, 0x8 enabled
     * state changed, 0x10 full invalidation. Higher bits are only set on the local copy during a
     * pass.
     */
    private long dirtyFlags = -1L;
    public LocationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 reserves observation slot 0 for the details object.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[15]
                , (com.google.android.material.appbar.AppBarLayout) bindings[13]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (androidx.appcompat.widget.Toolbar) bindings[14]
                , (android.widget.TextView) bindings[16]
        );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.oldPriceText.setTag(null);
        // The superclass constructor does not take these four views, so this class keeps its own
        // fields for them.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.flagImage = (android.widget.ImageView) bindings[2];
        this.flagImage.setTag(null);
        this.locationText = (android.widget.TextView) bindings[3];
        this.locationText.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[9];
        this.logoImage.setTag(null);
        this.discountText.setTag(null);
        this.ratingText.setTag(null);
        this.footerLayout.setTag(null);
        this.footerTitle.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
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
        if (187 == variableId) {
            setDetails((Location2) variable);
        }
        else if (96 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetails(@Nullable Location2 details) {
        // Registering before the field is assigned moves observation from the previous details
        // object to the new one, whose property changes come back as localFieldId 0.
        updateRegistration(0, details);
        this.details = details;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDetails((Location2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetails(Location2 Details, int fieldId) {
        // Field id 0 marks everything that depends on the details as dirty, while 45 and 3 mark
        // only the country or the enabled group. So a country change (0x4) does not recompute the
        // image or the footer. Other ids return false and cause no rebind.
        switch (fieldId) {
            // any property of the details
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // the country
            case 45: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            // the enabled state
            case 3: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        Location2 details = this.details;
        LocationBinding.LocationClickForwarder clickHandlerForwarder = null;
        java.lang.String detailsImageUrl = null;
        java.lang.String detailsCountry = null;
        boolean detailsCountryIsNull = false;
        int footerVisibility = 0;

        // 0x12 means a new handler or a full invalidation. A null handler leaves the forwarder
        // null, and the listeners below are then set to null.
        if ((dirtyFlags & 0x12L) != 0 && clickHandler != null) {
            LocationBinding.LocationClickForwarder forwarder = this.clickForwarder;
            if (forwarder == null) {
                forwarder = new LocationBinding.LocationClickForwarder();
                this.clickForwarder = forwarder;
            }
            clickHandlerForwarder = forwarder.setValue(clickHandler);
        }
        // 0x1d combines 0x1, 0x4, 0x8 and 0x10, which are all the changes the details values
        // depend on.
        if ((dirtyFlags & 0x1dL) != 0) {
            // The image URL depends only on the details object itself, not on the country or
            // enabled bits.
            if ((dirtyFlags & 0x11L) != 0 && details != null) {
                detailsImageUrl = details.getImageUrl();
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (details != null) {
                    detailsCountry = details.getCountry();
                }
                detailsCountryIsNull = detailsCountry == null;
                // The bits set in this branch change only the local copy; the shared field is not
                // touched.
                if (detailsCountryIsNull) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                boolean detailsEnabled = false;
                if (details != null) {
                    detailsEnabled = details.isEnabled();
                }
                if (detailsEnabled) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
                // With null details, detailsEnabled stays false and the footer is GONE;
                // isEnabled() returning true gives VISIBLE.
                footerVisibility = detailsEnabled ? View.VISIBLE : View.GONE;
            }
        }

        java.lang.String subtitleCountryText = null;
        java.lang.String locationCountryText = null;
        // For a country of "France", subtitle and location both show "France". With a null country
        // or null details, both show the select_country string, each read through its own view's
        // resources.
        if ((dirtyFlags & 0x15L) != 0) {
            // without a country the placeholder text is shown
            subtitleCountryText = detailsCountryIsNull ? subtitleText.getResources().getString(R.string.select_country) : detailsCountry;
            locationCountryText = detailsCountryIsNull ? locationText.getResources().getString(R.string.select_country) : detailsCountry;
        }

        // The same forwarder serves all eight views, so one pass gives each of them the new
        // handler.
        if ((dirtyFlags & 0x12L) != 0) {
            this.titleText.setOnClickListener(clickHandlerForwarder);
            this.priceText.setOnClickListener(clickHandlerForwarder);
            this.oldPriceText.setOnClickListener(clickHandlerForwarder);
            this.discountText.setOnClickListener(clickHandlerForwarder);
            this.ratingText.setOnClickListener(clickHandlerForwarder);
            this.footerLayout.setOnClickListener(clickHandlerForwarder);
            this.footerTitle.setOnClickListener(clickHandlerForwarder);
            this.footerText.setOnClickListener(clickHandlerForwarder);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextBindingAdapter.setText(this.subtitleText, subtitleCountryText);
            TextBindingAdapter.setText(this.locationText, locationCountryText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // The same URL feeds both the flag image and the logo image.
            ViewBindings.bindImage(this.flagImage, detailsImageUrl, false, false, 0);
            ViewBindings.bindImage(this.logoImage, detailsImageUrl, false, false, 0);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.footerLayout.setVisibility(footerVisibility);
        }
    }
    /**
     * Reused across passes. setValue returns null for a null handler so the views lose their
     * listener, and onClick passes the clicked view on to the stored handler.
     */
    public static class LocationClickForwarder implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;

        public LocationClickForwarder setValue(View.OnClickListener value){
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
