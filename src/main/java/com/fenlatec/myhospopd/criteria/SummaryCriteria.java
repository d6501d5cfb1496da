/*
 * Holds an entry's id, name and myanmar text together with the main ward, hospital, division, ward
 * and place ids it relates to.
 */
package com.fenlatec.myhospopd.criteria;

public class SummaryCriteria {

    Integer id;

    String name;

    String myanmar;

    Integer mainWardId;

    Integer hospitalId;

    Integer divisionId;

    Integer wardId;

    Integer placeId;

    public SummaryCriteria() {
    }

    /**
     * Copies the hospital, division, ward and place ids from the selection. id, name, myanmar and
     * mainWardId stay null, and the tov id is not carried over.
     */
    public SummaryCriteria(DataTovCriteria dc) {
        this.hospitalId = dc.getHospitalId();
        this.divisionId = dc.getDivisionId();
        this.wardId = dc.getWardId();
        this.placeId = dc.getPlaceId();
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMyanmar() {
        return myanmar;
    }

    public Integer getMainWardId() {
        return mainWardId;
    }

    public Integer getHospitalId() {
        return hospitalId;
    }

    public Integer getDivisionId() {
        return divisionId;
    }

    public Integer getWardId() {
        return wardId;
    }

    public Integer getPlaceId() {
        return placeId;
    }
}
