package com.fenlatec.myhospopd.model;

import android.animation.TimeInterpolator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * FAQ entry mapped by Gson. It also carries display-only rank, count and interpolator values that
 * are never deserialized.
 */
public class Faq {

	@Expose
	@SerializedName("ID")
	private Integer id;

	@Expose
	@SerializedName("TITLE")
	public String title;

	@Expose
	@SerializedName("DESCRIPTION")
	public String description;

	@Expose
	@SerializedName("ENG_TITLE")
	public String engTitle;

	@Expose
	@SerializedName("ENG_DESCRIPTION")
	public String engDescription;

	public int rank;
	public int count;
	public TimeInterpolator interpolator;

	public Faq() {}

	/**
	 * The id is left null here; only Gson sets it.
	 */
	public Faq(String title, String description, String engTitle, String engDescription, int rank, int count,
			TimeInterpolator i) {
		this.title = title;
		this.description = description;
		this.engTitle = engTitle;
		this.engDescription = engDescription;
		this.rank = rank;
		this.count = count;
		this.interpolator = i;
	}

	public Integer getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getEngTitle() {
		return engTitle;
	}

	public String getEngDescription() {
		return engDescription;
	}
}
