/*
 * A selectable option with an id and a name, parsed by Gson and observable, so bound views can
 * react when setSelected changes the flag.
 */
package me.codeline.toothpick.data.model.filter;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Filter extends BaseObservable implements Serializable {
    private static final long serialVersionUID = -2731157004846308932L;

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    private boolean selected = false;

    public int getId()
    {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected()
    {
        return selected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
        // Notifies observers on every call, even when the value does not change.
        notifyPropertyChanged(154);
    }
}
