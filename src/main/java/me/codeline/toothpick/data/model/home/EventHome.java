/*
 * An Event that names EventHomeHolder as its holder class, which makes it the item type of
 * EventSection.
 */
package me.codeline.toothpick.data.model.home;

import home.ads.HolderTyped;

import me.codeline.toothpick.data.model.event.Event;
import me.codeline.toothpick.ui.home.holder.EventHomeHolder;

public class EventHome extends Event implements HolderTyped {

    @Override
    public Class getHolderClass() {
        return EventHomeHolder.class;
    }
}
