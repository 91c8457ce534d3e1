/*
 * Holds form state on top of SearchViewModel: text fields, the chosen role, selected category ids,
 * a list position, and loading and active flags. The setters for the text fields, role and active
 * flag call notifyPropertyChanged with a fixed id. The list setters, the loading flag and the
 * position change without notifying. The base's repository is used to save a chosen user and to
 * submit the profile through signUp, whose LiveData result is handed back to the caller.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.repository.AccountRepository;
import app.result.Resource;
import app.search2.SearchViewModel;

import me.codeline.toothpick.data.model.category.Category;
import me.codeline.toothpick.data.model.role.Role;
import me.codeline.toothpick.data.model.user.User;

public class FilterViewModel extends SearchViewModel {

    private List<Category> categories;
    private List<Role> roles;
    private String minPrice, maxPrice, brand, model, name;
    private Role role;
    private int position;

    private boolean loading, active;

    /**
     * Being a set, adding the same id twice keeps one entry, and removing an absent id does
     * nothing.
     */
    private Set<Integer> selectedIds = new HashSet<>();

    private User user;

    public FilterViewModel(AccountRepository repository) {
        super(repository);
    }

    public List<Category> getCategories() {
        return categories;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public boolean isActive() {
        return active;
    }

    public String getName() {
        return name;
    }

    public Role getRole() {
        return role;
    }

    public List<Role> getRoles() {
        return roles;
    }

    /**
     * Returns the live set rather than a copy, so callers that change it change this model's
     * selection.
     */
    public Set<Integer> getSelectedIds() {
        return selectedIds;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
        // Each notifying setter uses its own fixed id. Fields without a notify call, such as
        // loading, position and the lists, change without any notification.
        notifyPropertyChanged(123);
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
        notifyPropertyChanged(44);
    }

    public void setBrand(String brand) {
        this.brand = brand;
        notifyPropertyChanged(63);
    }

    public void setModel(String model) {
        this.model = model;
        notifyPropertyChanged(92);
    }

    public void setActive(boolean active) {
        this.active = active;
        notifyPropertyChanged(97);
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(57);
    }

    public void setRole(Role role) {
        this.role = role;
        notifyPropertyChanged(148);
    }

    public void setRoles(List<Role> roles) {
        this.roles = roles;
    }

    public void addSelectedId(int selectedId) {
        // The int is boxed, and remove below also boxes, so removal is by value; Set has no
        // remove-by-index.
        this.selectedIds.add(selectedId);
    }

    public void removeSelectedId(int selectedId) {
        this.selectedIds.remove(selectedId);
    }

    public void selectUser(User user){
        // Persists the user through the repository and leaves this model's user field unchanged,
        // unlike setUser.
        getRepository().saveUser(user);
    }

    /**
     * The user the form was filled from.
     */
    public void setUser(User user) {
        this.user = user;
    }

    /**
     * The phone number is kept in the name slot, which the form reads back.
     */
    public void setPhone(String phone) {
        // Going through setName also fires the name field's change notification.
        setName(phone);
    }

    /**
     * Sends the profile (phone number, country code, first and last name, email, role and
     * specialty ids); the server answers with the updated user.
     */
    public LiveData<Resource<User>> updateProfile(String phoneNumber, String countryCode, String firstName,
                                                  String lastName, String email, int roleId,
                                                  ArrayList<Integer> categoryIds) {
        // Passes the arguments straight to the repository's signUp in the same order, and this
        // model keeps none of them.
        return getRepository().signUp(phoneNumber, countryCode, firstName, lastName, email, roleId, categoryIds);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Linear search over roles. Example: for ids [3, 7, 9], id 7 gives 1, while id 5 matches
     * nothing and gives 0, the same as a match in the first slot. roles must be set first, or the
     * loop throws NullPointerException.
     */
    public int indexOfRole(int id){
        int index = 0;
        for (Role role : roles){
            if (role.getId() == id){
                return index;
            }
            index++;
        }
        return 0;
    }
}
