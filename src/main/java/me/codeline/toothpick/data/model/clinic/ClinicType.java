/*
 * A clinic category parsed by Gson (id, name, icon), with a selection flag that data binding can
 * observe. toString returns the name, so anything that calls toString shows the name, or null if
 * it was never set.
 */
package me.codeline.toothpick.data.model.clinic;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClinicType extends BaseObservable implements Serializable {
    private static final long serialVersionUID = 260352003503769810L;

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("icon")
    private String icon;

    //Local Data
    private boolean selected = false;

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // Unlike Clinic.setSelected, this notifies observers on every call, even when the value
        // does not change.
        notifyPropertyChanged(154);
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }
}
