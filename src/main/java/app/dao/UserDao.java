/*
 * Declares storage, removal, observation and default-clinic update of the stored user.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import me.codeline.toothpick.data.model.clinic.Clinic;
import me.codeline.toothpick.data.model.user.User;

public interface  UserDao {
    void insert(User user);

    void deleteAll();

    LiveData<User> getUser();
    void updateDefaultClinic(Clinic clinic, int userId);
}
