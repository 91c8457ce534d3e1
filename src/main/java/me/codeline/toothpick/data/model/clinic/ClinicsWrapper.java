/*
 * Fixes BaseResponse's type argument to an ArrayList of Clinic, for responses that carry many
 * clinics.
 */
package me.codeline.toothpick.data.model.clinic;

import java.util.ArrayList;

import me.codeline.toothpick.data.BaseResponse;

public class ClinicsWrapper extends BaseResponse<ArrayList<Clinic>>
{
    private static final long serialVersionUID = -4191219416644337896L;
}
