/*
 * A plain holder filled through setters. The ids and the update date have setters only, so callers
 * can read back just the five names.
 */
package com.fenlatec.myhospopd.model;

/**
 * One data-tov row with the names of its division, hospital, ward, place and TOV in the language
 * that was current when it was read.
 */
public class CriteriaSummary {
    /**
     * Write-only, like dataId and updateDate: nothing in this class reads these three values back.
     */
    private int dataTovId;
    private int dataId;
    /**
     * The names are stored exactly as given, with no conversion or null check.
     */
    private String divisionName;
    private String hospitalName;
    private String wardName;
    private String placeName;
    private String tovName;
    /**
     * Kept as a string in whatever format the caller supplies.
     */
    private String updateDate;

    public void setDataTovId(int dataTovId) {
        this.dataTovId = dataTovId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getWardName() {
        return wardName;
    }

    public void setWardName(String wardName) {
        this.wardName = wardName;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getTovName() {
        return tovName;
    }

    public void setTovName(String tovName) {
        this.tovName = tovName;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
