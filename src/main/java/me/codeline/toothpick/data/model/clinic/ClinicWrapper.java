/*
 * Fixes BaseResponse's type argument to a single Clinic, giving one concrete class for that
 * response.
 */
package me.codeline.toothpick.data.model.clinic;

import me.codeline.toothpick.data.BaseResponse;

public class ClinicWrapper extends BaseResponse<Clinic>
{
    private static final long serialVersionUID = 2005421976026030172L;
}
