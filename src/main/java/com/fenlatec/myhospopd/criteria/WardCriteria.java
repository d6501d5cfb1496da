/*
 * Describes a ward entry with its name texts and the hospital and division it belongs to.
 */
package com.fenlatec.myhospopd.criteria;

public class WardCriteria {

    private Integer wardId;

    private String name;

    private String myanmar;

    /**
     * Unlike the other ids this one is a String; it has no getter and is read only by toString.
     */
    private String mainWardId;

    private Integer hospitalId;

    private Integer divisionId;

    public WardCriteria() {
    }

    /**
     * Copies only the hospital and division ids from the selection; wardId, name, myanmar and
     * mainWardId stay null.
     */
    public WardCriteria(DataTovCriteria dc) {
        this.hospitalId = dc.getHospitalId();
        this.divisionId = dc.getDivisionId();
    }

    public Integer getWardId() {
        return wardId;
    }

    public String getName() {
        return name;
    }

    public String getMyanmar() {
        return myanmar;
    }

    public Integer getHospitalId() {
        return hospitalId;
    }

    public Integer getDivisionId() {
        return divisionId;
    }

    @Override
    public String toString() {
        return "WardCriteria{" + "wardId=" + wardId + ", name='" + name + '\'' + ", myanmar='" + myanmar + '\'' + ", mainWardId='" + mainWardId +
               '\'' + ", hospitalId=" + hospitalId + ", divisionId=" + divisionId + '}';
    }
}
