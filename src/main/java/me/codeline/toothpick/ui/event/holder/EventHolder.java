/*
 * Shows one Event in a list row through its generated data binding. onHolderCreated stores the
 * binding cast to EventBinding, so it must run before bindData, which sets the event and applies
 * it at once.
 */
package me.codeline.toothpick.ui.event.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.event.Event;

import app.binding.EventBinding;

public class EventHolder extends CLHolder<Event> {

    private EventBinding eventBinding;

    public EventHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindData(Event event) {
        eventBinding.setEvent(event);
        eventBinding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View itemView) {
        eventBinding = (EventBinding) getDataBinding();
    }

}
