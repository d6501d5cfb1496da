/*
 * Gson wrapper that maps the "DATA_TOV" JSON array to DataTov objects. The list stays null when
 * the key is missing from the response.
 */
package com.fenlatec.myhospopd.dto;

import com.fenlatec.myhospopd.model.DataTov;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DataTovDto implements Serializable {

    @SerializedName("DATA_TOV")
    @Expose
    private List<DataTov> dataTovList;

    public List<DataTov> getDataTovList() {
        return dataTovList;
    }

    @Override
    public String toString() {
        return "DataTovDto [dataTovList=" + dataTovList + "]";
    }

}
