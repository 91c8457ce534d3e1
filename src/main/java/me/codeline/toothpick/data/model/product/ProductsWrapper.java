/*
 * Binds BaseResponse to an ArrayList of Product, for responses carrying a product list.
 */
package me.codeline.toothpick.data.model.product;

import java.util.ArrayList;

import me.codeline.toothpick.data.BaseResponse;

public class ProductsWrapper extends BaseResponse<ArrayList<Product>> {

    private static final long serialVersionUID = 3899939917366950257L;

}
