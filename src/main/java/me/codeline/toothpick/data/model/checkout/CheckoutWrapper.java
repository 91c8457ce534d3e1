/*
 * Response envelope whose payload is a Checkout, typed through BaseResponse's generic argument.
 */
package me.codeline.toothpick.data.model.checkout;

import me.codeline.toothpick.data.BaseResponse;

public class CheckoutWrapper extends BaseResponse<Checkout> {

    private static final long serialVersionUID = -4445333078902937488L;

}
