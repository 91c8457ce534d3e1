/*
 * Binds the generic response type to a list of suppliers, giving that response shape a concrete
 * class name.
 */
package me.codeline.toothpick.data.model.supplier;

import java.util.ArrayList;

import me.codeline.toothpick.data.BaseResponse;

public class SuppliersWrapper extends BaseResponse<ArrayList<Supplier>> {
    private static final long serialVersionUID = 4702694280360034857L;

}
