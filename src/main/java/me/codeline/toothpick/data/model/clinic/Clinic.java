/*
 * Holds one clinic parsed by Gson from the JSON keys in its annotations, and extends
 * BaseObservable so data-binding layouts can observe it. Most members are plain getters and
 * setters over those fields. getAddressString builds one display line from the address, area and
 * city. The selected flag is changed only through setSelected, which can optionally fire a binding
 * change notification.
 */
package me.codeline.toothpick.data.model.clinic;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Clinic extends BaseObservable implements Serializable {
    /**
     * Fixed so the serialized form stays readable while the fields stay compatible, instead of the
     * JVM deriving a new id from the class shape.
     */
    private static final long serialVersionUID = 312016150293530983L;

    @SerializedName("address")
    private String address;

    @SerializedName("area")
    private String area;

    @SerializedName("city")
    private String city;

    @SerializedName("clinic_type_id")
    private int clinicTypeId;

    @SerializedName("country")
    private String country;

    @SerializedName("created_at")
    private String createdAt;

    /**
     * The JSON key is "default", which is a Java keyword, so the annotation maps it to a
     * differently named field.
     */
    @SerializedName("default")
    private boolean isDefault;

    /**
     * Typed as Object so any JSON value for deleted_at parses without a type mismatch, whether it
     * is null, a string or something else.
     */
    @SerializedName("deleted_at")
    private Object deletedAt;

    @SerializedName("id")
    private int id;

    @SerializedName("instructions")
    private String instructions;

    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    @SerializedName("name")
    private String name;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("phone")
    private String phone;

    @SerializedName("website")
    private String website;

    private boolean selected;

    public String getAddress() {
        return address;
    }

    /**
     * Address, area and city, the ones present, joined by commas.
     */
    public String getAddressString() {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{address, area, city}) {
            // Null, empty and blank parts are skipped, and the separator is added only once text
            // already exists, so no leading or doubled commas appear. For example, address " A ",
            // area null and city "B" give "A, B", and all three missing give "".
            if (part != null && !part.trim().isEmpty()) {
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(part.trim());
            }
        }
        return text.toString();
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public int getClinicTypeId() {
        return clinicTypeId;
    }

    /**
     * Returns the same field as getClinicTypeId.
     */
    public int getTypeId() {
        return clinicTypeId;
    }

    public String getWebsite() {
        return website;
    }

    public boolean hasPhone() {
        // Only null and "" count as having no phone; a blank value such as " " returns true,
        // unlike the trimmed check in getAddressString.
        return phone != null && !phone.isEmpty();
    }

    public String getCountry() {
        return country;
    }

    public int getId() {
        return id;
    }

    public String getInstructions() {
        return instructions;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClinicTypeId(int clinicTypeId) {
        this.clinicTypeId = clinicTypeId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setSelected(boolean selected, boolean notify) {
        this.selected = selected;
        // When notify is false only the field changes, and bound views are not told until some
        // other notification refreshes them.
        if (notify)
            notifyPropertyChanged(154);
    }
}
