/*
 * Gson model of an article: each field is filled from the JSON key named in its SerializedName
 * annotation, and the getters expose the description, image, permalink, publication date and title
 * as the raw strings received.
 */
package data.dto;

import com.google.gson.annotations.SerializedName;

public class Article {

    @SerializedName("article_id")
    private String articleId;
    @SerializedName("pub_date")
    private String pubDate;
    @SerializedName("source_id")
    private int sourceId;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("image")
    private String image;
    @SerializedName("content")
    private String content;
    @SerializedName("permalink")
    private String permalink;
    @SerializedName("creator")
    private String creator;

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getPermalink() {
        return permalink;
    }

    public String getPubDate() {
        return pubDate;
    }

    public String getTitle() {
        return title;
    }
}
