/*
 * Gson wrapper that maps the "SYSTEM_PROPERTIES" JSON array to SystemProperties objects.
 */
package com.fenlatec.myhospopd.dto;

import com.fenlatec.myhospopd.model.SystemProperties;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SystemPropertiesDto implements Serializable {

    @SerializedName("SYSTEM_PROPERTIES")
    @Expose
    private List<SystemProperties> systemPropertiesList = new ArrayList<SystemProperties>();

    public List<SystemProperties> getSystemPropertiesList() {
        return systemPropertiesList;
    }

    @Override
    public String toString() {
        return "SystemPropertiesDto [systemPropertiesList=" + systemPropertiesList + "]";
    }

}
