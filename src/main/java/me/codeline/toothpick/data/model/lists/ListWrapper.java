/*
 * Concrete BaseResponse whose type argument is a single ListItem.
 */
package me.codeline.toothpick.data.model.lists;

import me.codeline.toothpick.data.model.lists.ListItem;

import me.codeline.toothpick.data.BaseResponse;

public class ListWrapper extends BaseResponse<ListItem> {
}
