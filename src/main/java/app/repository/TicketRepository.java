/*
 * Forwards paged, status-filtered ticket requests to a remote source and returns its LiveData. One
 * shared instance is built from the source given to the first getInstance call.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import app.network.TicketRemoteSource;
import java.util.List;
import me.codeline.toothpick.data.model.ticket.Ticket;
import app.result.Resource;

public class TicketRepository {
    private static volatile TicketRepository instance;
    private static final Object lock = new Object();
    private final TicketRemoteSource api;

    private TicketRepository(TicketRemoteSource api){
        this.api = api;
    }

    /**
     * Later calls return the existing instance and ignore their argument.
     */
    public static synchronized TicketRepository getInstance(TicketRemoteSource api){
        if (instance == null) {
            synchronized (lock) {
                instance = new TicketRepository(api);
            }
        }
        return instance;
    }

    public MutableLiveData<Resource<List<Ticket>>> fetchTickets(int page, int status){
        return api.fetchTickets(page, status);
    }
}
