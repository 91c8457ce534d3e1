/*
 * Records which tooltips the user has seen, keyed by tooltip. Only the presence of a key counts,
 * since every stored value is true. contains and add are aliases of hasSeen and markSeen, and
 * marking the same tooltip twice has no further effect.
 */
package me.codeline.toothpick.data.model.tooltips;

import java.io.Serializable;
import java.util.HashMap;

public class Tooltips implements Serializable {
    private static final long serialVersionUID = -8792701746182496275L;
    private HashMap<TooltipEnum, Boolean> seenTooltips;

    public Tooltips() {
        seenTooltips = new HashMap<>();
    }

    public boolean hasSeen(TooltipEnum tooltip) {
        return seenTooltips.containsKey(tooltip);
    }

    public void markSeen(TooltipEnum tooltip) {
        seenTooltips.put(tooltip, true);
    }

    public boolean contains(TooltipEnum tooltip) {
        return hasSeen(tooltip);
    }

    public void add(TooltipEnum tooltip) {
        markSeen(tooltip);
    }
}
