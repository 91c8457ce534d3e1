/*
 * Response type whose payload is fixed to Object, so no payment model is bound.
 */
package me.codeline.toothpick.data.model;

import me.codeline.toothpick.data.BaseResponse;

public class PaymentWrapper extends BaseResponse<Object> {
    private static final long serialVersionUID = -933916302510120633L;
}
