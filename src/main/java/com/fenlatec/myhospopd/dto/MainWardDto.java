/*
 * Gson wrapper that maps the "MAIN_WARD" JSON array to MainWard objects. The list stays null when
 * the response omits that key.
 */
package com.fenlatec.myhospopd.dto;

import com.fenlatec.myhospopd.model.MainWard;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MainWardDto implements Serializable {

    @SerializedName("MAIN_WARD")
    @Expose
    private List<MainWard> mainWardList;

    public List<MainWard> getMainWardList() {
        return mainWardList;
    }

    @Override
    public String toString() {
        return "MainWardDto{" + "mainWardList=" + mainWardList + '}';
    }
}
