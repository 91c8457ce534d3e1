/*
 * Lists speakers, with every row a SpeakerHolder whatever its view type; the base adapter is told
 * to build rows from that holder class.
 */
package eventadapter;

import java.util.List;

import app.adapter.BaseListAdapter;

import me.codeline.toothpick.data.model.event.Speaker;
import me.codeline.toothpick.ui.event.holder.SpeakerHolder;

/**
 * The speakers of an event, one SpeakerHolder each.
 */
public class EventDayAdapter extends BaseListAdapter<Speaker> {

    public EventDayAdapter(List<Speaker> items) {
        super(items);
    }

    @Override
    public boolean useHolderClass() {
        return true;
    }

    @Override
    public Class getHolderClass(int viewType) {
        return SpeakerHolder.class;
    }
}
