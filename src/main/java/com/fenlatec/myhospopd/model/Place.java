/*
 * Place row from the JSON, listed in pickers through NamedItem and serializable for passing
 * between components. It stores an English name and a MYANMAR string side by side.
 */
package com.fenlatec.myhospopd.model;

import com.fenlatec.myhospopd.prefs.LanguagePrefs;
import com.fenlatec.myhospopd.ui.component.picker.item.NamedItem;
import com.fenlatec.myhospopd.util.ResourceUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Place implements NamedItem, Serializable {

	@Expose
	@SerializedName("ID")
	private Integer id;

	@Expose
	@SerializedName("NAME")
	private String name;

	@Expose
	@SerializedName("MYANMAR")
	private String myanmar;

	public Place() {}

	public Place(Integer id, String name, String myanmar) {
		super();
		this.id = id;
		this.name = name;
		this.myanmar = myanmar;
	}

	/**
	 * Checks the language each time it is called; for "my", the saved default, the MYANMAR text is
	 * converted by ResourceUtils.convertMyanmar, otherwise NAME comes back as stored.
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

	@Override
	public String toString() {
		return "Place [id=" + id + ", name=" + name + ", myanmar=" + myanmar + "]";
	}


}
