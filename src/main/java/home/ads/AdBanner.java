/*
 * Gson-mapped ad entry holding an image set and a filter; getHolderClass reports AdsHolder as the
 * holder that displays it.
 */
package home.ads;

import com.google.gson.annotations.SerializedName;

import me.codeline.toothpick.data.model.home.Filter;
import me.codeline.toothpick.ui.home.holder.AdsHolder;

public class AdBanner implements HolderTyped {
    @SerializedName("ad_dimension")
    private String adDimension;
    @SerializedName("image")
    private ImageUrls image;
    @SerializedName("filter")
    private Filter filter;

    public Filter getFilter() {
        return filter;
    }

    public ImageUrls getImage() {
        return image;
    }

    @Override
    public Class getHolderClass() {
        return AdsHolder.class;
    }
}
