package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.api.payload.ResultObserver;
import app.repository.AccountRepository;
import app.repository.ClinicRepository;
import app.result.Resource;

import me.codeline.toothpick.data.model.clinic.Clinic;
import me.codeline.toothpick.data.viewmodel.PagedViewModel;

/**
 * The clinic list: pages of the user's clinics, deleting a clinic, and keeping the user's default
 * clinic in step.
 */
public class ClinicViewModel2 extends PagedViewModel {

    private final AccountRepository accountRepository;
    private final ClinicRepository repository;
    private LiveData<Resource<ArrayList<Clinic>>> clinicsSource;
    private final MutableLiveData<ArrayList<Clinic>> clinics = new MutableLiveData<>();
    private boolean loading;
    private boolean emptyState;

    public ClinicViewModel2(AccountRepository accountRepository, ClinicRepository repository) {
        this.accountRepository = accountRepository;
        this.repository = repository;
        // Loading starts in the constructor, so the first page is requested as soon as the view
        // model exists.
        loadClinics();
    }

    private void loadClinics() {
        // Dropping the previous request's observer keeps an earlier, slower page from arriving
        // after a reload.
        if (clinicsSource != null) {
            clinicsSource.removeObserver(clinicsObserver);
        }
        setLoading(true);
        postResult(true, null);
        clinicsSource = repository.getClinics(getPage());
        // observeForever has no lifecycle owner. The observer removes itself on the first result,
        // and loadClinics removes it before replacing the source.
        clinicsSource.observeForever(clinicsObserver);
    }

    /**
     * Detaches after the first result, so a page is delivered once.
     */
    private final ResultObserver<ArrayList<Clinic>> clinicsObserver = new ResultObserver<ArrayList<Clinic>>() {
        @Override
        public void onSuccess(ArrayList<Clinic> data) {
            // Removed before handling, so any later emission of the same source is ignored.
            clinicsSource.removeObserver(this);
            setLoading(false);
            postResult(false, null);
            // A null page is delivered as an empty list, so observers need no null check.
            clinics.setValue(data != null ? data : new ArrayList<>());
        }

        @Override
        public void onError(Exception e) {
            clinicsSource.removeObserver(this);
            setLoading(false);
            // On error, clinics keeps its last value, and the error goes only to postResult.
            postResult(false, e);
        }
    };

    /**
     * Each loaded page, in order; page 1 after reload replaces the list.
     */
    public LiveData<ArrayList<Clinic>> getClinics() {
        return clinics;
    }

    /**
     * Starts again from the first page.
     */
    public void reload() {
        reset();
        loadClinics();
    }

    public boolean hasNextPage() {
        // False while a page is loading, so nextPage isn't called again before the current page
        // arrives.
        return hasMore() && !loading;
    }

    public void loadNextPage() {
        nextPage();
        loadClinics();
    }

    public LiveData<Resource<String>> deleteClinic(int clinicId) {
        return repository.getClinicMessage(clinicId);
    }

    /**
     * Makes the clinic the user's default on the server; the answer is the server's message.
     */
    public LiveData<Resource<String>> changeDefaultClinic(int clinicId) {
        return repository.getClinicToken(clinicId);
    }

    /**
     * Stores the clinic as the signed-in user's default clinic; null clears it.
     */
    public void setDefaultClinic(Clinic clinic) {
        accountRepository.updateClinic(clinic);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(97);
    }

    public boolean hasItems() {
        return !emptyState;
    }

    public void setEmptyState(boolean emptyState) {
        this.emptyState = emptyState;
        notifyPropertyChanged(0);
    }
}
