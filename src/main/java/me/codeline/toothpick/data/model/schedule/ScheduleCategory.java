/*
 * Has no @SerializedName keys and is created through its constructor with a name and an initial
 * selection. Afterwards only the selected flag can change.
 */
package me.codeline.toothpick.data.model.schedule;

import java.io.Serializable;

public class ScheduleCategory implements Serializable {

    private static final long serialVersionUID = 5945460951997467404L;

    private String name;
    private boolean selected;

    public ScheduleCategory(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
