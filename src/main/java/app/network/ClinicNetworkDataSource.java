/*
 * Starts background network calls about clinics and hands each result back through a LiveData that
 * the caller gets at once. Each public method makes a new MutableLiveData and a blank Resource,
 * wraps them with its arguments in a Runnable task, and queues that task on the networkIO
 * executor. The task's run calls one ApiManager method with a callback that is an inner class of
 * the task. The callback fills that same Resource with the data or the exception and posts it, so
 * the returned LiveData stays empty until the request ends. Calls on one instance share only its
 * ApiManager and executors.
 */
package app.network;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import me.codeline.library.core.manager.RequestManager;
import me.codeline.toothpick.data.model.clinic.Clinic;
import me.codeline.toothpick.data.model.clinic.ClinicWrapper;
import me.codeline.toothpick.data.model.clinic.ClinicsWrapper;
import me.codeline.toothpick.data.model.message.MessageWrapper;

import app.network2.ApiManager;

import app.api.payload.AppExecutors;

import app.result.Resource;

public class ClinicNetworkDataSource {

    private static final String TAG = NetworkDataSource.class.getSimpleName();
    private static final Object LOCK = new Object(); // 객체 생성
    private static ClinicNetworkDataSource instance;
    /**
     * Read by every task's run, through the captured enclosing instance, to start its request.
     */
    final ApiManager apiService;
    /**
     * Supplies the networkIO executor that every public method queues its task on.
     */
    private final AppExecutors executors;

    public ClinicNetworkDataSource(ApiManager apiService, AppExecutors executors) {
        this.executors = executors;
        this.apiService = apiService;
    }

    /**
     * Builds an instance only while none is cached. Once one exists, later calls return that same
     * object and their apiService and executors arguments are not used. The constructor is public,
     * so objects made with new are separate from this cached one.
     */
    public static ClinicNetworkDataSource getInstance(ApiManager apiService, AppExecutors executors) {
        Log.d(TAG, "Getting the network data source");
        if (instance == null) {
            synchronized (LOCK) {
                instance = new ClinicNetworkDataSource(apiService, executors);
                Log.d(TAG, "Made new network data source");
            }
        }
        return instance;
    }

    /**
     * Returns at once with an empty LiveData. The list for the category arrives later as one
     * posted Resource: success true with the list as data, or loading false with the exception as
     * error. Each call makes its own LiveData, so observers of an earlier call never see this
     * result.
     */
    public MutableLiveData<Resource<ArrayList<Clinic>>> getClinics(int category) {
        MutableLiveData<Resource<ArrayList<Clinic>>> data = new MutableLiveData<>();
        // Raw type, so the callbacks' setData takes the cast value without generic checks. This
        // one object is later filled by the callback and posted as the result.
        Resource resource = new Resource();
        executors.networkIO().execute(new ClinicsFetchTask(category, resource, data));
        return data;
    }

    /**
     * Queues a task whose run calls apiService.updateClinic. The ten values are handed on by
     * position, so the task stores medicalKey as id, entityRegistrationNumber as name,
     * fullMedicalPractitionerName as address, and so on down to longitude as lng. Reordering
     * parameters here or in the task changes what is sent. The posted data is the Clinic taken
     * from the response.
     */
    public MutableLiveData<Resource<Clinic>> getClinic(int medicalKey, String entityRegistrationNumber, String fullMedicalPractitionerName, String specialty,
                                           String address, String phoneNumber, String email, int status,
                                           double latitude, double longitude) {
        MutableLiveData<Resource<Clinic>> data = new MutableLiveData<>();
        Resource resource = new Resource();
        executors.networkIO().execute(new ClinicRequestTask(medicalKey, entityRegistrationNumber, fullMedicalPractitionerName, specialty, address, phoneNumber,
                email, status, latitude, longitude, resource, data));
        return data;
    }

    /**
     * Queues a task whose run calls apiService.markMessageRead with clinicId. The response's data,
     * cast to String, is posted as the result.
     */
    public MutableLiveData<Resource<String>> getMessage(int clinicId) {
        MutableLiveData<Resource<String>> data = new MutableLiveData<>();
        Resource resource = new Resource();
        executors.networkIO().execute(new MessageFetchTask(clinicId, resource, data));
        return data;
    }

    /**
     * Queues a task whose run calls apiService.submitInquiry with clinicId. Its String result is
     * posted the same way as in getMessage.
     */
    public MutableLiveData<Resource<String>> getNotice(int clinicId) {
        MutableLiveData<Resource<String>> data = new MutableLiveData<>();
        Resource resource = new Resource();
        executors.networkIO().execute(new NoticeFetchTask(clinicId, resource, data));
        return data;
    }

    /**
     * Holds one request's input and its output holders until the network thread runs it. The id
     * field carries the category passed to getClinics.
     */
    class ClinicsFetchTask implements Runnable {

        final Resource resource;
        final MutableLiveData liveData;
        final ClinicNetworkDataSource dataSource;
        final int id;

        ClinicsFetchTask(int id, Resource resource, MutableLiveData liveData) {
            this.dataSource = ClinicNetworkDataSource.this;
            this.id = id;
            this.resource = resource;
            this.liveData = liveData;
        }

        @Override
        public void run() {
            ClinicsFetchCallback callback = new ClinicsFetchCallback();
            // Only starts the request and returns without waiting. The result reaches liveData
            // later, through the callback.
            dataSource.apiService.fetchClinics(id, callback);
        }

        /**
         * Bound to its task through the task field, so each response writes only to the Resource
         * and LiveData of the request that started it.
         */
        class ClinicsFetchCallback implements RequestManager.ResponseCallback<ClinicsWrapper> {
            final ClinicsFetchTask task;

