package app.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import me.codeline.toothpick.data.model.role.Role;

/**
 * Read and bulk-write access to the stored user roles.
 */
public interface RoleDao {

    /**
     * Rows with an id already stored replace the existing ones.
     */
    void insert(List<Role> roles);

    /**
     * The roles come as LiveData, so a caller observes them rather than reading them at once.
     */
    LiveData<List<Role>> getAll();
}
