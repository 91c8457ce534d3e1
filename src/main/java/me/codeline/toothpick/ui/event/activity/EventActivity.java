/*
 * Event detail screen built on a map activity: it reads an event id from its launch intent, gets
 * an event view model for it and observes two streams. Each emitted event is stored as the
 * selected event, bound into the layout, drives a horizontal list built from the event's speakers
 * and places a pin on the map at the event's coordinates. The result stream toggles the view
 * model's loading flag and shows errors. Buttons open the location in Google Maps or, after
 * logging analytics, the event's schedule screen.
 */
package me.codeline.toothpick.ui.event.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import app.binding.ProductListScreenBinding;
import eventadapter.EventDayAdapter;
import app.network2.AnalyticsTracker;
import app.network2.ErrorDialogs;
import app.api.payload.ViewModelModule;
import app.util.StatusBarHelper;
import app.viewmodel3.EventViewModel;

import me.codeline.library.map.activity.CLMapActivity;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;
import me.codeline.toothpick.data.model.event.Event;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;

public class EventActivity extends CLMapActivity {
    private ProductListScreenBinding binding;
    private EventViewModel viewModel;
    private EventDayAdapter adapter;

    /**
     * The id goes under extra_event_id, which onCreate reads with 0 meaning absent, so callers
     * must pass a nonzero id.
     */
    public static Intent createIntent(Context context, int id) {
        Intent intent = new Intent(context, EventActivity.class);
        intent.putExtra("extra_event_id", id);
        return intent;
    }

    private void observeLoading() {
        viewModel.getResult().observe(this, new Observer<BaseResultViewModel.ResultState>() {
            @Override
            public void onChanged(BaseResultViewModel.ResultState resultState) {
                // The loading flag simply mirrors the state on every change, and errors are
                // reported whether or not loading has finished.
                if (resultState.isLoading()) {
                    viewModel.setLoading(true);
                } else {
                    viewModel.setLoading(false);
                }
                if (resultState.getException() != null) {
                    ErrorDialogs.handleError(EventActivity.this, resultState.getException());
                }
            }
        });
    }

    private void observeEvent() {
        viewModel.getEventData().observe(this, new Observer<Event>() {
            @Override
            public void onChanged(Event event) {
                // The selected event is stored before rebinding and building the list, because
                // setupDays and openMap both read it from the view model.
                viewModel.setSelectedEvent(event);
                binding.setViewModel(viewModel);
                setupDays();
                showLocation(event.getLat(), event.getLng());
            }
        });
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_event;
    }

    @Override
    public void onPermissionDenied() {

    }

    private void openMap() {
        // The q=loc: query carries the raw coordinates, so lat 25.2 and lng 55.3 give
        // q=loc:25.2,55.3.
        String uri1 = "http://maps.google.com/maps?q=loc:" + viewModel.getSelectedEvent().getLat() + "," + viewModel.getSelectedEvent().getLng();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri1));
        // Setting the package sends the intent straight to the Google Maps app instead of offering
        // a chooser.
        intent.setPackage("com.google.android.apps.maps");
        startActivity(intent);
    }

    private void showLocation(double lat, double lng) {
        LatLng latLng = new LatLng(lat, lng);
        // Jumps without animation to the event at the base activity's default zoom, then adds one
        // pin there.
        getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(
                latLng, getDefaultZoom()));
        addMarker(latLng, R.drawable.ic_location_pin);
    }

    @Override
    public void onLocationReady() {
    }

    @Override
    public void onMapAndFragmentReady(GoogleMap map, SupportMapFragment frag) {
        // All gestures are turned off so the embedded map works as a fixed preview; the full map
        // is reached through the view_map button.
        map.getUiSettings().setAllGesturesEnabled(false);
    }

    private void initBinding() {
        binding = (ProductListScreenBinding) getBinding();
        binding.setClickListener(this);
    }

    @Override
    public void onLocationSettingsResolved() {

    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public boolean shouldStartOnCreate() {
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.view_map) {
            openMap();
        } else if (id == R.id.view_schedule) {
            AnalyticsTracker.trackEvent(activity, AnalyticsEnum.USER_CLICKED_EVENT_SCHEDULE, null);
            startActivity(SchedulesActivity.createIntent(activity, viewModel.getEventId()));
        }
    }

    private void setupDays() {
        // Each event emission rebuilds the layout manager and adapter, so the sideways list always
        // shows the latest event's speakers.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new EventDayAdapter(viewModel.getSelectedEvent().getSpeakers());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onPermissionPermanentlyDenied() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.darkGreen);
        StatusBarHelper.setLightStatusBar(this);
        int id = getIntent().getIntExtra("extra_event_id", 0);
        // Without an id the screen stays open but no view model, binding or observers are created.
        if (id == 0) {
            return;
        }
        viewModel = ViewModelModule.provideEventViewModel(this, id);
        initBinding();
        setStyle(Style.SILVER);

        // Observers are registered only after the binding exists, since the event observer writes
        // into it.
        observeEvent();
        observeLoading();
    }
}
