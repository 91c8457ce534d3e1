/*
 * Same envelope as OrderWrapper but carrying an ArrayList of Orders, so a JSON array of orders
 * maps in one step.
 */
package me.codeline.toothpick.data.model.order;

import java.util.ArrayList;

import me.codeline.toothpick.data.BaseResponse;

public class OrdersWrapper extends BaseResponse<ArrayList<Order>> {

    private static final long serialVersionUID = -933916302510120633L;
}
