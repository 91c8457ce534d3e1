/*
 * Response type whose payload, carried through BaseResponse, is an ArrayList of ContactPaymentItem
 * entries.
 */
package me.codeline.toothpick.data.model.wallet;

import java.util.ArrayList;

import me.codeline.toothpick.data.model.wallet.ContactPaymentItem;

import me.codeline.toothpick.data.BaseResponse;

public class RefundWrapper extends BaseResponse<ArrayList<ContactPaymentItem>> {

}
