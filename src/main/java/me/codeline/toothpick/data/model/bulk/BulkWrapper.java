/*
 * Gives Gson a concrete BaseResponse type whose payload is an ArrayList of Bulk line items.
 */
package me.codeline.toothpick.data.model.bulk;

import java.util.ArrayList;

import me.codeline.toothpick.data.BaseResponse;

public class BulkWrapper extends BaseResponse<ArrayList<Bulk>> {
    private static final long serialVersionUID = -933916302510120633L;
}
