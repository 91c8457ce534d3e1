package me.codeline.toothpick.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of the device registration (api/v1/user/device): {"data": {"version": {"update_required":
 * bool}}}, which says whether this app version is too old to go on.
 */
public class UpdateWrapper extends BaseResponse<UpdateWrapper.Update> {

    /**
     * The version check, or null when the answer has no data.
     */
    public Version getVersion() {
        // Null data gives null instead of throwing; callers must still check the result.
        return getData() == null ? null : getData().getVersion();
    }

    public static class Update implements Serializable {

        private static final long serialVersionUID = 1L;

        @SerializedName("version")
        private Version version;

        public Version getVersion() {
            return version;
        }
    }

    public static class Version implements Serializable {

        private static final long serialVersionUID = 1L;

        @SerializedName("update_required")
        private boolean updateRequired;

        public boolean isUpdateRequired() {
            return updateRequired;
        }
    }
}
