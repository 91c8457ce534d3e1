/*
 * Holds one sort option read from JSON by id and name, plus a local selected flag that data
 * binding observes. Only setSelected notifies observers, so changing the id or name of an option
 * already on screen does not refresh its view.
 */
package me.codeline.toothpick.data.model.sort;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Sort extends BaseObservable implements Serializable {
    private static final long serialVersionUID = 8967585888836973003L;
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    private boolean selected = false;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(154);
    }
}
