/*
 * Binds the generic response type to a list of suborders, giving that response shape a concrete
 * class name.
 */
package me.codeline.toothpick.data.model.suborder;

import java.util.ArrayList;

import me.codeline.toothpick.data.BaseResponse;

public class SubordersWrapper extends BaseResponse<ArrayList<Suborder>> {
    private static final long serialVersionUID = 7630403355884798999L;
}
