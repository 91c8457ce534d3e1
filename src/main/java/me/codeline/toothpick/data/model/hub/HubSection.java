/*
 * Observable entry for one hub tile: its kind, title and image resource are fixed at construction,
 * while the notification count can be changed later.
 */
package me.codeline.toothpick.data.model.hub;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class HubSection extends BaseObservable implements Serializable {
    private HubType hubType;
    private String title;
    private int imageResource;
    /**
     * Not set by the constructor, so it starts at 0 until setNotificationCount is called.
     */
    private int notificationCount;

    public HubSection(HubType hubType, String title, int imageResource) {
        this.hubType = hubType;
        this.title = title;
        this.imageResource = imageResource;
    }

    public String getTitle() {
        return title;
    }

    public HubType getHubType() {
        return hubType;
    }

    public int getImageResource() {
        return imageResource;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    /**
     * Kinds of hub tile; ordinal() values follow declaration order, so reordering the constants
     * changes them.
     */
    public enum HubType {
        PROFILE,
        CLINICS,
        FAVORITE,
        FRESH_CHAT,
        REQUESTED_PRODUCT,
        SHARE_APP,
        SETTINGS,
        PROMO_CODE,
        NOTIFICATION,
        TICKET
    }
}
