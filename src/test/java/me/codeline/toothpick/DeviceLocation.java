package me.codeline.toothpick;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the phone's Google Play services location provider, which Robolectric (the host) does not have
 * (registered in robolectric.properties). LocationServices hands out a fused-location client and a settings client
 * that use the platform's LocationManager and its GPS provider, where {@link #moveTo} (the start command's
 * {@code location} line) puts the phone; {@link Geocoding}, the phone's geocoder, names that position's place.
 */
@Implements(LocationServices.class)
public class DeviceLocation {

    /**
     * The place given with the last moveTo; it is null before any move or after a move with a null
     * country.
     */
    private static Address place;

    /** Puts the phone at this position, as its GPS reports it; its geocoder names it as in this country and city (or nothing for a null country). */
    static void moveTo(double latitude, double longitude, String countryCode, String city) {
        // Cleared first, so a move with a null country drops the previous place.
        place = null;
        if (countryCode != null) {
            place = new Address(Locale.ENGLISH);
            place.setLatitude(latitude);
            place.setLongitude(longitude);
            place.setCountryCode(countryCode);
            // The country name comes from the ISO code; for example, "EG" gives "Egypt".
            place.setCountryName(new Locale("", countryCode).getDisplayCountry(Locale.ENGLISH));
            place.setLocality(city);
        }
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Five metres, stamped now, so the fix reads as accurate and fresh.
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        // Robolectric's location manager keeps this as the last known GPS fix and passes it to
        // registered listeners.
        Shadows.shadowOf(manager(RuntimeEnvironment.getApplication())).simulateLocation(location);
    }

    /** The phone's geocoder: the position the phone was put at reverse-geocodes to the place given with it. */
    @Implements(Geocoder.class)
    public static class Geocoding {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address found = place;
            // Doubles are compared exactly, so only the very position given to moveTo matches;
            // anything else gets an empty list, and maxResults is not read.
            return found != null && found.getLatitude() == latitude && found.getLongitude() == longitude ? List.of(found) : List.of();
        }
    }

    private static LocationManager manager(Context context) {
        return (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(android.app.Activity activity) {
        // The Activity overload delegates, so both kinds of caller get the same client.
        return getFusedLocationProviderClient((Context) activity);
    }

    /** Each LocationCallback gets a GPS listener; a fix the phone already has is passed on at once. */
    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        LocationManager manager = manager(context);
        // Listeners belong to one client, so an update can only be removed through the client that
        // requested it.
        Map<LocationCallback, LocationListener> listeners = new HashMap<>();
        return (FusedLocationProviderClient) Proxy.newProxyInstance(DeviceLocation.class.getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "requestLocationUpdates": {
                            // The callback is the second argument; the request's interval and
                            // distance are ignored, and updates come at 0 ms and 0 m.
                            LocationCallback callback = (LocationCallback) args[1];
                            LocationListener listener = location -> callback.onLocationResult(LocationResult.create(List.of(location)));
                            listeners.put(callback, listener);
                            // Updates always arrive on the main looper, whatever looper the caller
                            // passes.
                            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0f, listener, Looper.getMainLooper());
                            Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            // A known fix is delivered at once, before the task is even returned.
                            if (last != null) listener.onLocationChanged(last);
                            return Tasks.forResult(null);
                        }
                        case "removeLocationUpdates": {
                            LocationListener listener = listeners.remove(args[0]);
                            if (listener != null) manager.removeUpdates(listener);
                            return Tasks.forResult(null);
                        }
                        // Object's methods are answered so the client can serve as a map key and
                        // be printed.
                        case "hashCode": return System.identityHashCode(proxy);
                        case "equals": return proxy == args[0];
                        case "toString": return "DeviceLocation client";
                        // Any other client method throws, so an unhandled call shows up at once.
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    @Implementation
    protected static SettingsClient getSettingsClient(android.app.Activity activity) {
        return getSettingsClient((Context) activity);
    }

    /** Location settings pass while the phone's GPS is on. */
    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        return (SettingsClient) Proxy.newProxyInstance(DeviceLocation.class.getClassLoader(), new Class<?>[] {SettingsClient.class},
                (proxy, method, args) -> {
                    if (!method.getName().equals("checkLocationSettings")) throw new UnsupportedOperationException(method.getName());
                    // With GPS off the check fails with SETTINGS_CHANGE_UNAVAILABLE, which callers
                    // read as a setting no dialog can fix.
                    if (!manager(context).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        return Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
                    }
                    // Success carries no location-settings states.
                    return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, null)));
                });
    }
}
