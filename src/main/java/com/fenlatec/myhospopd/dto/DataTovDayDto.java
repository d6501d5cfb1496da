/*
 * Gson wrapper that maps the "DATA_TOV_DAYS" JSON array to DataTovDay objects. The list is null
 * when the response lacks that key, so callers must check it before iterating.
 */
package com.fenlatec.myhospopd.dto;

import com.fenlatec.myhospopd.model.DataTovDay;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DataTovDayDto implements Serializable {

    @SerializedName("DATA_TOV_DAYS")
    @Expose
    private List<DataTovDay> dataTovDayList;

    public List<DataTovDay> getDataTovDayList() {
        return dataTovDayList;
    }

    @Override
    public String toString() {
        return "DataTovDayDto [dataTovDayList=" + dataTovDayList + "]";
    }

}
