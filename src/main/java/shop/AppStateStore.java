/*
 * Keeps a numbered list of strings and a set of one-shot UI events that a host and its flow
 * screens share. addItem and removeLast treat selectedCount as the top of a stack: entries in
 * selectedMap are keyed 1 to selectedCount. Each change publishes a fresh copy of the map's values
 * to selectedItems. Many getters return the same LiveData under other names, so a write through
 * one alias reaches observers of every alias.
 */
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

public class AppStateStore extends BaseResultViewModel {
    /**
     * SingleEventLiveData backs every field, so observers get each event once rather than a
     * replay.
     */
    private final MutableLiveData<Void> clearEvent=new SingleEventLiveData<>();
    private final MutableLiveData<Void> closeEvent=new SingleEventLiveData<>();
    private final MutableLiveData<Integer> countEvent=new SingleEventLiveData<>();
    private final MutableLiveData<Integer> selectedIndex=new SingleEventLiveData<>();
    private final MutableLiveData<Pair<Integer, Bundle>> actionEvent=new SingleEventLiveData<>();
    /**
     * enabled and visible start false until a screen sets them.
     */
    private final MutableLiveData<Boolean> enabled=new SingleEventLiveData<>(false);
    private final MutableLiveData<Boolean> visible=new SingleEventLiveData<>(false);
    private final MutableLiveData<List<String>> selectedItems = new SingleEventLiveData<>();
    /**
     * Equals the highest key in selectedMap while only addItem and removeLast change it.
     */
    private int selectedCount;
    /**
     * LinkedHashMap keeps insertion order, so the published list runs from the oldest entry to the
     * newest.
     */
    private LinkedHashMap<Integer, String> selectedMap = new LinkedHashMap<>();

    public AppStateStore() {
        // Observers see an empty list before the first add.
        selectedItems.setValue(new ArrayList<>());
    }

    private void removeSelection(int index) {
        selectedMap.remove(index);
        // Copying the values gives observers a snapshot that later map changes do not alter.
        List<String> list = new ArrayList<>(selectedMap.values());
        selectedItems.setValue(list);
    }

    private void addSelection(int index, String id) {
        selectedMap.put(index, id);
        List<String> list = new ArrayList<>(selectedMap.values());
        selectedItems.setValue(list);
    }

    public void removeLast() {
        if (!selectedMap.isEmpty()) {
            // Removes the key equal to selectedCount and then decrements it. After addItem("A")
            // and addItem("B") the map is {1:A, 2:B}; this call drops 2, so the count is 1 and the
            // list is [A].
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
     * The screens name these values after what they use them for: the counter is the depth of
     * the title stack (how many flow screens are open over a tab), "enabled" asks the host to pass
     * back presses to the open flow, "visible" says an overlay (filter sheet, payment page) is
     * shown, the close event asks the host to go back, and the count and action events ask it to
     * finish with a destination.
     */
    public int getCartCount() {
        return selectedCount;
    }

    public LiveData<List<String>> getTitles() {
        return selectedItems;
    }

    /**
     * Both back-press getters return enabled.
     */
    public MutableLiveData<Boolean> getBackPressState() {
        return enabled;
    }

    public MutableLiveData<Boolean> getBackPressEvent() {
        return enabled;
    }

    /**
     * These four getters all return visible.
     */
    public MutableLiveData<Boolean> getWalletPromptState() {
        return visible;
    }

    public MutableLiveData<Boolean> getVisibleState() {
        return visible;
    }

    public MutableLiveData<Boolean> getBusyState() {
        return visible;
    }

    public MutableLiveData<Boolean> getWebViewShown() {
        return visible;
    }

    /**
     * Both back getters return closeEvent.
     */
    public MutableLiveData<Void> getBackRequest() {
        return closeEvent;
    }

    public MutableLiveData<Void> getBackPressed() {
        return closeEvent;
    }

    public MutableLiveData<Integer> getFinishToShop() {
        return countEvent;
    }

    public MutableLiveData<Pair<Integer, Bundle>> getFinishWithResult() {
        return actionEvent;
    }

    public void addItem(String item) {
        // A null item is ignored and leaves the count unchanged.
        if (item != null) {
            // Incrementing first makes the first item's key 1, the same value removeLast later
            // removes.
            ++selectedCount;
            addSelection(selectedCount, item);
        }
    }
}
