/*
 * Gson target for a response whose payload is a single Order, built on the shared BaseResponse
 * envelope.
 */
package me.codeline.toothpick.data.model.order;

import me.codeline.toothpick.data.BaseResponse;

public class OrderWrapper extends BaseResponse<Order> {

    private static final long serialVersionUID = -933916302510120633L;
}
