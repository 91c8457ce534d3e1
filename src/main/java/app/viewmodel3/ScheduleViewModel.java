/*
 * Loads schedule groups for an id from an EventRepository, page by page, and republishes each
 * successful list in scheduleLiveData. Each load swaps in a new source and attaches one shared
 * observeForever observer. That observer posts the result state and detaches after the first
 * success or error. toCategories turns a received list into categories and fills scheduleMap with
 * each category's schedules, keyed by name.
 */
package app.viewmodel3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.api.payload.ResultObserver;
import app.result.Resource;
import app.repository.EventRepository;

import me.codeline.toothpick.data.model.schedule.Schedule;
import me.codeline.toothpick.data.model.schedule.ScheduleCategory;
import me.codeline.toothpick.data.model.schedule.ScheduleParent;
import me.codeline.toothpick.data.viewmodel.PagedViewModel;

public class ScheduleViewModel extends PagedViewModel {

    /**
     * Stays -1 until setSelectedIndex is called.
     */
    private int selectedIndex = -1;
    private int id;
    private LiveData<Resource<List<ScheduleParent>>> scheduleSource;
    private EventRepository repository;
    private MutableLiveData<List<ScheduleParent>> scheduleLiveData = new MutableLiveData<>();
    /**
     * LinkedHashMap keeps names in the order toCategories inserted them. A repeated name replaces
     * the earlier schedules but keeps its first slot.
     */
    private Map<String, List<Schedule>> scheduleMap = new LinkedHashMap<>();

    public ScheduleViewModel(int id, EventRepository repository) {
        this.id = id;
        this.repository = repository;
        loadSchedules();
    }

    private LiveData<Resource<List<ScheduleParent>>> loadSchedules() {
        if (repository != null) {
            postResult(true, null);
            if (scheduleSource != null) {
                removeScheduleObserver();
            }
            // The current id is read here, so an id set with setId takes effect only on the next
            // load.
            scheduleSource = repository.getSchedules(getPage(), id);
            observeSchedules();
            return scheduleSource;
        }

        return new MutableLiveData<>();
    }

    private void observeSchedules() {
        scheduleSource.observeForever(scheduleObserver);
    }

    private ResultObserver<List<ScheduleParent>> scheduleObserver = new ResultObserver<List<ScheduleParent>>() {
        @Override
        public void onError(Exception e) {
            postResult(false, e);
            removeScheduleObserver();
        }

        @Override
        public void onSuccess(List<ScheduleParent> data) {
            postResult(false, null);
            scheduleLiveData.postValue(data);
            removeScheduleObserver();
        }
    };

    private void removeScheduleObserver() {
        scheduleSource.removeObserver(scheduleObserver);
    }

    /**
     * Changing the id does not reload; refreshSchedules fetches data for the new id.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public MutableLiveData<List<ScheduleParent>> getScheduleLiveData() {
        return scheduleLiveData;
    }

    public Map<String, List<Schedule>> getScheduleMap() {
        return scheduleMap;
    }

    public ArrayList<ScheduleCategory> toCategories(List<ScheduleParent> scheduleParents) {
        ArrayList<ScheduleCategory> scheduleCategories = new ArrayList<>();
        int i = 0;
        for (ScheduleParent scheduleParent : scheduleParents) {
            // The first category is built with true and the rest with false, so three parents give
            // true, false, false. An empty list yields no categories and leaves scheduleMap
            // unchanged.
            if (i == 0) {
                scheduleCategories.add(new ScheduleCategory(scheduleParent.getCategoryName(), true));
            } else {
                scheduleCategories.add(new ScheduleCategory(scheduleParent.getCategoryName(), false));
            }

            // The map is not cleared first, so names from earlier calls remain alongside the new
            // ones.
            scheduleMap.put(scheduleParent.getCategoryName(), scheduleParent.getSchedules());
            i++;
        }

        return scheduleCategories;
    }

    public void refreshSchedules() {
        // reset() runs before loadSchedules reads getPage().
        reset();
        scheduleSource = loadSchedules();
        observeSchedules();
    }
}
