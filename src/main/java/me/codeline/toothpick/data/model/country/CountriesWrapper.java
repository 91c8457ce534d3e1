/*
 * Fixes BaseResponse's type argument to an ArrayList of Country, for responses listing countries.
 */
package me.codeline.toothpick.data.model.country;

import java.util.ArrayList;

import me.codeline.toothpick.data.BaseResponse;

public class CountriesWrapper extends BaseResponse<ArrayList<Country>>
{
    private static final long serialVersionUID = -4166535597703872220L;
}
