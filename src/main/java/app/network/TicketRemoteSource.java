/*
 * Fetches tickets off the calling thread and reports the outcome through LiveData. fetchTickets
 * creates an empty Resource and a new LiveData, packs them with dateAfter and status into a
 * FetchTicketsTask, and submits it to the network executor. The task calls ApiManager.fetchTickets
 * with a nested callback that holds the task, fills that Resource with the response data or the
 * exception, and posts it. getInstance keeps one shared instance built from its first arguments.
 */
package app.network;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import me.codeline.library.core.manager.RequestManager;
import me.codeline.toothpick.data.model.ticket.Ticket;
import me.codeline.toothpick.data.model.ticket.TicketWrapper;

import app.network2.ApiManager;

import app.api.payload.AppExecutors;

import app.result.Resource;

public class TicketRemoteSource {
    private static final String TAG = "x";

    /**
     * Assigned on the first getInstance call and returned by every later one.
     */
    private static TicketRemoteSource instance = null;

    final ApiManager apiService;

    private final AppExecutors executors;

    private static final Object LOCK = new Object();

    public TicketRemoteSource(ApiManager apiManager, AppExecutors executors) {
        this.executors = executors;
        this.apiService = apiManager;
    }

    /**
     * Later calls ignore their arguments and return the instance built from the first call's
     * arguments.
     */
    public static TicketRemoteSource getInstance(ApiManager apiManager, AppExecutors executor) {
        Log.d(TAG, "Getting the network data source");
        if (instance == null) {
            synchronized (LOCK) {
                instance = new TicketRemoteSource(apiManager, executor);
                Log.d(TAG, "Made new network data source");
            }
        }
        return instance;
    }

    /**
     * Returns an empty LiveData at once; dateAfter and status are int filters forwarded unchanged
     * to fetchTickets.
     */
    public MutableLiveData<Resource<List<Ticket>>> fetchTickets(int dateAfter, int status) {
        MutableLiveData<Resource<List<Ticket>>> liveData = new MutableLiveData();
        Resource resource = new Resource();

        // Each call builds its own Resource and LiveData, so concurrent fetches do not overwrite
        // each other's results.
        executors.networkIO().execute(new FetchTicketsTask(dateAfter, status, resource , liveData));

        return liveData;
    }

    class FetchTicketsTask implements Runnable {
        final int dateAfter;
        final Resource resource;
        final int status;
        final MutableLiveData<Resource<List<Ticket>>> liveData;

        FetchTicketsTask(int dateAfter,
                         int status,
                           Resource resource
                , MutableLiveData<Resource<List<Ticket>>> liveData) {

            this.dateAfter = dateAfter;
            this.status = status;
            this.resource = resource;
            this.liveData = liveData;
        }

        @Override
        public void run() {
            // Passing this task lets the callback reach the Resource and LiveData returned by
            // fetchTickets.
            apiService.fetchTickets(dateAfter, status, new FetchTicketsCallback(this));
        }

        class FetchTicketsCallback implements RequestManager.Callback<TicketWrapper> {

            private final FetchTicketsTask task;

            FetchTicketsCallback(FetchTicketsTask task) {
                this.task = task;
            }

            @Override
            public void onFailure(Exception exception) {
                // Sets the failure flag and exception and leaves data unset before posting.
                task.resource.setSuccessful(false);
                task.resource.setException(exception);
                task.liveData.postValue(task.resource);
            }

            @Override
            public void onSuccess(TicketWrapper response) {
                // Stores the ticket list taken from the response wrapper and posts it with the
                // success flag set.
                task.resource.setSuccessful(true);
                task.resource.setData(response.getData());
                task.liveData.postValue(task.resource);
            }
        }
    }
}
