/*
 * Response type for a list of sources, fixing the BaseResponse payload to ArrayList of Category2.
 */
package me.codeline.toothpick.data.model.article;

import data.dto.Category2;

import java.util.ArrayList;

import me.codeline.toothpick.data.BaseResponse;

public class SourcesWrapper extends BaseResponse<ArrayList<Category2>> {
     private static final long serialVersionUID = 1509018612696265988L;
}
