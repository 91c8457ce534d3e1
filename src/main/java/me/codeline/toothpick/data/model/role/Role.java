/*
 * Holds a user role as parsed by Gson from the keys in @SerializedName. Plain getters and setters
 * let every field also be set or changed in code after parsing.
 */
package me.codeline.toothpick.data.model.role;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Role implements Serializable {

    private static final long serialVersionUID = -9217213514919483191L;

    @SerializedName("discount")
    private int discount;

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("permission_level")
    private int permissionLevel;

    @SerializedName("show_in_app")
    private boolean showInApp;

    public int getDiscount() {
        return discount;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPermissionLevel() {
        return permissionLevel;
    }

    public boolean isShowInApp() {
        return showInApp;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPermissionLevel(int permissionLevel) {
        this.permissionLevel = permissionLevel;
    }

    public void setShowInApp(boolean showInApp) {
        this.showInApp = showInApp;
    }

    /**
     * Returns the role name, so a Role prints as its name wherever toString is used. It returns
     * null when no name was parsed or set.
     */
    @Override
    public String toString() {
        return getName();
    }

}
