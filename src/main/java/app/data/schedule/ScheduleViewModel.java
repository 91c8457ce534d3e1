/*
 * Holds a schedule map from day keys to arrays of slot strings, plus two arrays derived from it.
 * loadDayKeys and allocateLabels size their arrays from the map as it is when they are called, so
 * callers run them after setSchedule. Later changes to the map do not reach the arrays.
 */
package app.data.schedule;

import java.util.LinkedHashMap;

import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;

public class ScheduleViewModel extends BaseResultViewModel {

    private String[] dayLabels;

    public String[] getDayLabels() {
        return dayLabels;
    }

    public String[] getDayKeys() {
        return dayKeys;
    }

    private String[] dayKeys;

    public LinkedHashMap<String, String[]> getSchedule() {
        return schedule;
    }

    /**
     * Starts empty, so both derived arrays have length zero until setSchedule supplies real data.
     */
    private LinkedHashMap<String, String[]> schedule = new LinkedHashMap<>();

    public void allocateLabels(){
        dayLabels = new String[schedule.size()];
    }

    public void loadDayKeys() {
        dayKeys = schedule.keySet().toArray(new String[schedule.size()]);
    }

    public void setSchedule(LinkedHashMap<String, String[]> schedule) {
        this.schedule = schedule;
    }


}
