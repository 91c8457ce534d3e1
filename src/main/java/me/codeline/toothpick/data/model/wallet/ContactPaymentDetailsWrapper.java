/*
 * Response type whose payload, through BaseResponse, is one ContactPaymentDetails object.
 */
package me.codeline.toothpick.data.model.wallet;

import me.codeline.toothpick.data.BaseResponse;

public class ContactPaymentDetailsWrapper extends BaseResponse<ContactPaymentDetails> {

}
