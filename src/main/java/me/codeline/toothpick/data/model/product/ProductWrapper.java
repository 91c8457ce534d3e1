/*
 * Binds BaseResponse to a single Product, for responses carrying one product.
 */
package me.codeline.toothpick.data.model.product;

import me.codeline.toothpick.data.BaseResponse;

public class ProductWrapper extends BaseResponse<Product> {
    private static final long serialVersionUID = 3899939917366950257L;
}
