/*
 * Gson wrapper that maps the "PLACE" JSON array to Place objects; the list stays null if the key
 * is missing.
 */
package com.fenlatec.myhospopd.dto;

import com.fenlatec.myhospopd.model.Place;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PlaceDto implements Serializable {

    @SerializedName("PLACE")
    @Expose
    private List<Place> placeList;

    public List<Place> getPlaceList() {
        return placeList;
    }

    @Override
    public String toString() {
        return "PlaceDto [placeList=" + placeList + "]";
    }

}
