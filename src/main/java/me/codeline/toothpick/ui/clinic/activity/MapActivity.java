package me.codeline.toothpick.ui.clinic.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import app.binding.AppBarScreenBinding;
import app.util.GeocodeHelper;
import map.MapViewModel;
import me.codeline.library.map.activity.CLMapActivity;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.clinic.Clinic;

/**
 * Pins a clinic's location (layout activity_map): the map follows the device's location, the pin
 * stays at the map's centre, and "Confirm" looks the point up (country, city, area) and hands it
 * on. Opened with type 222 it edits the location of the given clinic and returns it as
 * "extra_clinic"; any other type starts the clinic form (ClinicActivity) for a new clinic with that
 * type and returns the saved clinic the same way.
 */
public class MapActivity extends CLMapActivity {

    private AppBarScreenBinding binding;
    private MapViewModel viewModel;
    /**
     * This is set once the camera has moved to the clinic or to a device fix. After that, location
     * updates no longer move the map.
     */
    private boolean cameraPlaced;

    public static Intent createIntent(Context context, Clinic clinic, int type) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra("extra_clinic", clinic);
        intent.putExtra("extra_type", type);
        return intent;
    }

    /**
     * The point under the pin: the map's centre, or without a map the device's last fix, or the
     * clinic's stored location.
     */
    private LatLng getPinnedLocation() {
        if (getMap() != null) {
            return getMap().getCameraPosition().target;
        }
        Location location = getLastLocation2();
        if (location != null) {
            return new LatLng(location.getLatitude(), location.getLongitude());
        }
        if (viewModel.getClinic() != null) {
            return new LatLng(viewModel.getClinic().getLat(), viewModel.getClinic().getLng());
        }
        return null;
    }

    private void moveToCurrentLocation() {
        Location location = getLastLocation2();
        if (location != null) {
            moveCamera(new LatLng(location.getLatitude(), location.getLongitude()), getDefaultZoom());
            cameraPlaced = true;
        } else {
            // Without a fix, location permission is requested and the camera stays where it is.
            requestPermissions();
        }
    }

    private void confirmLocation() {
        final LatLng pinned = getPinnedLocation();
        // With no map, no fix and no clinic, nothing can be confirmed, so only a toast shows.
        if (pinned == null) {
            showToast(getString(R.string.couldnot_detect_your_location));
            return;
        }
        GeocodeHelper.reverseGeocode(activity, pinned, new GeocodeHelper.GeocodeCallback() {
            @Override
            public void onStart() {
                // Processing is set here and cleared only in onSuccess, which also follows an
                // error.
                viewModel.setProcessing(true);
            }

            @Override
            public void onSuccess(Address address) {
                // A failed lookup still delivers the point; the form asks for the rest.
                viewModel.setProcessing(false);
                onLocationConfirmed(pinned, address);
            }

            @Override
            public void onError(Exception e) {
                // Called on the main thread; onSuccess(null) follows.
            }
        });
    }

    private void onLocationConfirmed(LatLng pinned, Address address) {
        Clinic clinic = viewModel.getClinic();
        // A new clinic is started when none was passed in.
        if (clinic == null) {
            clinic = new Clinic();
            // No type yet: the form then preselects the first clinic type.
            clinic.setClinicTypeId(-1);
        }
        clinic.setLat(pinned.latitude);
        clinic.setLng(pinned.longitude);
        // Without an address, the country, city and area stay as they were; an edited clinic keeps
        // its old ones.
        if (address != null) {
            clinic.setCountry(address.getCountryName());
            // City falls back to the admin area, and area to the sub-admin area, when the finer
            // field is missing.
            clinic.setCity(address.getLocality() != null ? address.getLocality() : address.getAdminArea());
            clinic.setArea(address.getSubLocality() != null ? address.getSubLocality() : address.getSubAdminArea());
        }
        // The updated clinic is stored back, so a second confirm edits the same object.
        viewModel.setClinic(clinic);

        // Editing returns the clinic at once. Otherwise, request 24 waits for the form in
        // onActivityResult.
        if (viewModel.isEditing()) {
            Intent intent = new Intent();
            intent.putExtra("extra_clinic", clinic);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            startActivityForResult(ClinicActivity.createIntent(activity, clinic, viewModel.getType()), 24);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_map;
    }

    @Override
    public boolean shouldStartOnCreate() {
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view == binding.fab) {
            moveToCurrentLocation();
        } else if (view == binding.actionButton) {
            confirmLocation();
        }
    }

    @Override
    public void onMapAndFragmentReady(GoogleMap map, SupportMapFragment fragment) {
        Clinic clinic = viewModel.getClinic();
        // A clinic at exactly 0,0 counts as having no location, so the map goes to the device's
        // fix instead.
        if (clinic != null && (clinic.getLat() != 0 || clinic.getLng() != 0)) {
            moveCamera(new LatLng(clinic.getLat(), clinic.getLng()), getDefaultZoom());
            cameraPlaced = true;
        } else if (getLastLocation2() != null) {
            moveToCurrentLocation();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // The first fix centres the map once, unless it already shows the clinic.
        if (!cameraPlaced && getMap() != null) {
            // This runs only while cameraPlaced is false, so later fixes never pull the map away
            // from where the user dragged it.
            moveCamera(new LatLng(location.getLatitude(), location.getLongitude()), getDefaultZoom());
            cameraPlaced = true;
        }
    }

    @Override
    public void onPermissionDenied() {
        showToast(getString(R.string.enable_location_service_description));
    }

    @Override
    public void onPermissionPermanentlyDenied() {
        showToast(getString(R.string.enable_location_service_description));
    }

    @Override
    public void onLocationSettingsResolved() {
    }

    @Override
    public void onLocationReady() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 24: the clinic form saved the new clinic; it goes back to this screen's caller.
        if (requestCode == 24 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view model is filled before super.onCreate, so it is ready if the base class calls
        // back during it.
        viewModel = new ViewModelProvider(this).get(MapViewModel.class);
        viewModel.setClinic((Clinic) getIntent().getSerializableExtra("extra_clinic"));
        // Without a type, -1 is stored.
        viewModel.setType(getIntent().getIntExtra("extra_type", -1));
        super.onCreate(savedInstanceState);
        setNavigationIconColor(R.color.colorAccent);
        setToolbarTitle(getString(viewModel.isEditing() ? R.string.edit_clinic : R.string.add_clinic));
        binding = (AppBarScreenBinding) getBinding();
        binding.setClickListener(this);
        binding.setViewModel(viewModel);
    }
}
