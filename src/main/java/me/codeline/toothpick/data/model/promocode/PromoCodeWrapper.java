/*
 * Response type whose BaseResponse payload is a list of promo codes.
 */
package me.codeline.toothpick.data.model.promocode;

import java.util.ArrayList;

import me.codeline.toothpick.data.BaseResponse;

public class PromoCodeWrapper extends BaseResponse<ArrayList<PromoCode>> {
}
