/*
 * Asks the user for location access and reacts to the outcome through a status code held in
 * CardViewModel, which the layout renders. A non-null location fix is reverse-geocoded; a found
 * address sets status 207 and stores the country data in the session. After that, the grant and
 * retry buttons finish with RESULT_OK instead of asking again. A permanent denial leads to the app
 * settings screen or straight to home. Opening settings sets an awaiting flag that onResume
 * consumes to ask for permission again once the user comes back.
 */
package me.codeline.toothpick.ui.permission;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import app.location2.CardViewModel;
import app.bralenix.LocationAccessSheet;
import app.util.GeocodeHelper;
import app.util.PermissionHelper;
import app.session.SessionViewModel;
import app.location.BaseLocationActivity;
import app.binding.ActionPanelBinding;
import app.network2.AnalyticsTracker;
import app.network2.ApiManager;
import app.network2.ErrorDialogs;
import app.api.ApiEndpoints;
import app.api.payload.ViewModelModule;

import app.listener.ActionListener;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;
import me.codeline.toothpick.ui.home.HomeActivity;

/**
 * Prompts the user to allow location updates from the device.
 */
public class LocationPermissionActivity extends BaseLocationActivity implements ActionListener {

	private ActionPanelBinding binding;
	private CardViewModel locationState;
	private SessionViewModel preferences;

	/**
	 * The status given here is read back in onCreate, which falls back to 206 when the extra is
	 * missing.
	 */
	public static Intent createIntent(Context context, int status) {
		Intent intent = new Intent(context, LocationPermissionActivity.class);
		intent.putExtra("extra_location_status", status);
		return intent;
	}

	@Override
	public boolean isDataBindingEnabled() {
		return true;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_location_permission;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		locationState = ViewModelModule.provideCardViewModel(this);
		preferences = ViewModelModule.provideSessionViewModel(getApplication());

		// Determines the behavior of the UI.
		int locationState = getIntent().getIntExtra("extra_location_status", 206);
		// The local int shadows the field, so this. is needed to reach the view model.
		this.locationState.setStatus(locationState);

		binding = (ActionPanelBinding) getBinding();
		binding.setItem(this.locationState);
		binding.setState(preferences);

		binding.setClickListener(this);
	}

	@Override
	public void onLocationReady() {
		locationState.setLoading(true);
	}

	@Override
	public void onPermissionPermanentlyDenied() {
		// On API 23 and up, with the permission still denied, the user is sent toward settings; in
		// every other case the screen gives up and goes home.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionHelper.LocationPermissions.isLocationPermissionDenied(this))
			showSettingsDialog();
		else
			proceedToHome();
	}

	@Override
	public void onPermissionDenied() {
		locationState.setLoading(false);
		// The first button only dismisses the dialog, and the second asks for the permission
		// again.
		ErrorDialogs.showLocationServiceDialog(this,
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					requestPermissions();
				}
			});
	}

	@Override
	public void onLocationChanged(Location location) {
		// A null fix is ignored and updates keep running. The first real fix starts one geocode
		// and stops updates, so later fixes start no more lookups.
		if (location != null) {
			reverseGeocode(location);
			stopLocationUpdates();
		}
	}

	@Override
	public void onLocationSettingsResolved() {
		locationState.setLoading(true);
	}

	@Override
	public void onAction(int requestCode, Object data) {
		// Any other request code is ignored.
		if (requestCode == 11) {
			requestPermissions();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.grant_access:
				AnalyticsTracker.trackEvent(this, AnalyticsEnum.USER_CLICK_GRANT_ACCESS, null);
				// Status 207 is set only after a successful geocode, so a tap at that point ends
				// the screen with RESULT_OK rather than asking again.
				if (locationState.getStatus() == 207)
					finishWithResult();
				else
					requestPermissions();
				break;

			case R.id.learn_more:
				showLearnMoreSheet();
				break;

			case R.id.try_again:
				if (locationState.getStatus() == 207)
					finishWithResult();
				else
					requestPermissions();
				break;
		}
	}

	/**
	 * The positive button opens this app's system details page and sets the awaiting flag that
	 * onResume checks; the negative button goes home.
	 */
	private void showSettingsDialog() {
		ErrorDialogs.showLocationOffDialog(this,
			new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent(
						Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
						Uri.fromParts("package", getPackageName(), null)
					);
					startActivity(intent);

					locationState.setAwaitingSettings(true);
				}
			},
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					proceedToHome();
				}
			});
	}

	private void reverseGeocode(Location location) {
		LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
		GeocodeHelper.reverseGeocode(activity, latLng, callback);
	}

	/**
	 * Drives the loading flag and status from the geocode result. A null address only clears
	 * loading and leaves the status as it was; an error sets status 208.
	 */
	private GeocodeHelper.GeocodeCallback callback = new GeocodeHelper.GeocodeCallback() {
		@Override
		public void onStart() {
			locationState.setLoading(true);
		}

		@Override
		public void onSuccess(Address address) {
			if (address != null) {
				locationState.setStatus(207);
				locationState.saveAddress(activity, address);

				preferences.setCountryCode(activity, address.getCountryCode());
				preferences.setCountryName(address.getCountryName());
				preferences.setSaudiRegion(activity, false);
				// The flag is true only for country code SA, compared without case, so "sa" also
				// matches.
				preferences.setKsa("SA".equalsIgnoreCase(address.getCountryCode()));

				ApiManager.getInstance(activity).setBaseUrl(ApiEndpoints.apiBaseUrl());
				preferences.setWholesale(activity, true);
			}

			locationState.setLoading(false);
		}

		@Override
		public void onError(Exception e) {
			locationState.setStatus(208);
		}
	};

	private void showLearnMoreSheet() {
		LocationAccessSheet localAccessSheet = LocationAccessSheet.newInstance();
		fragmentManager.beginTransaction()
			.addToBackStack(LocationAccessSheet.class.getSimpleName())
			.add(localAccessSheet, "tag_location_access_bottom_sheet")
			.commit();
	}

	/**
	 * Keeps the loading state on and hides the detail view while the screen closes with RESULT_OK.
	 */
	private void finishWithResult() {
		locationState.setLoading(true);
		appSession.hide(binding.detailView);
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * Marks the Saudi region and wholesale flags true before opening home, the opposite region
	 * value to a successful geocode, and finishes so back does not return here.
	 */
	private void proceedToHome() {
		preferences.setSaudiRegion(activity, true);
		preferences.setWholesale(activity, true);

		startIntent(HomeActivity.createIntent(activity));
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set when the settings page was opened; on return this asks for the permission again and
		// clears the flag so later resumes do not repeat it.
		if (locationState.isAwaitingSettings()) {
			locationState.setLoading(true);

			requestPermissions();
			locationState.setAwaitingSettings(false);
		}
	}
}
