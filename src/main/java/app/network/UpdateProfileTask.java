package app.network;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import me.codeline.toothpick.data.model.user.User;

import app.result.Resource;

class UpdateProfileTask implements Runnable {

    final NetworkDataSource networkDataSource;
    final String firstName;
    final String lastName;
    final String phoneNumber;
    final String deviceUniqueId;
    final String pushToken;
    /**
     * A primitive int, so this field always has a value; there is no missing-country case at this
     * layer.
     */
    final int countryId;
    /**
     * The same list object the caller passed to NetworkDataSource.updateProfile. It is not copied
     * here, so changes made before run() reach the API call.
     */
    final List<Integer> specialityIds;
    final Resource<User> resource;
    final MutableLiveData<Resource<User>> liveData;

    UpdateProfileTask(NetworkDataSource networkDataSource,
                      String firstName,
                      String lastName,
                      String phoneNumber,
                      String deviceUniqueId,
                      String pushToken,
                      int countryId,
                      List<Integer> specialityIds,
                      Resource<User> resource,
                      MutableLiveData<Resource<User>> liveData) {
        this.networkDataSource = networkDataSource;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
        this.deviceUniqueId = deviceUniqueId;
        this.pushToken = pushToken;
        this.countryId = countryId;
        this.specialityIds = specialityIds;
        this.resource = resource;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        // The argument order must match updateUser's parameter order. Because every one of these
        // String fields has the same type, a swap would still compile.
        networkDataSource.apiService.updateUser(firstName, lastName, phoneNumber, deviceUniqueId, pushToken, countryId, specialityIds, new UpdateProfileCallback(this));
    }
}
