/*
 * Binds the generic response type to a single user.
 */
package me.codeline.toothpick.data.model.user;

import me.codeline.toothpick.data.BaseResponse;

public class UserWrapper extends BaseResponse<User> {

    private static final long serialVersionUID = 5254054535402017080L;
}
