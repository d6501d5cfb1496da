/*
 * Gson wrapper that maps the "TOV" JSON array to Tov objects; the list stays null when the key is
 * absent.
 */
package com.fenlatec.myhospopd.dto;

import com.fenlatec.myhospopd.model.Tov;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TovDto implements Serializable {

    @SerializedName("TOV")
    @Expose
    private List<Tov> tovList;

    public List<Tov> getTovList() {
        return tovList;
    }

    @Override
    public String toString() {
        return "TovDto [tovList=" + tovList + "]";
    }

}
