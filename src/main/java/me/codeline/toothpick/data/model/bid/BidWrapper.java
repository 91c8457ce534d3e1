/*
 * Response type carrying a single Bid as the BaseResponse payload.
 */
package me.codeline.toothpick.data.model.bid;

import me.codeline.toothpick.data.BaseResponse;

public class BidWrapper extends BaseResponse<Bid> {
    private static final long serialVersionUID = 2974646097859444313L;
}
