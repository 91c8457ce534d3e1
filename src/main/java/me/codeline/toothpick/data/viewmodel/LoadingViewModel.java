/*
 * Keeps a loading state for data-bound screens. It holds a LiveData with a LoadState, seeded in
 * the constructor with not loading and no error, and a PropertyChangeRegistry that stores
 * callbacks registered through the Observable interface. LoadState is an inner BaseObservable, so
 * its own setLoading notifies its own listeners and not this view model's registry.
 */
package me.codeline.toothpick.data.viewmodel;

import android.app.Application;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class LoadingViewModel extends AndroidViewModel implements Observable {
    private PropertyChangeRegistry callbacks =
            new PropertyChangeRegistry();
    private MutableLiveData<LoadState> state = new MutableLiveData<>();

    /**
     * Protected, so only subclasses or same-package code can build it, passing the Application
     * that AndroidViewModel keeps.
     */
    protected LoadingViewModel(Application application) {

        super(application);
        state.setValue(new LoadState(false, null));
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    public class LoadState extends BaseObservable {
        /**
         * The true default never survives construction, because the constructor always calls
         * setLoading with the state it was given.
         */
        private boolean loading = true;
        private Exception exception = null;

        public LoadState(boolean state, Exception exception) {
            setLoading(state);
            setException(exception);
        }

        public void setException(Exception exception) {
            this.exception = exception;
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
            // Uses property id 97, the same id BaseResultViewModel raises for its result state.
            this.notifyPropertyChanged(97);
        }
    }
}
