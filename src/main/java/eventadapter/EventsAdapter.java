package eventadapter;

import java.util.List;

import app.adapter.BaseListAdapter;

import me.codeline.toothpick.data.model.event.Event;
import me.codeline.toothpick.ui.event.holder.EventHolder;

/**
 * The paged event list, one EventHolder row per event.
 */
public class EventsAdapter extends BaseListAdapter<Event> {

    /**
     * The items list goes to BaseListAdapter as given.
     */
    public EventsAdapter(List<Event> items) {
        super(items);
        // Events come in pages; scrolling near the end asks the screen for the next one.
        enableLoadMore();
    }

    @Override
    public boolean useHolderClass() {
        return true;
    }

    @Override
    public Class getHolderClass(int viewType) {
        return EventHolder.class;
    }
}
