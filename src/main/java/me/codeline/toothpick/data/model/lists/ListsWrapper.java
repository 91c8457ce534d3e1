/*
 * Concrete BaseResponse whose type argument is a list of ListItem objects.
 */
package me.codeline.toothpick.data.model.lists;

import me.codeline.toothpick.data.model.lists.ListItem;

import java.util.List;

import me.codeline.toothpick.data.BaseResponse;

public class ListsWrapper extends BaseResponse<List<ListItem>> {
}
