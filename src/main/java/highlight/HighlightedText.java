package highlight;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of a search hit's name highlights: the words of the query that matched it.
 */
public class HighlightedText implements Serializable {

    @SerializedName("matchedWords")
    private ArrayList<String> values;

    /**
     * Never null: a hit without matchedWords gets a fresh empty list, which is not stored.
     */
    public ArrayList<String> getValues() {
        return values == null ? new ArrayList<>() : values;
    }

}
