/*
 * Paged list of clinics built on BaseListFragment. In select mode (extra_type 1), tapping a row
 * returns that clinic. Otherwise rows offer edit, which opens ClinicActivity under request 31, and
 * remove, which confirms and then deletes. The clinics LiveData feeds the adapter, replacing items
 * on page 1 and appending on later pages. A separate result observer drives the progress bar,
 * refresh state and error dialogs. Adding opens MapActivity under request 24, and changing the
 * default opens DefaultClinicActivity under 22; an OK result reloads the list.
 */
package me.codeline.toothpick.ui.clinic.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StatusBarHelper;

import java.util.ArrayList;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;
import me.codeline.toothpick.data.model.clinic.Clinic;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;

import app.binding.ProductsListBinding;

import app.network2.AnalyticsTracker;

import app.network2.AlertHelper;

import app.network2.ErrorDialogs;

import app.api.payload.ViewModelModule;

import app.api.payload.ResultObserver;

import me.codeline.library.dialog.DialogUtils;

import app.list.BaseListFragment;

import app.adapter.BaseListAdapter;

import adapters.ClinicListAdapter;

import app.viewmodel.ClinicViewModel2;

public class ClinicsActivity extends BaseListFragment<Clinic> {

    private ProductsListBinding binding;
    private ClinicViewModel2 clinicsViewModel;
    /**
     * 1 means the screen was opened to pick a clinic. Any other value, including the default 0,
     * means manage mode.
     */
    private int selectMode = 0;

    /**
     * Works by position, not by clinic. getItem(position) is read again in the success callback,
     * so that row must still hold the deleted clinic when the callback runs. On success it shows
     * the message, clears the default clinic if the deleted row was the default, then refreshes.
     */
    private void deleteClinic(int position) {
        clinicsViewModel.deleteClinic(getItem(position).getId()).observe(this, new ResultObserver<String>() {
            @Override
            public void onSuccess(String message) {
                AlertHelper.showPlainAlert(ClinicsActivity.this, message);

                if (getItem(position).isDefault()) {
                    clinicsViewModel.setDefaultClinic(null);
                }

                // The adapter is told its data changed, then reload refreshes the list from the source.
                getAdapter().notifyDataSetChanged();
                clinicsViewModel.reload();
            }

            @Override
            public void onError(Exception e) {
                ErrorDialogs.handleError(ClinicsActivity.this, e);
            }
        });
    }