            ClinicsFetchCallback() {
                this.task = ClinicsFetchTask.this;
            }

            @Override
            public void onSuccess(ClinicsWrapper response) {
                task.resource.setSuccess(true);
                // The cast checks only that the data is an ArrayList. Element types are erased, so
                // a list of other objects passes here and fails later, where a Clinic is read from
                // it.
                task.resource.setData((ArrayList<Clinic>) response.getData());
                // postValue hands the value over to the main thread, so this line may run off that
                // thread. If several posts land before the main thread runs, observers see only
                // the last one.
                task.liveData.postValue(task.resource);
            }

            @Override
            public void onFailure(Exception e) {
                // setData is not called on this path, so observers tell a failure apart by the
                // error set here.
                task.resource.setLoading(false);
                task.resource.setError(e);
                task.liveData.postValue(task.resource);
            }
        }
    }

    /**
     * Field names follow updateClinic's parameter order, not getClinic's parameter names;
     * getClinic fills them by position.
     */
    class ClinicRequestTask implements Runnable {

        final Resource resource;
        final MutableLiveData liveData;
        final ClinicNetworkDataSource dataSource;
        final int id;
        final String name;
        final String address;
        final String phone;
        final String email;
        final String website;
        final String description;
        final int status;
        final double lat;
        final double lng;

        ClinicRequestTask(int id, String name, String address, String phone, String email, String website, String description, int status, double lat, double lng, Resource resource, MutableLiveData liveData) {
            this.dataSource = ClinicNetworkDataSource.this;
            this.id = id;
            this.name = name;
            this.address = address;
            this.phone = phone;
            this.email = email;
            this.website = website;
            this.description = description;
            this.status = status;
            this.lat = lat;
            this.lng = lng;
            this.resource = resource;
            this.liveData = liveData;
        }

        @Override
        public void run() {
            ClinicRequestCallback callback = new ClinicRequestCallback();
            // Arguments go out in the same order the constructor stored them.
            dataSource.apiService.updateClinic(id, name, address, phone, email, website, description, status, lat, lng, callback);
        }

        class ClinicRequestCallback implements RequestManager.ResponseCallback<ClinicWrapper> {
            final ClinicRequestTask task;

            ClinicRequestCallback() {
                this.task = ClinicRequestTask.this;
            }

            @Override
            public void onSuccess(ClinicWrapper response) {
                task.resource.setSuccess(true);
                // The stored data is the Clinic returned in the response, not the values sent. A
                // wrapper whose data is not a Clinic throws ClassCastException here, before
                // postValue, so the LiveData gets no value.
                task.resource.setData((Clinic) response.getData());
                task.liveData.postValue(task.resource);
            }

            @Override
            public void onFailure(Exception e) {
                task.resource.setLoading(false);
                task.resource.setError(e);
                task.liveData.postValue(task.resource);
            }
        }
    }

    /**
     * id is the clinicId passed to getMessage.
     */
    class MessageFetchTask implements Runnable {

        final Resource resource;
        final MutableLiveData liveData;
        final ClinicNetworkDataSource dataSource;
        final int id;

        MessageFetchTask(int id, Resource resource, MutableLiveData liveData) {
            this.dataSource = ClinicNetworkDataSource.this;
            this.id = id;
            this.resource = resource;
            this.liveData = liveData;
        }

        @Override
        public void run() {
            MessageFetchCallback callback = new MessageFetchCallback();
            // Each run sends one markMessageRead request, so running the same task twice sends it
            // twice.
            dataSource.apiService.markMessageRead(id, callback);
        }

        class MessageFetchCallback implements RequestManager.ResponseCallback<MessageWrapper> {
            final MessageFetchTask task;

            MessageFetchCallback() {
                this.task = MessageFetchTask.this;
            }

            @Override
            public void onSuccess(MessageWrapper response) {
                task.resource.setSuccess(true);
                // Any data that is not a String throws here, before postValue, leaving the
                // LiveData without a value.
                task.resource.setData((String) response.getData());
                task.liveData.postValue(task.resource);
            }

            @Override
            public void onFailure(Exception e) {
                task.resource.setLoading(false);
                task.resource.setError(e);
                task.liveData.postValue(task.resource);
            }
        }
    }

    /**
     * Same shape as MessageFetchTask, but its run calls submitInquiry. Both callbacks receive a
     * MessageWrapper.
     */
    class NoticeFetchTask implements Runnable {

        final Resource resource;
        final MutableLiveData liveData;
        final ClinicNetworkDataSource dataSource;
        final int id;

        NoticeFetchTask(int id, Resource resource, MutableLiveData liveData) {
            this.dataSource = ClinicNetworkDataSource.this;
            this.id = id;
            this.resource = resource;
            this.liveData = liveData;
        }

        @Override
        public void run() {
            NoticeFetchCallback callback = new NoticeFetchCallback();
            dataSource.apiService.submitInquiry(id, callback);
        }

        class NoticeFetchCallback implements RequestManager.ResponseCallback<MessageWrapper> {
            final NoticeFetchTask task;

            NoticeFetchCallback() {
                this.task = NoticeFetchTask.this;
            }

            @Override
            public void onSuccess(MessageWrapper response) {
                task.resource.setSuccess(true);
                // Same String cast as MessageFetchCallback: any other data type throws before
                // anything is posted.
                task.resource.setData((String) response.getData());
                task.liveData.postValue(task.resource);
            }

            @Override
            public void onFailure(Exception e) {
                task.resource.setLoading(false);
                task.resource.setError(e);
                task.liveData.postValue(task.resource);
            }
        }
    }
}
