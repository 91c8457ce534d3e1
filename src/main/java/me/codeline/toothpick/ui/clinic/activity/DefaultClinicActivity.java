/*
 * Shows the clinics as a paged list fed by one view model: each page from getClinics() marks the
 * default clinic, a short page ends paging, and page 1 replaces the list while later pages are
 * appended. Refresh and load-more only ask the view model, and the new data comes back through the
 * same observer. Tapping a clinic other than the default asks the server to change the default.
 * Only after the server succeeds does the view model get the new default and the screen finish
 * with that clinic.
 */
package me.codeline.toothpick.ui.clinic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import adapters.ClinicListAdapter;
import app.adapter.BaseListAdapter;
import app.api.payload.ResultObserver;
import app.api.payload.ViewModelModule;
import app.list.BaseListFragment;
import app.network2.ErrorDialogs;
import app.viewmodel.ClinicViewModel2;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.clinic.Clinic;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;

/**
 * Lists the user's clinics with the current default one checked; checking another one makes it
 * the default on the server and here, and returns RESULT_OK.
 */
public class DefaultClinicActivity extends BaseListFragment<Clinic> {

    private ClinicViewModel2 clinicsViewModel;

    public static Intent createIntent(Context context) {
        return new Intent(context, DefaultClinicActivity.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_default_clinic;
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.recycler_view;
    }

    @Override
    public int getAppBarLayoutId() {
        return R.id.app_bar_layout;
    }

    @Override
    public BaseListAdapter<Clinic> createAdapter() {
        ClinicListAdapter clinicListAdapter = new ClinicListAdapter(new ArrayList<>(), true);
        clinicListAdapter.setSelectMode(true);
        return clinicListAdapter;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.clinics));
        setBackArrowDark(true);

        clinicsViewModel = ViewModelModule.provideClinicsViewModel(this);
        clinicsViewModel.getClinics().observe(this, new Observer<ArrayList<Clinic>>() {
            @Override
            public void onChanged(ArrayList<Clinic> clinics) {
                // The default clinic is shown checked.
                for (Clinic clinic : clinics) {
                    clinic.setSelected(clinic.isDefault(), false);
                }
                // A page under 10 clinics is taken as the last one. For example, 7 clinics set
                // hasMore to false and end the load-more footer. A full page of 10 leaves paging
                // open, so the next call may bring 0 clinics, and that empty page then ends it.
                if (clinics.size() < 10) {
                    clinicsViewModel.setHasMore(false);
                    adapter.loadMoreEnd();
                }
                // On page 1, for example a first load, the list is replaced. On page 2 or later
                // the clinics are added after those already shown.
                if (clinicsViewModel.getPage() == 1) {
                    setItems(clinics);
                } else {
                    addItems(clinics);
                }
            }
        });
        clinicsViewModel.getResult().observe(this, new Observer<BaseResultViewModel.ResultState>() {
            @Override
            public void onChanged(BaseResultViewModel.ResultState resultState) {
                // Only failed results are shown, as an error dialog; other result states are
                // ignored here.
                if (resultState.getException() != null) {
                    ErrorDialogs.handleError(DefaultClinicActivity.this, resultState.getException());
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        Clinic clinic = getItem(position);
        // The default clinic's row is checked when it is shown, which reports it here too; it is
        // the default already.
        if (clinic == null || clinic.isDefault()) {
            return;
        }
        // Each tap starts its own request and observes its LiveData with this activity's
        // lifecycle.
        clinicsViewModel.changeDefaultClinic(clinic.getId()).observe(this, new ResultObserver<String>() {
            @Override
            public void onSuccess(String message) {
                // The local default changes only after the server confirms the change. On error
                // nothing is changed and the screen stays open.
                clinicsViewModel.setDefaultClinic(clinic);
                setResult(RESULT_OK, new Intent().putExtra("extra_clinic", clinic));
                finish();
            }

            @Override
            public void onError(Exception e) {
                ErrorDialogs.handleError(DefaultClinicActivity.this, e);
            }
        });
    }

    @Override
    public void onRefresh() {
        // The reloaded clinics arrive through the getClinics() observer set up in onCreate.
        clinicsViewModel.reload();
    }

    @Override
    public void onLoadMore() {
        // When there is no next page, load-more is ended instead of asking for more.
        if (clinicsViewModel.hasNextPage()) {
            clinicsViewModel.loadNextPage();
        } else {
            getAdapter().loadMoreEnd();
        }
    }

    @Override
    public void onClick(View view) {
    }
}
