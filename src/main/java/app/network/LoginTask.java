package app.network;

import androidx.lifecycle.MutableLiveData;

import me.codeline.toothpick.data.model.login.Login;

import app.result.Resource;

class LoginTask implements Runnable {

    final NetworkDataSource networkDataSource;
    final String email;
    final String password;
    final String token;
    final String client;
    final Resource<Login> resource;
    /**
     * This is the LiveData that NetworkDataSource.login returned. It receives exactly the Resource
     * object that is stored above, once the callback has filled it.
     */
    final MutableLiveData<Resource<Login>> liveData;

    LoginTask(NetworkDataSource networkDataSource,
              String email,
              String password,
              String token,
              String client,
              Resource<Login> resource,
              MutableLiveData<Resource<Login>> liveData) {
        this.networkDataSource = networkDataSource;
        this.email = email;
        this.password = password;
        this.token = token;
        this.client = client;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        networkDataSource.apiService.login(email, password, token, client, new LoginCallback(this));
    }
}
