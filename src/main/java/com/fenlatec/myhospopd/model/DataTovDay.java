/*
 * Gson-mapped row that attaches a day id, a from time, a to time and an AM_PM value to a DATA_TOV
 * row through its id. The times and AM_PM arrive as raw strings and are never parsed here, so
 * checking their format is left to whoever reads them.
 */
package com.fenlatec.myhospopd.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataTovDay implements Serializable {

	@Expose
	@SerializedName("DATA_TOV_ID")
	private Integer dataTovId;

	@Expose
	@SerializedName("DAYS_ID")
	private Integer daysId;

	@Expose
	@SerializedName("TIME_FROM")
	private String timeFrom;

	@Expose
	@SerializedName("TIME_TO")
	private String timeTo;

	@Expose
	@SerializedName("AM_PM")
	private String amPm;

	public Integer getDataTovId() {
		return dataTovId;
	}

	public Integer getDaysId() {
		return daysId;
	}

	public String getTimeFrom() {
		return timeFrom;
	}

	public String getTimeTo() {
		return timeTo;
	}

	public String getAmPm() {
		return amPm;
	}

	@Override
	public String toString() {
		return "DataTovDay [dataTovId=" + dataTovId + ", daysId=" + daysId + ", timeFrom=" + timeFrom + ", timeTo="
				+ timeTo + ", amPm=" + amPm + "]";
	}
}
