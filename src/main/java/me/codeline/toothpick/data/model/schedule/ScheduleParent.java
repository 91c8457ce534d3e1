/*
 * Groups schedule entries under one category name, read by Gson from the category_name and
 * event_schedules keys. getSchedules returns that list itself, which stays null when the key is
 * absent.
 */
package me.codeline.toothpick.data.model.schedule;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ScheduleParent implements Serializable {

    private static final long serialVersionUID = -3222548610024393837L;

    @SerializedName("category_name")
    private String categoryName;

    @SerializedName("event_schedules")
    private List<Schedule> schedules;

    public String getCategoryName() {
        return categoryName;
    }

    public List<Schedule> getSchedules() {
        return schedules;
    }

}
