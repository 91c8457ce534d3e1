/*
 * A base response specialised to carry a Home payload, with a fixed serial version id.
 */
package me.codeline.toothpick.data.model.home;

import me.codeline.toothpick.data.BaseResponse;

public class HomeWrapper extends BaseResponse<Home> {
    private static final long serialVersionUID = 4127782921718211105L;
}
