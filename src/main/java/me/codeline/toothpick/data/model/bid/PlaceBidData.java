/*
 * Payload returned when a bid is placed: a message and the resulting Bid. Only the bid has a
 * getter.
 */
package me.codeline.toothpick.data.model.bid;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlaceBidData implements Serializable {

    private static final long serialVersionUID = 9075589049956670232L;

    @SerializedName("message")
    private String message;

    @SerializedName("bid")
    private Bid bid;

    public Bid getBid() {
        return bid;
    }
}
