/*
 * Binds BaseResponse to an ArrayList of RequestedProduct, for responses listing requested
 * products.
 */
package me.codeline.toothpick.data.model.product;

import java.util.ArrayList;

import me.codeline.toothpick.data.BaseResponse;

public class RequestedProductsWrapper extends BaseResponse<ArrayList<RequestedProduct>> {
    private static final long serialVersionUID = -5153415070190453612L;
}
