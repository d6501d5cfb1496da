/*
 * Gson wrapper that maps the "WARD" JSON array to Ward objects; the list is left null if that key
 * is missing.
 */
package com.fenlatec.myhospopd.dto;

import com.fenlatec.myhospopd.model.Ward;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WardDto implements Serializable {

    @SerializedName("WARD")
    @Expose
    private List<Ward> wardList;

    public List<Ward> getWardList() {
        return wardList;
    }

    @Override
    public String toString() {
        return "WardDto [wardList=" + wardList + "]";
    }

}
