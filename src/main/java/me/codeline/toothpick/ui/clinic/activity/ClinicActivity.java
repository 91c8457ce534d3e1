/*
 * Map-backed form for adding or editing one clinic. onCreate reads the clinic and an initial type
 * id from the intent, and chooses the add or edit title by whether the clinic has a name. It then
 * binds the form to ClinicViewModel and loads clinic types into a dropdown. The map shows the
 * clinic's coordinates with gestures off. The edit button opens MapActivity under request 31, and
 * that result replaces the clinic and redraws the pin. Saving validates the inputs, saves through
 * the view model, then either continues to another screen or returns the saved clinic. Deleting
 * asks for confirmation first.
 */
package me.codeline.toothpick.ui.clinic.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputLayout;

import app.util.ValidationUtils;

import app.listener.ActionListener2;

import java.util.List;

import me.codeline.library.map.activity.CLMapActivity;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;
import me.codeline.toothpick.data.model.clinic.Clinic;
import me.codeline.toothpick.data.model.clinic.ClinicType;
import me.codeline.toothpick.ui.home.HomeActivity;
import me.codeline.toothpick.ui.permission.LocationPermissionActivity;

import app.binding.FormBinding3;

import app.api.payload.ViewModelModule;

import app.api.payload.ResultObserver;

import me.codeline.library.dialog.DialogUtils;

import app.network2.AnalyticsTracker;

import app.network2.ErrorDialogs;

import app.session.SessionViewModel;

import app.viewmodel.ClinicViewModel;

public class ClinicActivity extends CLMapActivity implements ActionListener2 {

    private FormBinding3 binding;
    private ClinicViewModel clinicViewModel;
    /**
     * Session view model. After a save, its country code decides whether the flow goes to the
     * location permission screen.
     */
    private SessionViewModel countryViewModel;

    /**
     * Deletes the clinic whose id the view model holds. On success it returns RESULT_OK with an
     * empty intent and ignores the returned message, so the caller gets no clinic back. On error
     * the shared error dialog is shown and the screen stays open.
     */
    private void deleteClinic() {
        clinicViewModel.deleteClinic(clinicViewModel.getClinicId()).observe(this, new ResultObserver<String>() {
            @Override
            public void onSuccess(String message) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(Exception e) {
                ErrorDialogs.handleError(ClinicActivity.this, e);
            }
        });
    }

