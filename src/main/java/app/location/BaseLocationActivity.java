/*
 * Gives a toolbar activity live device location through the fused location provider and reports
 * each fix to subclass hooks. requestPermissions starts the flow: when location permission is
 * missing on Android 6 or later, it asks for it and resumes in onRequestPermissionsResult. Once
 * permission is there, createLocationRequest checks the device's location settings and either
 * starts updates or shows the settings dialog, whose answer returns through onActivityResult.
 * fusedLocationClient is set in onCreate and must exist before any of this runs.
 */
package app.location;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import app.base2.ToolbarActivity;
import app.util.PermissionHelper;

public abstract class BaseLocationActivity extends ToolbarActivity {


    private FusedLocationProviderClient fusedLocationClient;
    private LocationRequest locationRequest;
    /**
     * Most recent fix, set after onLocationChanged returns; it is null until the first update and
     * again after stopLocationUpdates.
     */
    private Location lastLocation;
    private LocationCallback locationCallback;
    /**
     * The caller's callback from the latest requestPermissions call, told of grant or denial; null
     * when none was given.
     */
    private PermissionHelper.PermissionCallback permissionCallback;

    /**
     * Within this class, this is reached only from the settings-check success listener, which
     * follows a permission check or grant.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        // A new callback is made on each start; the previous one is removed first, so only the
        // latest is registered and removal in onPause and onDestroy reaches it.
        if (locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult location) {
                Location currentLocation = location.getLastLocation();
                Log.v( "Location", "OnLocation" +  currentLocation.getLatitude() );
                // lastLocation is updated after the hook, so getLastLocation2 inside
                // onLocationChanged still returns the previous fix.
                BaseLocationActivity.this.onLocationChanged( currentLocation );
                lastLocation = currentLocation;
            }
        };

        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
    }

    protected void createLocationRequest() {

        // Create the location request to start receiving updates
        locationRequest = new LocationRequest();
        // Asks for a fix about every 10 seconds but accepts them as often as every 5 seconds, at
        // high accuracy.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Create LocationSettingsRequest object using location request
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();

        // Check whether location settings are satisfied
        SettingsClient settingsClient = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(locationSettingsRequest);
        // Listeners registered with the activity are dropped when it stops, so a check that
        // finishes after that starts nothing.
        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                startLocationUpdates();
            }
        });

        // Failures that cannot be resolved with a dialog, and a failed dialog launch, end the flow
        // with no updates started and no hook run.
        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Location settings are not satisfied, but this can be fixed by showing the user a dialog
                if (e instanceof ResolvableApiException) {
                    try {
                        // Show the dialog by calling startResolutionForResult(), and check the result in onActivityResult().
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        // 10001 is the request code that onActivityResult matches to read the
                        // user's answer.
                        resolvable.startResolutionForResult(BaseLocationActivity.this, 10001);
                    } catch (IntentSender.SendIntentException sendEx) {
                        // Ignore the error
                    }
                }
            }
        });
    }

    public void requestPermissions() {
        requestPermissions(null);
    }

    public void requestPermissions(PermissionHelper.PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
        // Below Android 6, permissions are granted at install, so that case goes straight to the
        // granted path.
        if (!PermissionHelper.LocationPermissions.hasLocationPermissions(this) &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHelper.LocationPermissions.requestLocationPermissions(this);
        } else {
            // On this path, onLocationReady and the caller's onGranted run before
            // createLocationRequest is called.
            onLocationReady();
            if (permissionCallback != null) {
                permissionCallback.onGranted();
            }
            createLocationRequest();
        }
    }

    public FusedLocationProviderClient getFusedLocationClient() {
        return fusedLocationClient;
    }

    public Location getLastLocation2() {
        return lastLocation;
    }

    /**
     * Subclasses return true to start the permission flow from onCreate; the default waits for an
     * explicit requestPermissions call.
     */
    public boolean shouldStartOnCreate() {
        return false;
    }

    public abstract void onLocationChanged(Location location);

    /**
     * Called when the user declines the location settings dialog.
     */
    public abstract void onPermissionDenied();

    public abstract void onLocationSettingsResolved();

    public abstract void onPermissionPermanentlyDenied();

    /**
     * Called once location permission is available, from either the immediate or the requested
     * grant path.
     */
    public abstract void onLocationReady();

    /**
     * Unlike onPause, this also drops the cached fix, so getLastLocation2 returns null until
     * updates start again.
     */
    public void stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback);
        lastLocation = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001) {
            // Accepting re-runs the settings check, so updates start from its success listener.
            if (resultCode == RESULT_OK) {
                //user selected yes
                createLocationRequest();
                onLocationSettingsResolved();
            } else {
                //user selected no
                onPermissionDenied();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        if (shouldStartOnCreate()) {
            requestPermissions();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Updates stop while the activity is paused; nothing in this class starts them again on
        // resume.
        if (locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // PermissionHelper reads the request code and grant results and picks one branch. On
            // grant, the settings check starts before onLocationReady, the reverse of the
            // immediate path's order.
            PermissionHelper.LocationPermissions.onLocationResult(this, requestCode, grantResults,
                    new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            createLocationRequest();
                            onLocationReady();
                            if (permissionCallback != null) {
                                permissionCallback.onGranted();
                            }
                        }

                        @Override
                        public void onDenied() {
                            // Denial here reports onPermissionPermanentlyDenied, while
                            // onPermissionDenied is kept for a declined settings dialog.
                            onPermissionPermanentlyDenied();
                            if (permissionCallback != null) {
                                permissionCallback.onDenied();
                            }
                        }
                    });

    }
}
