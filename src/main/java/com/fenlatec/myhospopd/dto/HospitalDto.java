/*
 * Gson wrapper that maps the "HOSPITAL" JSON array to Hospital objects. The list is left null when
 * the response has no such key.
 */
package com.fenlatec.myhospopd.dto;

import com.fenlatec.myhospopd.model.Hospital;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HospitalDto implements Serializable {

    @SerializedName("HOSPITAL")
    @Expose
    private List<Hospital> hospitalList;

    public List<Hospital> getHospitalList() {
        return hospitalList;
    }

    @Override
    public String toString() {
        return "HospitalDto [hospitalList=" + hospitalList + "]";
    }

}
