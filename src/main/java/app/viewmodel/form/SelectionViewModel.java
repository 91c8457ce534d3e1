/*
 * Holds the form state for creating a user list: two option lists whose items carry their own
 * selected flags, two display indexes, search text and an optional existing list. loadResults
 * sends three things to createUserList: the existing list's id, the text, and the id of the
 * selected item in each option list. Both option lists must be set through their setters before
 * reset, isValid, loadResults, the selected-id methods or the selectById methods run, because each
 * of these iterates the lists. Setting an index never marks an item selected.
 */
package app.viewmodel.form;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Iterator;

import me.codeline.toothpick.data.model.lists.ColorItem;
import me.codeline.toothpick.data.model.lists.ListItem;
import me.codeline.toothpick.data.model.lists.TypeItem;
import app.repository.ListRepository;
import app.result.Resource;
import app.util.ValidationUtils;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;

public class SelectionViewModel extends BaseResultViewModel {
    private ListRepository repository;
    private int firstIndex = 0;
    private int secondIndex = 0;

    private ListItem selectedOption;
    private ArrayList<ColorItem> firstOptions;
    private ArrayList<TypeItem> secondOptions;
    private String searchText;
    private boolean loading = false;
    private boolean ready = false;

    public SelectionViewModel(ListRepository repository) {
        this.repository = repository;
    }

    /**
     * Requires both option lists to be set; a null list throws here.
     */
    private void clearSelections() {
        // Clear selection from all lists.
        for (ColorItem item : firstOptions) {
            item.setSelected(false);
        }
        for (TypeItem item : secondOptions) {
            item.setSelected(false);
        }
    }

    public void setFirstOptions(ArrayList<ColorItem> items) {
        this.firstOptions = items;
    }

    public void setSecondOptions(ArrayList<TypeItem> items) {
        this.secondOptions = items;
    }

    public LiveData<Resource<ListItem>> loadResults() {
        if (repository != null) {
            // -1 stands for no existing list chosen.
            int listId = selectedOption != null ? selectedOption.getId() : -1;
            return repository.createUserList(listId, searchText, getFirstSelectedId(), getSecondSelectedId(), null);
        } else {
            return new MutableLiveData<>();
        }
    }

    /**
     * Scans the whole list, so when several items are selected the last one wins. With ids 3 and 7
     * both selected, the result is 7. When nothing is selected, the result is -1.
     */
    public int getFirstSelectedId() {
        int itemId = -1;
        for (ColorItem item : firstOptions) {
            if (item.isSelected()) {
                itemId = item.getId();
            }
        }
        return itemId;
    }

    public int getFirstIndex() {
        return firstIndex;
    }

    public String getSearchText() {
        return searchText;
    }

    /**
     * Returns the position of the first item with the given id and records it as firstIndex. With
     * ids [5, 8, 9] and id 8, the result is 1. When no item matches, the result is -1 and the
     * index is left unchanged.
     */
    public int selectFirstById(int id) {
        Iterator iterator = getFirstOptions().iterator();
        for (int i = 0; iterator.hasNext(); i++) {
            Object ob = iterator.next();
            if (((ColorItem) ob).getId() == id) {
                setFirstIndex(i);
                return i;
            }
        }
        return -1;
    }

    /**
     * Works like selectFirstById, but on the second list and secondIndex.
     */
    public int selectSecondById(int id) {
        Iterator iterator = getSecondOptions().iterator();
        for (int i = 0; iterator.hasNext(); i++) {
            Object ob = iterator.next();
            if (((TypeItem) ob).getId() == id) {
                setSecondIndex(i);
                return i;
            }
        }
        return -1;
    }

    public int getSecondSelectedId() {
        int itemId = -1;
        for (TypeItem item : secondOptions) {
            if (item.isSelected()) {
                itemId = item.getId();
            }
        }
        return itemId;
    }

    public int getSecondIndex() {
        return secondIndex;
    }

    public ListItem getSelectedOption() {
        return selectedOption;
    }

    public ArrayList<ColorItem> getFirstOptions() {
        return firstOptions;
    }

    public ArrayList<TypeItem> getSecondOptions() {
        return secondOptions;
    }

    /**
     * Selection comes from the items' selected flags, not from the indexes. The form is valid only
     * when the text is not blank and each list has a selected item.
     */
    public boolean isValid() {
        return !ValidationUtils.isBlank(searchText)
                && getSecondSelectedId() != -1 && getFirstSelectedId() != -1;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Resets the indexes and the selected flags, but leaves searchText and selectedOption
     * unchanged.
     */
    public void reset() {
        firstIndex = 0;
        secondIndex = 0;
        clearSelections();
    }

    public void setFirstIndex(int index) {
        this.firstIndex = index;
        // The second id is the same one that setSearchText and setSecondIndex raise, so a change
        // to any of the three notifies it.
        notifyPropertyChanged(42);
        notifyPropertyChanged(21);
    }

    public void setSearchText(String text) {
        this.searchText = text;
        notifyPropertyChanged(95);
        notifyPropertyChanged(21);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(97);
    }

    public void setSecondIndex(int index) {
        this.secondIndex = index;
        notifyPropertyChanged(182);
        notifyPropertyChanged(21);
    }

    /**
     * A non-null option also copies its name into the search text, which fires that setter's
     * notifications. A null option leaves the text as it was.
     */
    public void setSelectedOption(ListItem selectedOption) {
        this.selectedOption = selectedOption;
        if (selectedOption != null) {
            setSearchText(selectedOption.getName());
        }
    }
}
