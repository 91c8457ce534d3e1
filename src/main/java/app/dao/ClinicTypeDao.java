package app.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import me.codeline.toothpick.data.model.clinic.ClinicType;

/**
 * The clinic types offered when a clinic is added; stored in the clinic table.
 */
public interface ClinicTypeDao {

    /**
     * Rows with an id already stored replace the existing ones.
     */
    void insert(List<ClinicType> clinicTypes);

    /**
     * Every stored clinic type, read again whenever the clinic table changes.
     */
    LiveData<List<ClinicType>> getAll();
}
