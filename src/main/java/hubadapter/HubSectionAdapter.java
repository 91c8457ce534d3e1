package hubadapter;

import java.util.List;

import app.adapter.BaseListAdapter;
import me.codeline.toothpick.data.model.hub.HubSection;
import me.codeline.toothpick.ui.hub.holder.HubHolder;

/**
 * The hub's grid of sections; every cell is a HubHolder (layout view_hub).
 */
public class HubSectionAdapter extends BaseListAdapter<HubSection> {

    public HubSectionAdapter(List<HubSection> sections) {
        super(sections);
    }

    @Override
    public Class getHolderClass(int viewType) {
        return HubHolder.class;
    }
}
