/*
 * Response envelope whose payload, through BaseResponse's type argument, is a CartData.
 */
package me.codeline.toothpick.data.model.cart;

import me.codeline.toothpick.data.BaseResponse;

public class CartWrapper extends BaseResponse<CartData> {

    private static final long serialVersionUID = 4127782921718211105L;

}
