/*
 * Holds the ids of one selection (hospital, division, ward, tov and place, plus dataTovId and
 * dataId) and implements Parcelable so it can pass between Android components. The PlaceCriteria,
 * WardCriteria and SummaryCriteria constructors each copy a subset of these ids. Fields are
 * written and read as boxed values in one fixed order, so unset ids stay null across the round
 * trip.
 */
package com.fenlatec.myhospopd.criteria;

import android.os.Parcel;
import android.os.Parcelable;

public class DataTovCriteria implements Parcelable {

    /**
     * Reads the seven values in exactly the order writeToParcel writes them. Reordering one side
     * without the other would move every id into the wrong field.
     */
    protected DataTovCriteria(Parcel in) {
        dataTovId = (Integer) in.readValue(Integer.class.getClassLoader());
        dataId = (Integer) in.readValue(Integer.class.getClassLoader());
        hospitalId = (Integer) in.readValue(Integer.class.getClassLoader());
        divisionId = (Integer) in.readValue(Integer.class.getClassLoader());
        wardId = (Integer) in.readValue(Integer.class.getClassLoader());
        tovId = (Integer) in.readValue(Integer.class.getClassLoader());
        placeId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Used by the Android framework to rebuild instances from a Parcel; newArray only allocates
     * the array, whose elements start as null.
     */
    public static final Creator<DataTovCriteria> CREATOR = new Creator<DataTovCriteria>() {
        @Override
        public DataTovCriteria createFromParcel(Parcel in) {
            return new DataTovCriteria(in);
        }

        @Override
        public DataTovCriteria[] newArray(int size) {
            return new DataTovCriteria[size];
        }
    };

    private Integer dataTovId;
    private Integer dataId;
    private Integer hospitalId;
    private Integer divisionId;
    private Integer wardId;
    private Integer tovId;
    private Integer placeId;

    /**
     * Leaves every id null. Five setters cover hospital, division, ward, tov and place, while
     * dataTovId and dataId have no setter and are filled here only by the Parcel constructor.
     */
    public DataTovCriteria() {
    }

    public Integer getDataTovId() {
        return dataTovId;
    }

    public void setHospitalId(Integer hospitalId) {
        this.hospitalId = hospitalId;
    }

    public Integer getDataId() {
        return dataId;
    }

    public void setDivisionId(Integer divisionId) {
        this.divisionId = divisionId;
    }

    public Integer getHospitalId() {
        return hospitalId;
    }

    public void setWardId(Integer wardId) {
        this.wardId = wardId;
    }

    public Integer getDivisionId() {
        return divisionId;
    }

    public void setTovId(Integer tovId) {
        this.tovId = tovId;
    }

    public Integer getWardId() {
        return wardId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

    public Integer getTovId() {
        return tovId;
    }

    public Integer getPlaceId() {
        return placeId;
    }


    @Override
    public String toString() {
        return "DataTovCriteria{" + "dataTovId=" + dataTovId + ", dataId=" + dataId + ", hospitalId=" + hospitalId + ", divisionId=" + divisionId +
               ", wardId=" + wardId + ", tovId=" + tovId + ", placeId=" + placeId + '}';
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, which lets a null be written and lets the
        // constructor cast what it reads back to Integer.
        dest.writeValue(dataTovId);
        dest.writeValue(dataId);
        dest.writeValue(hospitalId);
        dest.writeValue(divisionId);
        dest.writeValue(wardId);
        dest.writeValue(tovId);
        dest.writeValue(placeId);
    }
}
