package app.viewmodel;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.repository.AccountRepository;
import app.repository.ClinicRepository;
import app.result.Resource;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.clinic.Clinic;
import me.codeline.toothpick.data.model.clinic.ClinicType;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;

/**
 * The clinic form: the clinic being added or edited, its text fields (two-way bound), its type,
 * and saving or deleting it. The form's fields are seeded from the clinic and sent on save; the
 * clinic keeps the location picked on the map.
 */
public class ClinicViewModel extends BaseResultViewModel {

    private final AccountRepository accountRepository;
    private final ClinicRepository repository;
    private Clinic clinic;
    /**
     * The request the screen was opened with (213 sign-up, 227 checkout, 222 edit).
     */
    private int source = -1;
    private List<ClinicType> clinicTypes;
    /**
     * Stays -1 until setClinic or selectType gives a type, and is sent as is on save.
     */
    private int selectedTypeId = -1;
    private boolean loading;
    private String name;
    private String area;
    private String city;
    private String address;
    private String instructions;

    public ClinicViewModel(AccountRepository accountRepository, ClinicRepository repository) {
        this.accountRepository = accountRepository;
        this.repository = repository;
    }

    public Clinic getClinic() {
        return clinic;
    }

    /**
     * Takes the clinic and refills the form from it.
     */
    public void setClinic(Clinic clinic) {
        this.clinic = clinic;
        // clinic must not be null. The form keeps its own copies of the fields, so form edits
        // leave the clinic unchanged until it is saved.
        this.name = clinic.getName();
        this.area = clinic.getArea();
        this.city = clinic.getCity();
        this.address = clinic.getAddress();
        this.instructions = clinic.getInstructions();
        this.selectedTypeId = clinic.getClinicTypeId();
        // One notification after all fields are set, so bound views never see a half-filled form.
        notifyPropertyChanged(0);
    }

    public int getClinicId() {
        // getClinicId and getClinicName need setClinic first. getClinic and getTitleResId allow a
        // null clinic.
        return clinic.getId();
    }

    public String getClinicName() {
        return clinic.getName();
    }

    /**
     * Stores the request the screen was opened with, which getSource reads back.
     */
    public void setInitialTypeId(int source) {
        this.source = source;
    }

    public int getSource() {
        return source;
    }

    /**
     * The clinic types stored with the account.
     */
    public LiveData<List<ClinicType>> getClinicTypes() {
        return accountRepository.getClinicTypes();
    }

    public void setClinicTypes(List<ClinicType> clinicTypes) {
        this.clinicTypes = clinicTypes;
    }

    /**
     * The position of the type with this id in the types set by setClinicTypes, or 0 when it is
     * not among them.
     */
    public int findTypeIndex(int typeId) {
        // Types that are not yet set and an unknown id both give 0, the first entry.
        if (clinicTypes != null) {
            for (int i = 0; i < clinicTypes.size(); i++) {
                if (clinicTypes.get(i).getId() == typeId) {
                    return i;
                }
            }
        }
        return 0;
    }

    public int getSelectedTypeId() {
        return selectedTypeId;
    }

    public void selectType(int typeId) {
        this.selectedTypeId = typeId;
    }

    /**
     * Adds the clinic, or updates it when it already has an id.
     */
    public LiveData<Resource<Clinic>> saveClinic() {
        // Id, country and coordinates come from the clinic, not the form, so the map pick must be
        // stored on the clinic before saving.
        return repository.createClinic(clinic.getId(), name, address, clinic.getCountry(), area, city,
                instructions, selectedTypeId, clinic.getLat(), clinic.getLng());
    }

    public LiveData<Resource<String>> deleteClinic(int clinicId) {
        return repository.getClinicMessage(clinicId);
    }

    public int getTitleResId() {
        // No clinic, or an id of 0 or less, counts as a new clinic.
        return clinic != null && clinic.getId() > 0 ? R.string.edit_clinic : R.string.add_clinic;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(97);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(1);
    }

    /**
     * The area field.
     */
    public String getEmail() {
        return area;
    }

    public void setEmail(String area) {
        this.area = area;
        notifyPropertyChanged(2);
    }

    /**
     * The city field.
     */
    public String getPhone() {
        return city;
    }

    public void setPhone(String city) {
        this.city = city;
        notifyPropertyChanged(9);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(36);
    }

    /**
     * The additional address (delivery instructions) field.
     */
    public String getCity() {
        return instructions;
    }

    public void setCity(String instructions) {
        this.instructions = instructions;
        notifyPropertyChanged(38);
    }
}
