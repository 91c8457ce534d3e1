/*
 * Response envelope whose payload is a list of Category objects, typed through BaseResponse's
 * generic argument.
 */
package me.codeline.toothpick.data.model.category;

import java.util.ArrayList;

import me.codeline.toothpick.data.BaseResponse;

public class CategoriesWrapper extends BaseResponse<ArrayList<Category>> {
    private static final long serialVersionUID = 2324304588148002890L;
}
