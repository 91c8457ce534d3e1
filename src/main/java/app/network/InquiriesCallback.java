/*
 * Reports the outcome of a FetchInquiriesTask: the success flag and either the error or the
 * inquiry list go into the task's Resource, which is then posted to its LiveData.
 */
package app.network;

import java.util.ArrayList;

import me.codeline.library.core.manager.callback.ApiCallback;
import me.codeline.toothpick.data.model.product.InquiriesWrapper;
import me.codeline.toothpick.data.model.product.Inquiry;

class InquiriesCallback implements ApiCallback<InquiriesWrapper> {

    final FetchInquiriesTask task;

    InquiriesCallback(FetchInquiriesTask task) {
        this.task = task;
    }

    @Override
    public void onError(Exception exception) {
        task.resource.setSuccess(false);
        task.resource.setError(exception);
        task.liveData.postValue(task.resource);
    }

    @Override
    public void onSuccess(InquiriesWrapper item) {
        task.resource.setSuccess(true);
        // The cast only checks for ArrayList at run time; a payload of another List type throws
        // ClassCastException here.
        task.resource.setData((ArrayList<Inquiry>) item.getData());
        task.liveData.postValue(task.resource);
    }
}
