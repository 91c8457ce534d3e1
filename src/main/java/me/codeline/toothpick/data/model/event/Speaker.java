/*
 * A speaker entry inside an Event. getImageUrl returns the WebP image URL unless it is null, in
 * which case it returns the plain one.
 */
package me.codeline.toothpick.data.model.event;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Speaker implements Serializable {
    private static final long serialVersionUID = 2968800840856674493L;

    @SerializedName("speaker_image")
    private String speakerImage;

    @SerializedName("webp_speaker_image")
    private String webpSpeakerImage;

    @SerializedName("speaker_name")
    private String speakerName;

    public String getImageUrl() {
        return webpSpeakerImage == null ? speakerImage : webpSpeakerImage;
    }
}
