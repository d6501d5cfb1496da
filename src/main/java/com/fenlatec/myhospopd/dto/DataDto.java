/*
 * Gson wrapper for a JSON response whose "DATA" array maps to a list of Data objects; @Expose
 * includes the field when Gson is configured to require it.
 */
package com.fenlatec.myhospopd.dto;

import com.fenlatec.myhospopd.model.Data;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DataDto implements Serializable {

    @SerializedName("DATA")
    @Expose
    private List<Data> dataList = null;

    public List<Data> getDataList() {
        return dataList;
    }

    @Override
    public String toString() {
        return "DataDto [dataList=" + dataList + "]";
    }

}
