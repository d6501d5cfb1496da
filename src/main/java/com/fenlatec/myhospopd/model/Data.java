/*
 * Gson-mapped row that links an id to a hospital, a ward and a place id; it is read-only, since it
 * has only getters. The fields are boxed Integers, so a column missing from the JSON leaves null
 * rather than 0.
 */
package com.fenlatec.myhospopd.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data implements Serializable {

	@Expose
	@SerializedName("ID")
	private Integer id;

	@Expose
	@SerializedName("HOSPITAL_ID")
	private Integer hospitalId;

	@Expose
	@SerializedName("WARD_ID")
	private Integer wardId;

	@Expose
	@SerializedName("PLACE_ID")
	private Integer placeId;

	public Integer getId() {
		return id;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public Integer getWardId() {
		return wardId;
	}

	public Integer getPlaceId() {
		return placeId;
	}

	@Override
	public String toString() {
		return "Data [id=" + id + ", hospitalId=" + hospitalId + ", wardId=" + wardId + ", placeId=" + placeId + "]";
	}
}
