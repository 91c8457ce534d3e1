/*
 * Holds the ticket list screen state. fetchTickets asks the repository for one page filtered by
 * the selected status and attaches a forever observer to the returned LiveData. That observer
 * posts the list into tickets, ends the busy state through postResult and setRefreshing, then
 * detaches itself. Status selection is kept on the enum constants themselves.
 */
package app.ticket.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Arrays;
import java.util.List;

import app.api.payload.ResultObserver;
import app.result.Resource;
import app.repository.TicketRepository;

import me.codeline.toothpick.data.model.ticket.Ticket;
import me.codeline.toothpick.data.viewmodel.PagedViewModel;

public class TicketViewModel extends PagedViewModel {

    private MutableLiveData<List<Ticket>> tickets = new MutableLiveData<>();
    private LiveData<Resource<List<Ticket>>> ticketsSource;
    private boolean loading = false;
    private int page = 0;
    private final List<Ticket.Status> statuses = Arrays.asList(Ticket.Status.values());
    private Ticket.Status selectedStatus;
    private TicketRepository repository;

    public TicketViewModel(TicketRepository repository) {
        super();
        this.repository = repository;
        this.selectedStatus = Ticket.Status.AVAILABLE;
    }

    /**
     * Both branches remove the observer, so after the first error or success no later value from
     * that source reaches tickets.
     */
    private ResultObserver<List<Ticket>> callback = new ResultObserver<List<Ticket>>() {
        @Override
        public void onError(Exception error) {
            postResult(false, error);
            stopObserving();
            setRefreshing(false);
        }

        @Override
        public void onSuccess(List<Ticket> result) {
            postResult(false, null);

            tickets.postValue(result);
            stopObserving();
            setRefreshing(false);
        }
    };

    /**
     * observeForever ignores lifecycle, so stopObserving must run to release the callback; it acts
     * on whatever ticketsSource currently holds.
     */
    private void observeTickets() {
        this.ticketsSource.observeForever(callback);
    }

    private void stopObserving() {
        this.ticketsSource.removeObserver(this.callback);
    }

    @Override
    public void nextPage() {
        super.nextPage();
    }

    /**
     * With no repository it returns an empty MutableLiveData and posts nothing. Page 1 also turns on the
     * refreshing indicator.
     */
    public LiveData<Resource<List<Ticket>>> fetchTickets() {
        if (this.repository != null) {
            postResult(true, null);
            int nextPage = getPage();
            if (nextPage == 1) {
                setRefreshing(true);
            }
            this.ticketsSource = this.repository.fetchTickets(selectedStatus.getValue(), nextPage);
            observeTickets();
            return ticketsSource;
        }
        return new MutableLiveData<>();

    }

    public List<Ticket.Status> getStatuses() {
        return statuses;
    }

    public MutableLiveData<List<Ticket>> getTickets() {
        return tickets;
    }

    /**
     * reset() runs before fetchTickets, so the page that getPage() reads is taken after the reset.
     */
    public void refresh() {
        reset();
        fetchTickets();
    }

    /**
     * The selected flags live on the shared enum constants, so this selection is visible to every
     * holder of Ticket.Status, not only to this view model.
     */
    public void setSelectedStatus(Ticket.Status status) {
        this.selectedStatus = status;
        status.setSelected(true);
        for (Ticket.Status s : getStatuses()) {
            if (! status.equals(s)) {
                s.setSelected(false);
            }
        }
    }


}