    /**
     * The progress bar shows only while loading with no items yet, so a refresh or next page of a
     * filled list keeps it hidden. Any non-loading state hides it and stops swipe refresh. Errors
     * are shown whether or not the state is loading.
     */
    private void observeLoadingState() {
        clinicsViewModel.getResult().observe(this, new Observer<BaseResultViewModel.ResultState>() {
            @Override
            public void onChanged(BaseResultViewModel.ResultState resultState) {
                if (resultState.isLoading() && getItemCount() == 0) {
                    appSession.show(progressBar);
                } else {
                    appSession.hide(progressBar);
                    setRefreshing(false);
                }

                if (resultState.getException() != null) {
                    ErrorDialogs.handleError(ClinicsActivity.this, resultState.getException());
                }
            }
        });
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ClinicsActivity.class);
        return intent;
    }

    /**
     * Only the value 1 turns on select mode; onCreate compares extra_type with 1.
     */
    public static Intent createIntentForType(Context context, int type) {
        Intent intent = new Intent(context, ClinicsActivity.class);
        intent.putExtra("extra_type", type);
        return intent;
    }

    /**
     * Fewer than 10 clinics in a delivery counts as the last page. Example: 7 results turn off
     * hasMore and hide the load-more row, while exactly 10 leave paging on. Page 1 replaces the
     * items with a layout animation, and later pages append. An empty first page also sets the
     * empty state and hides load-more again after 100 ms.
     */
    private void observeClinics() {
        clinicsViewModel.getClinics().observe(this, new Observer<ArrayList<Clinic>>() {
            @Override
            public void onChanged(ArrayList<Clinic> clinics) {
                ((ClinicListAdapter) adapter).setSelectMode(selectMode == 1);

                if (clinics != null && clinics.size() < 10) {
                    clinicsViewModel.setHasMore(false);
                    adapter.hideLoadMore();
                }

                if (clinicsViewModel.getPage() == 1) {
                    binding.recyclerView.scheduleLayoutAnimation();
                    setItems(clinics);
                } else {
                    addItems(clinics);
                }

                if((clinicsViewModel.getPage() == 1 &&
                        clinics.size() == 0)) {
                    clinicsViewModel.setHasMore(false);
                    clinicsViewModel.setEmptyState(true);
                    binding.recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.hideLoadMore();
                        }
                    }, 100);

                } else {
                    clinicsViewModel.setEmptyState(false);
                }
            }
        });
    }

    /**
     * Title and message come from the caller. Only Yes tracks the delete event and deletes; No has
     * an empty handler.
     */
    private void confirmDeleteClinic(int position, String title, String message) {
        DialogUtils.showDialog(this, title, message, getString(R.string.yes), getString(R.string.no), false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        AnalyticsTracker.trackEvent(ClinicsActivity.this.activity, AnalyticsEnum.DELETE_CLINIC, null);
                        deleteClinic(position);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }
        );
    }

    @Override
    public BaseListAdapter<Clinic> createAdapter() {
        // Starts empty and not in select mode. observeClinics sets select mode on every delivery.
        return new ClinicListAdapter(new ArrayList<>(), false);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    public void onRefresh() {
        clinicsViewModel.reload();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_clinics;
    }

    /**
     * In select mode, any tap returns the clinic as RESULT_OK, and a clinic already marked default
     * is also stored as the view model's default. In manage mode, the tapped view's id picks edit
     * or remove. Remove uses the default-clinic warning only when the row is the default and more
     * than one clinic is listed. Example: deleting the default among 3 clinics warns, while
     * deleting the only clinic gets the plain message.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (selectMode == 1) {
            AnalyticsTracker.trackEvent(activity, AnalyticsEnum.USER_SELECTED_CLINIC, null);

            if (getItem(position).isDefault()) {
                clinicsViewModel.setDefaultClinic(getItem(position));
            }

            Intent intent = new Intent();
            intent.putExtra("extra_clinic", getItem(position));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            switch (view.getId()) {
                case R.id.button_edit:
                    Clinic clinic = getItem(position);
                    Intent intent = ClinicActivity.createIntent(activity, clinic, 222);
                    startActivityForResult(intent, 31);
                    break;

                case R.id.button_remove:
                    if(adapter.getItemCount() > 1 &&
                            adapter.getItem(position).isDefault()) {
                        confirmDeleteClinic(position, getString(R.string.delete_clinic), getString(R.string.you_are_deleting_your_default_clinic));
                    } else {
                        confirmDeleteClinic(position, getString(R.string.delete_clinic), getString(R.string.you_are_sure_you_want_to_delete_clinic));
                    }

                    break;
            }
        }
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    /**
     * Request 24 (add through MapActivity) reloads and stores the returned clinic as the default.
     * Request 31 (edit) needs data and reloads. Request 22 (default change) reloads on OK even
     * without data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 24 &&
                resultCode == RESULT_OK && data != null) {
            clinicsViewModel.reload();

            Clinic clinic = (Clinic) data.getSerializableExtra("extra_clinic");
            clinicsViewModel.setDefaultClinic(clinic);
        } else if (requestCode == 31 &&
                resultCode == RESULT_OK && data != null) {
            clinicsViewModel.reload();
        } else if(requestCode == 22 &&
                resultCode == RESULT_OK) {
            clinicsViewModel.reload();
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_clinic:
                AnalyticsTracker.trackEvent(activity, AnalyticsEnum.USER_CLICKED_ADD_CLINIC, null);
                // A null clinic with source 211 starts the add flow, and its result returns under
                // request 24.
                Intent intent = MapActivity.createIntent(activity, null, 211);
                startActivityForResult(intent, 24);
                break;

            case R.id.change_default_clinic:
                Intent intentDefaultClinic = DefaultClinicActivity.createIntent(this);
                startActivityForResult(intentDefaultClinic, 22);
                break;
        }
    }

    /**
     * selectMode is read before the observers start, because observeClinics applies it to the
     * adapter on each delivery. The view model is bound before observing, and the binding's
     * refreshing flag is true only in select mode.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.trackEvent(activity, AnalyticsEnum.VIEW_CLINIC, null);

        setNavigationIconColor(R.color.darkGreen);
        StatusBarHelper.setLightStatusBar(this);
        setToolbarTitle(getString(R.string.clinics));

        selectMode = getIntent().getIntExtra("extra_type", 0);
        this.binding = (ProductsListBinding) getBinding();
        this.clinicsViewModel = ViewModelModule.provideClinicsViewModel(this);
        binding.setViewModel(clinicsViewModel);
        binding.setClickListener(this);
        binding.setRefreshing(selectMode == 1);
        observeClinics();
        observeLoadingState();
    }

    /**
     * Asks for another page only while the view model reports one. Otherwise it just hides the
     * footer, as observeClinics does when a short page arrives.
     */
    @Override
    public void onLoadMore() {
        if (clinicsViewModel.hasNextPage()) {
            clinicsViewModel.loadNextPage();
        } else {
            getAdapter().hideLoadMore();
        }
    }
}
