/*
 * Response type whose BaseResponse payload is a single review.
 */
package me.codeline.toothpick.data.model.review;

import me.codeline.toothpick.data.BaseResponse;

public class ReviewWrapper extends BaseResponse<Review> {
    private static final long serialVersionUID = -2667850536838627068L;
}
