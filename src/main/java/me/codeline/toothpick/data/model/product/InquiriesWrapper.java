/*
 * Shared BaseResponse envelope typed to an ArrayList of Inquiry, so a JSON array of inquiries
 * deserializes in one step.
 */
package me.codeline.toothpick.data.model.product;

import java.util.ArrayList;

import me.codeline.toothpick.data.BaseResponse;

public class InquiriesWrapper extends BaseResponse<ArrayList<Inquiry>> {

    private static final long serialVersionUID = -66088359569546817L;
}
