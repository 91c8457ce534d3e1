/*
 * BaseResponse whose payload is a Login, with an explicit serialVersionUID.
 */
package me.codeline.toothpick.data.model.login;

import me.codeline.toothpick.data.BaseResponse;

public class LoginWrapper extends BaseResponse<Login> {
    private static final long serialVersionUID = -7573621108227315454L;
}
