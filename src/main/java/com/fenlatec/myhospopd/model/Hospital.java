/*
 * Hospital row from the JSON, tied to a division through DIVISION_ID and shown in pickers through
 * NamedItem. UPDATE_DATE is kept as a raw string.
 */
package com.fenlatec.myhospopd.model;

import com.fenlatec.myhospopd.prefs.LanguagePrefs;
import com.fenlatec.myhospopd.ui.component.picker.item.NamedItem;
import com.fenlatec.myhospopd.util.ResourceUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Hospital implements NamedItem, Serializable {

	@Expose
	@SerializedName("ID")
	private Integer id;

	@Expose
	@SerializedName("NAME")
	private String name;

	@Expose
	@SerializedName("MYANMAR")
	private String myanmar;

	@Expose
	@SerializedName("DIVISION_ID")
	private Integer divisionId;

	@Expose
	@SerializedName("UPDATE_DATE")
	private String updateDate;


	public Hospital() {
		super();
	}

	/**
	 * No constructor sets updateDate, so a hospital built here returns null from getUpdateDate
	 * until Gson fills one.
	 */
	public Hospital(Integer id, String name, String myanmar, Integer divisionId) {
		super();
		this.id = id;
		this.name = name;
		this.myanmar = myanmar;
		this.divisionId = divisionId;
	}

	/**
	 * The language preference is looked up on each call; "my", or no saved choice, converts the
	 * MYANMAR text, and any other code returns NAME.
	 */
	@Override
	public String getDisplayName() {
		if (LanguagePrefs.getLanguage().equals("my")) {
			return ResourceUtils.convertMyanmar(myanmar);
		} else {
			return name;
		}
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

	public Integer getDivisionId() {
		return divisionId;
	}


	public String getUpdateDate() {
		return updateDate;
	}

	/**
	 * Lists all five fields and wraps the strings in single quotes, so a null name shows as
	 * 'null'.
	 */
	@Override
	public String toString() {
		return "Hospital{" +
				"id=" + id +
				", name='" + name + '\'' +
				", myanmar='" + myanmar + '\'' +
				", divisionId=" + divisionId +
				", updateDate='" + updateDate + '\'' +
				'}';
	}
}
