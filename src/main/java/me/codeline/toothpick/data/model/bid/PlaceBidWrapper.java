/*
 * Response type wrapping PlaceBidData as the BaseResponse payload.
 */
package me.codeline.toothpick.data.model.bid;

import me.codeline.toothpick.data.BaseResponse;

public class PlaceBidWrapper extends BaseResponse<PlaceBidData> {
    private static final long serialVersionUID = -5962134730547125348L;
}