    /**
     * Chooses the next step after a save. Example: source 213 with country code "no_country"
     * starts LocationPermissionActivity with 206, and 213 with any other code starts HomeActivity.
     * Source 227 with "no_country" also goes to the permission screen. Source 227 with a real
     * code, and every other source, put the clinic in extra_clinic and finish with RESULT_OK. The
     * first three branches do not call finish here.
     */
    private void onClinicSaved(Clinic clinic) {
        // Request types 213 and 227 continue the flow instead of returning the clinic
        if(clinicViewModel.getSource() == 213 &&
                countryViewModel.getCountryCode().equals("no_country")) {
            startIntent(LocationPermissionActivity.createIntent(activity, 206));
        } else if (clinicViewModel.getSource() == 213) {
            startIntent(HomeActivity.createIntent(activity));
        } else if(clinicViewModel.getSource() == 227 && countryViewModel.getCountryCode().equals("no_country")) {
            startIntent(LocationPermissionActivity.createIntent(activity, 206));
        } else {
            Intent intent = new Intent();
            intent.putExtra("extra_clinic", clinic);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void selectClinicType(ClinicType type) {
        applyClinicType(type);
    }

    /**
     * Indexes the types list directly by dropdown position. This works because setupTypeDropdown
     * builds the adapter on that same list. The adapter view, view and row id are unused.
     */
    private void onTypeItemClick(List<ClinicType> types, AdapterView<?> adapterView, View view, int i, long l) {
        ClinicType clinicType = types.get(i);
        selectClinicType(clinicType);
    }

    /**
     * When the clinic already has a type (id not -1), the view model's selected type id is turned
     * into an index, and that type is marked selected and shown. Here the view model's selection
     * is not changed. Otherwise the first type becomes both the marked item and the view model's
     * selection, so this branch expects a non-empty list.
     */
    private void selectDefaultType(List<ClinicType> types) {
        if (clinicViewModel.getClinic().getClinicTypeId() != -1) {
            int selectedTypeIndex = clinicViewModel.findTypeIndex(clinicViewModel.getSelectedTypeId());

            ClinicType clinicType = types.get(selectedTypeIndex);
            clinicType.setSelected(true);

            binding.autoComplete.setText(clinicType.getName());
        } else {
            types.get(0).setSelected(true);
            clinicViewModel.selectType(types.get(0).getId());
            binding.autoComplete.setText(types.get(0).getName());
        }
    }

    /**
     * The clinic must not be null, because onCreate reads its name at once. targetId travels as
     * extra_type and reaches setInitialTypeId, defaulting to -1. ClinicsActivity passes 222 here.
     */
    public static Intent createIntent(Context context, Clinic clinic, int targetId) {
        Intent intent = new Intent(context, ClinicActivity.class);
        intent.putExtra("extra_clinic", clinic);
        intent.putExtra("extra_type", targetId);
        return intent;
    }

    /**
     * Stores the delivered types in the view model, picks the default and fills the dropdown. It
     * then removes itself, so only the first delivery is used. A later call, as from
     * onActivityResult, registers a fresh one-shot observer.
     */
    private void loadClinicTypes() {

        clinicViewModel.getClinicTypes().observe(this, new Observer<List<ClinicType>>() {
            @Override
            public void onChanged(List<ClinicType> clinicTypes) {
                clinicViewModel.setClinicTypes(clinicTypes);
                selectDefaultType(clinicTypes);
                setupTypeDropdown(clinicTypes);
                clinicViewModel.getClinicTypes().removeObserver(this);
            }
        });
    }

    /**
     * Only Yes tracks the delete event and calls deleteClinic. The No handler is empty.
     */
    private void confirmDelete() {
        DialogUtils.showDialog(this, "Delete",
                "Are you sure you want to delete " + " " + clinicViewModel.getClinicName() + "?",
                "Yes",
                "No",
                false,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        AnalyticsTracker.trackEvent(ClinicActivity.this.activity, AnalyticsEnum.DELETE_CLINIC, null);
                        deleteClinic();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
    }

    /**
     * Sets loading before the request and clears it in both the success and error callbacks, so
     * the form's progress state ends either way. Success then goes to onClinicSaved.
     */
    private void saveClinic() {
        clinicViewModel.setLoading(true);

        clinicViewModel.saveClinic().observe(this, new ResultObserver<Clinic>() {
            @Override
            public void onSuccess(Clinic clinic) {
                clinicViewModel.setLoading(false);
                onClinicSaved(clinic);
            }

            @Override
            public void onError(Exception e) {
                clinicViewModel.setLoading(false);
                ErrorDialogs.handleError(ClinicActivity.this, e);
            }
        });
    }

    private void applyClinicType(ClinicType clinicType) {
        clinicViewModel.selectType(clinicType.getId());
    }

    /**
     * Builds the point from the view model's clinic, so it must run after setClinic. Both the
     * map-ready callback and the edit result call it.
     */
    private void showClinicLocation() {
        LatLng clinicLatLng = new LatLng(clinicViewModel.getClinic().getLat(),
                clinicViewModel.getClinic().getLng());

        moveCamera(clinicLatLng, getDefaultZoom());
        addMarker(clinicLatLng, R.drawable.ic_location_pin);
    }

    /**
     * The item-click lambda captures this same list, which keeps positions from the dropdown
     * matching indexes in types.
     */
    private void setupTypeDropdown(List<ClinicType> types) {
        ArrayAdapter<ClinicType> adapter = new ArrayAdapter<>(
                getApplicationContext(), R.layout.dropdown_menu_popup_item, types
        );

        binding.autoComplete.setAdapter(adapter);
        binding.autoComplete.setOnItemClickListener((adapterView, view, i, l) ->
                onTypeItemClick(types, adapterView, view, i, l)
        );
    }

    /**
     * Copies all four fields into the view model before validating, so the typed values are stored
     * even when validation fails. The result is what validateRequiredLayouts reports for the name,
     * email, address and city layouts.
     */
    private boolean validateInputs() {
        clinicViewModel.setCity(getViewText(binding.cityInput));
        clinicViewModel.setEmail(getViewText(binding.emailInput));
        clinicViewModel.setAddress(getViewText(binding.addressInput));
        clinicViewModel.setName(getViewText(binding.nameInput));

        return ValidationUtils.validateRequiredLayouts(new TextInputLayout[]{
                binding.nameLayout,
                binding.emailLayout,
                binding.addressLayout,
                binding.cityLayout
        });
    }

    /**
     * These location and permission callbacks do nothing here; the map only shows the clinic's
     * stored coordinates.
     */
    @Override
    public void onLocationChanged(Location location) {}

    @Override
    public void onPermissionDenied() {}

    @Override
    public int getLayoutResId() {
        return R.layout.activity_clinic;
    }

    @Override
    public void onMapAndFragmentReady(GoogleMap map, SupportMapFragment fragment) {
        showClinicLocation();
        map.getUiSettings().setAllGesturesEnabled(false);
    }

    @Override
    public void onPermissionPermanentlyDenied() {}

    @Override
    public void onLocationSettingsResolved() {}

    @Override
    public void onItemClick(View view, int position) {}

    @Override
    public void onLocationReady() {}

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    /**
     * Acts only on request 31, the MapActivity edit started from onClick, and only with RESULT_OK
     * and data. The returned clinic replaces the view model's. The pin is redrawn if the map
     * exists, types are reloaded, and the form state is bound again so the fields show the new
     * clinic.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 31 &&
                resultCode == RESULT_OK && data != null) {
            Clinic clinic = (Clinic) data.getSerializableExtra("extra_clinic");
            clinicViewModel.setClinic(clinic);

            if (getMap() != null) {
                // Clears the old marker before adding the new one. With no map yet this is
                // skipped, and onMapAndFragmentReady draws from the updated clinic when it runs.
                getMap().clear();
                showClinicLocation();
            }

            loadClinicTypes();
            binding.setFormState(clinicViewModel);
        }
    }

    /**
     * Always reports RESULT_CANCELED, even after a map edit has changed the form without saving.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Add tracks the save event and saves only when validateInputs passes. Edit opens MapActivity
     * with the current clinic and source 222 under request 31, which onActivityResult handles.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add:

                if(validateInputs()) {
                    AnalyticsTracker.trackEvent(activity, AnalyticsEnum.SAVE_CLINIC, null);
                    saveClinic();
                }
                break;

            case R.id.edit:
                Intent intent = MapActivity.createIntent(activity, clinicViewModel.getClinic(), 222);
                startActivityForResult(intent, 31);

                break;
        }
    }

    /**
     * Reads the clinic from the intent without a null check. A blank name means a new clinic and
     * the add title; otherwise the edit title and delete menu are used. The view model receives
     * the clinic and initial type id before the form is bound and before types load, because
     * selectDefaultType reads the clinic's type id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationIconColor(R.color.colorAccent);
        setStyle(CLMapActivity.Style.SILVER);

        clinicViewModel = ViewModelModule.provideClinicViewModel(this);
        countryViewModel = ViewModelModule.provideSessionViewModel(getApplication());
        binding = (FormBinding3) getBinding();

        Clinic clinic = (Clinic) getIntent().getSerializableExtra("extra_clinic");
        int clinicTypeId = getIntent().getIntExtra("extra_type", -1);

        if (ValidationUtils.isBlank(clinic.getName())) {
            setToolbarTitle(getString(R.string.add_clinic));
        } else {
            setToolbarTitle(getString(R.string.edit_clinic));
            inflateMenu(R.menu.edit_clinic);
        }

        clinicViewModel.setClinic(clinic);
        clinicViewModel.setInitialTypeId(clinicTypeId);
        binding.setClickListener(this);
        binding.setFormState(clinicViewModel);
        // The form starts unblocked; its progress is shown from formState.loading.
        binding.setLoading(false);

        loadClinicTypes();
    }

    /**
     * The delete item only opens the confirmation. The base handler's result is returned for every
     * item.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.mi_delete) {
            confirmDelete();
        }

        return super.onMenuItemClick(menuItem);
    }
}
