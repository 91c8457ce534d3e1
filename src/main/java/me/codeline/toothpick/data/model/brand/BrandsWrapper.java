/*
 * Gives Gson a concrete BaseResponse type whose payload is an ArrayList of Brand, so a brand list
 * response can be read.
 */
package me.codeline.toothpick.data.model.brand;

import java.util.ArrayList;

import me.codeline.toothpick.data.BaseResponse;
import me.codeline.toothpick.data.model.product.Brand;

public class BrandsWrapper extends BaseResponse<ArrayList<Brand>> {
    private static final long serialVersionUID = 4702694280360034857L;
}
