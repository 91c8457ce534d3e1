/*
 * Response type whose BaseResponse payload is a single ContactPayment record.
 */
package me.codeline.toothpick.data.model.wallet;

import me.codeline.toothpick.data.BaseResponse;
import me.codeline.toothpick.data.model.order.ContactPayment;

public class ContactPaymentWrapper extends BaseResponse<ContactPayment> {

}
