/*
 * Named setting read from JSON: a property name, an Integer value, an update date string and a
 * FORCE_UPDATE flag.
 */
package com.fenlatec.myhospopd.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SystemProperties implements Serializable {

	@Expose
	@SerializedName("SYSTEM_PROPERTY")
	private String systemProperty;

	@Expose
	@SerializedName("VALUE")
	private Integer value;

	@Expose
	@SerializedName("UPDATE_DATE")
	private String updateDate;

	/**
	 * This is a boxed Boolean, so an absent column leaves it null, and unboxing getForceUpdate
	 * into a boolean would then throw NullPointerException. The three-argument constructor also
	 * leaves it null.
	 */
	@Expose
	@SerializedName("FORCE_UPDATE")
	private Boolean forceUpdate;

	public SystemProperties() {
		super();
	}

	public SystemProperties(String systemProperty, Integer value, String updateDate) {
		super();
		this.systemProperty = systemProperty;
		this.value = value;
		this.updateDate = updateDate;
	}

	public String getSystemProperty() {
		return systemProperty;
	}

	public Integer getValue() {
		return value;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public Boolean getForceUpdate() {
		return forceUpdate;
	}

	@Override
	public String toString() {
		return "SystemProperties [systemProperty=" + systemProperty + ", value=" + value + ", updateDate=" + updateDate
				+ "]";
	}
}
