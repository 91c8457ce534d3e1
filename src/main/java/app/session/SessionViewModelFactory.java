/*
 * Creates a new SessionViewModel from the stored context and account repository on every call,
 * whatever class is requested, and keeps that context for as long as the factory lives.
 */
package app.session;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.AccountRepository;

public class SessionViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private final AccountRepository repository;
    private Context context;

    public SessionViewModelFactory(Context context, AccountRepository repository) {
        this.repository = repository;
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new SessionViewModel(context, repository);
    }
}
