/*
 * Gson wrapper that maps the "DIVISION" JSON array to Division objects. The list is left null when
 * the response has no such key.
 */
package com.fenlatec.myhospopd.dto;

import com.fenlatec.myhospopd.model.Division;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DivisionDto implements Serializable {

    @SerializedName("DIVISION")
    @Expose
    private List<Division> divisionList;

    public List<Division> getDivisionList() {
        return divisionList;
    }

    @Override
    public String toString() {
        return "DivisionDto [divisionList=" + divisionList + "]";
    }

}
