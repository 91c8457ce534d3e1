package me.codeline.toothpick.data.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Exposes one result state through LiveData and also notifies data-binding callbacks directly.
 */
public class BaseResultViewModel extends ViewModel implements Observable {

    private PropertyChangeRegistry callbacks =
            new PropertyChangeRegistry();
    private MutableLiveData<ResultState> result = new MutableLiveData<>();

    protected BaseResultViewModel() {
        // Seeded with not-success and no error, so getResult().getValue() is non-null from
        // construction.
        result.setValue(new ResultState(false, null));
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    public MutableLiveData<ResultState> getResult() {
        return result;
    }

    public void notifyPropertyChanged(int fieldId) {
        callbacks.notifyChange(this, fieldId);
    }

    // Reuses the current state object when there is one, otherwise posts a new one
    public void postResult(boolean state, Exception exception) {
        // After setValue in the constructor, getValue is normally non-null. The else branch only
        // runs if the value was cleared.
        if (this.result.getValue() != null) {
            this.result.getValue().setSuccess(state);
            this.result.getValue().setException(exception);
            // Re-posts the same mutated object, so observers receive an identical reference.
            // Holders cannot compare old and new states.
            this.result.postValue(this.result.getValue());
        } else {
            this.result.postValue(new ResultState(state, exception));
        }
        // These notifications fire at once, while postValue delivers later on the main thread.
        // Bound views may read the state before LiveData observers run.
        notifyPropertyChanged(6);
        notifyPropertyChanged(97);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Whether a request is in progress, as last posted with postResult(true, ...).
     */
    public boolean isLoading() {
        ResultState state = result.getValue();
        return state != null && state.isLoading();
    }

    /**
     * Posts the loading state with no error; bound views are told through postResult.
     */
    public void setLoading(boolean loading) {
        postResult(loading, null);
    }

    public class ResultState extends BaseObservable {
        private boolean success = true;
        private Exception exception = null;

        public ResultState(boolean state, Exception exception) {
            setSuccess(state);
            setException(exception);
        }

        public Exception getException() {
            return exception;
        }

        public boolean isSuccess() {
            return success;
        }

        /**
         * The same flag as isSuccess: postResult(true, null) marks a request in progress, and
         * screens read it as the loading state.
         */
        public boolean isLoading() {
            return success;
        }

        public Exception getError() {
            return exception;
        }

        public void setException(Exception exception) {
            this.exception = exception;
        }

        public void setSuccess(boolean success) {
            this.success = success;
            // notifyPropertyChanged here reaches only the state's own listeners, not the view
            // model's registry.
            this.notifyPropertyChanged(97);
        }
    }

}
