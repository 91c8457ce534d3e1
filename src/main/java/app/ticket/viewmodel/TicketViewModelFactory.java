/*
 * Builds TicketViewModel instances for ViewModelProvider, all sharing the one TicketRepository
 * obtained from ViewModelModule when the factory is constructed. create accepts TicketViewModel or
 * any supertype of it and throws IllegalArgumentException for any other class.
 */
package app.ticket.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.api.payload.ViewModelModule;
import app.repository.TicketRepository;

public class TicketViewModelFactory implements ViewModelProvider.Factory {
    private final TicketRepository repository;

    public TicketViewModelFactory(Context context) {
        this.repository = ViewModelModule.provideSessionRegistry(context);

    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(TicketViewModel.class)) {
            return (T) new TicketViewModel(this.repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
