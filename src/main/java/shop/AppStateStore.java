package shop;

import android.os.Bundle;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;
import me.codeline.toothpick.data.viewmodel.SingleEventLiveData;

/**
 * Tracks selected ids keyed by an increasing counter. After each change it publishes a fresh list
 * of the values in insertion order.
 */
public class AppStateStore extends BaseResultViewModel {
    private final MutableLiveData<Void> clearEvent=new SingleEventLiveData<>();
    private final MutableLiveData<Void> closeEvent=new SingleEventLiveData<>();
    private final MutableLiveData<Integer> countEvent=new SingleEventLiveData<>();
    private final MutableLiveData<Integer> selectedIndex=new SingleEventLiveData<>();
    private final MutableLiveData<Pair<Integer, Bundle>> actionEvent=new SingleEventLiveData<>();
    private final MutableLiveData<Boolean> enabled=new SingleEventLiveData<>(false);
    private final MutableLiveData<Boolean> visible=new SingleEventLiveData<>(false);
    private final MutableLiveData<List<String>> selectedItems = new SingleEventLiveData<>();
    private int selectedCount;
    private LinkedHashMap<Integer, String> selectedMap = new LinkedHashMap<>();

    public AppStateStore() {
        selectedItems.setValue(new ArrayList<>());
    }

    private void removeSelection(int index) {
        selectedMap.remove(index);
        // A new list is built on each change so observers never share the map's live view.
        List<String> list = new ArrayList<>(selectedMap.values());
        selectedItems.setValue(list);
    }

    private void addSelection(int index, String id) {
        selectedMap.put(index, id);
        List<String> list = new ArrayList<>(selectedMap.values());
        selectedItems.setValue(list);
    }

    /**
     * Removes the key equal to selectedCount, which is the latest addItem, then decrements. After
     * three adds, removeLast drops key 3 and leaves the count at 2.
     */
    public void removeLast() {
        if (!selectedMap.isEmpty()) {
            removeSelection(selectedCount);
            selectedCount--;
        }
    }

    public MutableLiveData<Void> getCloseEvent() {
        return closeEvent;
    }

    public MutableLiveData<Boolean> getVisible() {
        return visible;
    }

    public MutableLiveData<Boolean> getEnabled() {
        return enabled;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public MutableLiveData<Integer> getSelectedIndex() {
        return selectedIndex;
    }

    public MutableLiveData<Pair<Integer, Bundle>> getActionEvent() {
        return actionEvent;
    }

    public LiveData<List<String>> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Null items are ignored and do not advance the counter. The counter is incremented first, so
     * keys start at 1.
     */
    public void addItem(String item) {
        if (item != null) {
            ++selectedCount;
            addSelection(selectedCount, item);
        }
    }
}
