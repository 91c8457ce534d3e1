/*
 * Base for Gson-mapped list entries carrying an id, a title and a position; getTitle returns an
 * empty string in place of null.
 */
package home.ads;

import com.google.gson.annotations.SerializedName;

public abstract class BaseListItem {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("position")
    private int position;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }
}
