/*
 * Gson-mapped link row that ties an id and a DATA_ID to a TOV_ID. The boxed fields stay null when
 * a column is absent, and the getters are the only access.
 */
package com.fenlatec.myhospopd.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataTov implements Serializable {

	@Expose
	@SerializedName("ID")
	private Integer id;

	@Expose
	@SerializedName("DATA_ID")
	private Integer dataId;

	@Expose
	@SerializedName("TOV_ID")
	private Integer tovId;

	public Integer getId() {
		return id;
	}

	public Integer getDataId() {
		return dataId;
	}

	public Integer getTovId() {
		return tovId;
	}

	@Override
	public String toString() {
		return "DataTov [id=" + id + ", dataId=" + dataId + ", tovId=" + tovId + "]";
	}
}
