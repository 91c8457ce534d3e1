/*
 * Response type whose payload, through BaseResponse, is one ContactOrder.
 */
package me.codeline.toothpick.data.model.wallet;

import me.codeline.toothpick.data.BaseResponse;
import me.codeline.toothpick.data.model.order.ContactOrder;

public class ContactOrderWrapper extends BaseResponse<ContactOrder> {

}
