/*
 * Gives Gson a concrete BaseResponse type whose payload is an ArrayList of Payment, for list
 * responses.
 */
package me.codeline.toothpick.data.model.bnpl;

import java.util.ArrayList;

import me.codeline.toothpick.data.BaseResponse;

public class PaymentsWrapper extends BaseResponse<ArrayList<Payment>> {
    private static final long serialVersionUID = -933916302510120633L;
}
