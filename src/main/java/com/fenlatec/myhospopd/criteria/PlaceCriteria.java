/*
 * Describes a place entry, together with the division, hospital and ward it belongs to, through
 * read-only accessors.
 */
package com.fenlatec.myhospopd.criteria;

public class PlaceCriteria {

    private Integer placeId;

    private String name;

    private String myanmar;

    private Integer divisionId;

    private Integer hospitalId;

    private Integer wardId;

    public PlaceCriteria() {
    }

    /**
     * Copies the division, hospital and ward ids from the selection. placeId, name and myanmar
     * stay null, and the selection's own placeId is not copied.
     */
    public PlaceCriteria(DataTovCriteria dc) {
        this.divisionId = dc.getDivisionId();
        this.hospitalId = dc.getHospitalId();
        this.wardId = dc.getWardId();
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public String getName() {
        return name;
    }

    public String getMyanmar() {
        return myanmar;
    }

    public Integer getDivisionId() {
        return divisionId;
    }

    public Integer getHospitalId() {
        return hospitalId;
    }

    public Integer getWardId() {
        return wardId;
    }

    @Override
    public String toString() {
        return "PlaceCriteria{" + "placeId=" + placeId + ", name='" + name + '\'' + ", myanmar='" + myanmar + '\'' + ", divisionId=" + divisionId +
               ", hospitalId=" + hospitalId + ", wardId=" + wardId + '}';
    }
}
