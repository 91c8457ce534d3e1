/*
 * Response type carrying a list of bids as the BaseResponse payload.
 */
package me.codeline.toothpick.data.model.bid;

import java.util.ArrayList;

import me.codeline.toothpick.data.BaseResponse;

public class BidsWrapper extends BaseResponse<ArrayList<Bid>> {
     private static final long serialVersionUID = -566190391062498691L;
}
