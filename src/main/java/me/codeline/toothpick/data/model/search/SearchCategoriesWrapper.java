/*
 * Response type whose BaseResponse payload is a list of search categories.
 */
package me.codeline.toothpick.data.model.search;

import java.util.ArrayList;

import me.codeline.toothpick.data.BaseResponse;

public class SearchCategoriesWrapper extends BaseResponse<ArrayList<SearchCategory>> {
    private static final long serialVersionUID = -8917821887095428215L;
}
