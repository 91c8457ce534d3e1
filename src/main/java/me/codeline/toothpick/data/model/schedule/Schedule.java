/*
 * Holds one event schedule entry parsed by Gson. It exposes a narrow view for display: the title,
 * the time, the speaker as status text, and an icon URL chosen from two image fields.
 */
package me.codeline.toothpick.data.model.schedule;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Schedule implements Serializable {

    private static final long serialVersionUID = -3222548610024393837L;

    @SerializedName("category")
    private String category;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("description")
    private String description;

    @SerializedName("event_id")
    private int eventId;

    @SerializedName("id")
    private int id;

    @SerializedName("speaker")
    private String speaker;

    @SerializedName("speaker_image")
    private String speakerImage;

    @SerializedName("sub_category")
    private String subCategory;

    /**
     * time is kept as the raw string from the response, and nothing here parses or orders it.
     */
    @SerializedName("time")
    private String time;

    @SerializedName("title")
    private String title;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("webp_speaker_image")
    private String webpSpeakerImage;

    /**
     * The speaker, shown on the row's status line.
     */
    public String getStatus() {
        return speaker;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Prefers the webp speaker image and falls back to the plain speaker image only when the webp
     * value is null. When both are null, the result is null.
     */
    public String getIconUrl() {
        return webpSpeakerImage == null ? speakerImage : webpSpeakerImage;
    }
}
