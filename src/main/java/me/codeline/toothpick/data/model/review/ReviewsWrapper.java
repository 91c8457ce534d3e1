/*
 * Response type whose BaseResponse payload is a list of reviews rather than one.
 */
package me.codeline.toothpick.data.model.review;

import java.util.ArrayList;

import me.codeline.toothpick.data.BaseResponse;

public class ReviewsWrapper extends BaseResponse<ArrayList<Review>> {
    private static final long serialVersionUID = 1709014830968382755L;
}
