/*
 * Turns a LatLng into a single Address on a background AsyncTask and reports progress to a
 * GeocodeCallback. The Geocoder uses the language stored under "cache_language" in AppPreferences
 * and falls back to "en". Up to 10 candidate addresses are requested and merged into the first,
 * whose blank fields are filled from the others. An IOException from the lookup is held in a field
 * during doInBackground and handed to onError in onPostExecute.
 */
package app.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import app.util5.AppPreferences;

public class GeocodeHelper {
    public static AsyncTask<String, String, Address> reverseGeocode(Context context, LatLng latLng, GeocodeCallback geocodeCallback) {
        // Runs on the AsyncTask executor; the callback gets onStart, then onError if the lookup
        // failed, then onSuccess, on the main thread.
        return new GeocodeTask(context, latLng, geocodeCallback).execute(new String[0]);
    }

    public interface GeocodeCallback {
        void onError(Exception e);

        void onStart();

        void onSuccess(Address address);
    }

    private static class GeocodeTask extends AsyncTask<String, String, Address> {
        private Geocoder geocoder;
        private LatLng latLng;
        private GeocodeCallback callback;
        /**
         * Written only in doInBackground and read in onPostExecute; AsyncTask runs these in that
         * order, so the main thread sees the stored value.
         */
        private IOException error;

        public GeocodeTask(Context context, LatLng latLng, GeocodeCallback callback) {
            AppPreferences prefs = AppPreferences.getInstance(context);
            String language = prefs.getString("cache_language", "en");
            geocoder = new Geocoder(context, new Locale(language));
            this.latLng = latLng;
            this.callback = callback;
        }

        // Fills blank fields of the first result with values from the other results
        private Address pickBestAddress(List<Address> addresses) {
            // A null or empty result list gives a null address, and onError is not called in that
            // case because no exception was caught.
            if (addresses == null || addresses.size() <= 0) {
                return null;
            }
            Address bestAddress = addresses.get(0);
            // The loop also visits the first entry itself, which changes nothing; each blank field
            // ends up with the value from the earliest later result where it is not blank.
            for (Address address : addresses) {
                if (ValidationUtils.isBlank(bestAddress.getAdminArea())) {
                    bestAddress.setAdminArea(address.getAdminArea());
                }

                if (ValidationUtils.isBlank(bestAddress.getFeatureName())) {
                    bestAddress.setFeatureName(address.getFeatureName());
                } else if (bestAddress.getFeatureName().equals(bestAddress.getThoroughfare())) {
                    bestAddress.setFeatureName(address.getFeatureName());
                }

                if (ValidationUtils.isBlank(bestAddress.getLocality())) {
                    bestAddress.setLocality(address.getLocality());
                }

                if (ValidationUtils.isBlank(bestAddress.getCountryName())) {
                    bestAddress.setCountryName(address.getCountryName());
                }

                if (ValidationUtils.isBlank(bestAddress.getCountryCode())) {
                    bestAddress.setCountryCode(address.getCountryCode());
                }


                if (ValidationUtils.isBlank(bestAddress.getSubAdminArea())) {
                    bestAddress.setSubAdminArea(address.getSubAdminArea());
                }

                if (ValidationUtils.isBlank(bestAddress.getSubLocality())) {
                    bestAddress.setSubLocality(address.getSubLocality());
                }

                if (ValidationUtils.isBlank(bestAddress.getThoroughfare())) {
                    bestAddress.setThoroughfare(address.getThoroughfare());
                }

                if (ValidationUtils.isBlank(bestAddress.getSubThoroughfare())) {
                    bestAddress.setSubThoroughfare(address.getSubThoroughfare());
                }
            }
            return bestAddress;
        }

        @Override
        protected Address doInBackground(String... strings) {
            Address address = null;
            try {
                // The lookup blocks until the geocoder answers, which is why it runs in
                // doInBackground rather than on the main thread.
                List<Address> addresses = this.geocoder.getFromLocation(this.latLng.latitude, this.latLng.longitude, 10);
                address = pickBestAddress(addresses);
            } catch (IOException e) {
                e.printStackTrace();
                // The error is reported from onPostExecute on the main thread.
                error = e;

            }
            return address;
        }

        @Override
        protected void onPostExecute(Address address) {
            super.onPostExecute(address);
            // With no callback the result is dropped; when the lookup threw, address is still null
            // at this point.
            if (this.callback != null) {
                if (error != null) {
                    this.callback.onError(error);
                }
                this.callback.onSuccess(address);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (this.callback != null) {
                // onStart runs on the main thread before doInBackground begins.
                this.callback.onStart();
            }
        }
    }
}
