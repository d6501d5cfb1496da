/*
 * Holds one FAQ entry in two languages, a TITLE/DESCRIPTION pair and an ENG_ pair. Gson fills it
 * from JSON through the no-argument constructor, while the full constructor builds it by hand
 * together with its display settings.
 */
package com.fenlatec.myhospopd.model;

import android.animation.TimeInterpolator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * FAQ entry mapped by Gson. It also carries two display-only colour resource ids and an
 * interpolator, which are never deserialized.
 */
public class Faq {

	/**
	 * id has a getter, but no constructor sets it, so a hand-built entry keeps it null.
	 */
	@Expose
	@SerializedName("ID")
	private Integer id;

	/**
	 * The text fields are public as well as having getters, so code can change them directly after
	 * mapping.
	 */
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

	/**
	 * Only the seven-argument constructor sets these three; an entry built with no arguments
	 * starts with 0, 0 and null.
	 */
	public int colorId1;
	public int colorId2;
	public TimeInterpolator interpolator;

	public Faq() {}

	public Faq(String title, String description, String engTitle, String engDescription, int colorId1, int colorId2,
			TimeInterpolator interpolator) {
		this.title = title;
		this.description = description;
		this.engTitle = engTitle;
		this.engDescription = engDescription;
		this.colorId1 = colorId1;
		this.colorId2 = colorId2;
		this.interpolator = interpolator;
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
