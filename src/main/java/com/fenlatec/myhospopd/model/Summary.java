/*
 * Serializable holder for a titled text in two languages. It has no Gson annotations and no
 * setters, so its six-argument constructor is the only way to fill it.
 */
package com.fenlatec.myhospopd.model;

import java.io.Serializable;

public class Summary implements Serializable {

	/**
	 * id and sortOrder are stored, but no getter exposes them.
	 */
	private Integer id;
	private Integer sortOrder;
	private String title;
	private String description;
	private String engTitle;
	private String engDescription;

	public Summary() {
		super();
	}

	public Summary(Integer id, Integer sortOrder, String title, String description, String engTitle,
			String engDescription) {
		super();
		this.id = id;
		this.sortOrder = sortOrder;
		this.title = title;
		this.description = description;
		this.engTitle = engTitle;
		this.engDescription = engDescription;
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
