/*
 * Gives Gson a concrete BaseResponse type whose payload is a single Payment.
 */
package me.codeline.toothpick.data.model.bnpl;

import me.codeline.toothpick.data.BaseResponse;

public class PaymentWrapper extends BaseResponse<Payment> {
    private static final long serialVersionUID = -933916302510120633L;
}
