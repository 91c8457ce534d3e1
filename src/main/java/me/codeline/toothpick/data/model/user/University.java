package me.codeline.toothpick.data.model.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The university a student user belongs to; the profile header shows its avatar.
 */
public class University implements Serializable {

    /**
     * The fixed serialVersionUID keeps serialized instances readable when this class's fields
     * change.
     */
    private static final long serialVersionUID = 2867421259180213594L;

    /**
     * Gson fills this from the "avatar" key and leaves it null when the key is absent.
     */
    @SerializedName("avatar")
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

}
