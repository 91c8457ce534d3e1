/*
 * BaseResponse whose payload maps each string key to a list of UserListProduct rows.
 */
package me.codeline.toothpick.data.model.lists;

import java.util.ArrayList;
import java.util.HashMap;

import me.codeline.toothpick.data.BaseResponse;

public class UserListProductWrapper  extends BaseResponse<HashMap<String, ArrayList<UserListProduct>>> {
}
