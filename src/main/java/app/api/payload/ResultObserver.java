/*
 * LiveData observer that splits each Resource into its data or its error, calling onSuccess when
 * isSuccess is true and onError otherwise; a null Resource would throw.
 */
package app.api.payload;

import androidx.lifecycle.Observer;

import app.result.Resource;

public abstract class ResultObserver<T> implements Observer<Resource<T>> {

    @Override
    public void onChanged(Resource<T> result) {
        if (result.isSuccess()) {
            this.onSuccess(result.getData());
        } else {
            this.onError(result.getError());
        }
    }

    public abstract void onSuccess(T data);

    public abstract void onError(Exception e);
}
