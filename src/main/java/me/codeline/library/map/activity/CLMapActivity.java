/*
 * Hosts a Google map inside a location activity. onCreate finds the first SupportMapFragment among
 * the fragment manager's fragments and asks it for the map asynchronously. When onMapReady
 * delivers the map, it is stored, the current style is applied, and the subclass's
 * onMapAndFragmentReady is called. Until then the map is null. setStyle keeps the choice so
 * onMapReady can apply it later, while moveCamera does nothing and addMarker returns null before
 * that point.
 */
package me.codeline.library.map.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import app.location.BaseLocationActivity;

import me.codeline.library.util.activity.ActivityUtils;

/**
 * Location screen with a Google map: the layout holds a SupportMapFragment (any id); once the map
 * is ready the chosen style is applied and onMapAndFragmentReady is called.
 */
public abstract class CLMapActivity extends BaseLocationActivity implements OnMapReadyCallback {

    /**
     * Map colour schemes; STANDARD is Google's default.
     */
    public enum Style {
        /**
         * A null json means no custom styling; applyStyle then passes null to setMapStyle, which
         * clears any style set earlier.
         */
        STANDARD(null),
        /**
         * A JSON array of Maps styling rules, each pairing a feature and element type with its
         * stylers; MapStyleOptions parses it when the style is applied.
         */
        SILVER("["
                + "{\"elementType\":\"geometry\",\"stylers\":[{\"color\":\"#f5f5f5\"}]},"
                + "{\"elementType\":\"labels.icon\",\"stylers\":[{\"visibility\":\"off\"}]},"
                + "{\"elementType\":\"labels.text.fill\",\"stylers\":[{\"color\":\"#616161\"}]},"
                + "{\"elementType\":\"labels.text.stroke\",\"stylers\":[{\"color\":\"#f5f5f5\"}]},"
                + "{\"featureType\":\"administrative.land_parcel\",\"elementType\":\"labels.text.fill\",\"stylers\":[{\"color\":\"#bdbdbd\"}]},"
                + "{\"featureType\":\"poi\",\"elementType\":\"geometry\",\"stylers\":[{\"color\":\"#eeeeee\"}]},"
                + "{\"featureType\":\"poi\",\"elementType\":\"labels.text.fill\",\"stylers\":[{\"color\":\"#757575\"}]},"
                + "{\"featureType\":\"poi.park\",\"elementType\":\"geometry\",\"stylers\":[{\"color\":\"#e5e5e5\"}]},"
                + "{\"featureType\":\"poi.park\",\"elementType\":\"labels.text.fill\",\"stylers\":[{\"color\":\"#9e9e9e\"}]},"
                + "{\"featureType\":\"road\",\"elementType\":\"geometry\",\"stylers\":[{\"color\":\"#ffffff\"}]},"
                + "{\"featureType\":\"road.arterial\",\"elementType\":\"labels.text.fill\",\"stylers\":[{\"color\":\"#757575\"}]},"
                + "{\"featureType\":\"road.highway\",\"elementType\":\"geometry\",\"stylers\":[{\"color\":\"#dadada\"}]},"
                + "{\"featureType\":\"road.highway\",\"elementType\":\"labels.text.fill\",\"stylers\":[{\"color\":\"#616161\"}]},"
                + "{\"featureType\":\"road.local\",\"elementType\":\"labels.text.fill\",\"stylers\":[{\"color\":\"#9e9e9e\"}]},"
                + "{\"featureType\":\"transit.line\",\"elementType\":\"geometry\",\"stylers\":[{\"color\":\"#e5e5e5\"}]},"
                + "{\"featureType\":\"transit.station\",\"elementType\":\"geometry\",\"stylers\":[{\"color\":\"#eeeeee\"}]},"
                + "{\"featureType\":\"water\",\"elementType\":\"geometry\",\"stylers\":[{\"color\":\"#c9c9c9\"}]},"
                + "{\"featureType\":\"water\",\"elementType\":\"labels.text.fill\",\"stylers\":[{\"color\":\"#9e9e9e\"}]}"
                + "]");

        private final String json;

        Style(String json) {
            this.json = json;
        }
    }

    /**
     * Set only in onMapReady. Each helper below checks it for null because the map arrives
     * asynchronously.
     */
    private GoogleMap map;
    private SupportMapFragment mapFragment;
    /**
     * Held even before the map exists, so a setStyle call made early is applied in onMapReady.
     */
    private Style style = Style.STANDARD;

    /**
     * Called once the map can be used.
     */
    public abstract void onMapAndFragmentReady(GoogleMap map, SupportMapFragment fragment);

    /**
     * False hides the layout's toolbar.
     */
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate; a null toolbar is skipped.
        if (!isToolbarEnabled() && toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
        // Scans the fragments attached once super.onCreate has run and takes the first
        // SupportMapFragment, whatever its id. If none is found, mapFragment stays null and
        // nothing calls getMapAsync, so onMapReady never runs.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SupportMapFragment) {
                mapFragment = (SupportMapFragment) fragment;
                mapFragment.getMapAsync(this);
                break;
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // The style is applied before the subclass hook, so the hook sees the map already styled
        // and can replace the style with its own setMapStyle.
        applyStyle();
        onMapAndFragmentReady(map, mapFragment);
    }

    /**
     * Null until the map is ready.
     */
    public GoogleMap getMap() {
        return map;
    }

    /**
     * A zoom level for callers to pass to moveCamera; subclasses may override it.
     */
    public float getDefaultZoom() {
        return 15f;
    }

    /**
     * Centres the map on the position at the zoom level; does nothing before the map is ready.
     */
    public void moveCamera(LatLng position, float zoom) {
        if (map != null) {
            // newLatLngZoom sets the target and the zoom in one jump, without animation.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, zoom));
        }
    }

    /**
     * Applied now if the map is ready, otherwise as soon as it is.
     */
    public void setStyle(Style style) {
        // Null falls back to STANDARD, so style is never null and applyStyle can always read
        // style.json.
        this.style = style == null ? Style.STANDARD : style;
        applyStyle();
    }

    private void applyStyle() {
        if (map != null) {
            map.setMapStyle(style.json == null ? null : new MapStyleOptions(style.json));
        }
    }

    /**
     * Adds a marker drawn with the drawable (vector drawables included); null before the map is
     * ready.
     */
    public Marker addMarker(LatLng position, int iconRes) {
        if (map == null) {
            return null;
        }
        MarkerOptions options = new MarkerOptions().position(position);
        // If the drawable comes back null, the options get no icon and the map's default marker is
        // used.
        Drawable drawable = ContextCompat.getDrawable(this, iconRes);
        if (drawable != null) {
            // Drawables without a size, such as a plain colour, report -1. Each side is raised to
            // at least 1 pixel because createBitmap rejects zero or negative sizes.
            int width = Math.max(1, drawable.getIntrinsicWidth());
            int height = Math.max(1, drawable.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Bounds must cover the bitmap before draw, or nothing lands on it. A drawable with a
            // 48px intrinsic size fills a 48x48 bitmap.
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(bitmap));
            options.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        }
        return map.addMarker(options);
    }

    /**
     * Colours the status bar with the colour resource.
     */
    public void setStatusBarColor(int colorRes) {
        ActivityUtils.setStatusBarColor(this, colorRes);
    }
}
