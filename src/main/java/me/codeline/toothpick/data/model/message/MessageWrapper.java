/*
 * BaseResponse whose payload is a plain String message.
 */
package me.codeline.toothpick.data.model.message;

import me.codeline.toothpick.data.BaseResponse;

public class MessageWrapper extends BaseResponse<String> {
}
