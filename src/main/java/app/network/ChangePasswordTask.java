package app.network;

import androidx.lifecycle.MutableLiveData;

import app.result.Resource;

class ChangePasswordTask implements Runnable {

    final NetworkDataSource networkDataSource;
    final String oldPassword;
    final String newPassword;
    final String repeatNewPassword;
    final String token;
    /**
     * A fresh instance is made for each NetworkDataSource.changePassword call, so the callback's
     * edits never touch another request's result.
     */
    final Resource<String> resource;
    final MutableLiveData<Resource<String>> liveData;

    ChangePasswordTask(NetworkDataSource networkDataSource,
                       String oldPassword,
                       String newPassword,
                       String repeatNewPassword,
                       String token,
                       Resource<String> resource,
                       MutableLiveData<Resource<String>> liveData) {
        this.networkDataSource = networkDataSource;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.repeatNewPassword = repeatNewPassword;
        this.token = token;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        // Nothing is set here; the caller's LiveData only changes when the callback fires.
        networkDataSource.apiService.submitFeedback(oldPassword, newPassword, repeatNewPassword, token, new ChangePasswordCallback(this));
    }
}
