/*
 * Division row from the JSON, shown in pickers through NamedItem and passed between components
 * through Serializable. It holds an English NAME and a separate MYANMAR string, and getDisplayName
 * picks between the two.
 */
package com.fenlatec.myhospopd.model;

import com.fenlatec.myhospopd.prefs.LanguagePrefs;
import com.fenlatec.myhospopd.ui.component.picker.item.NamedItem;
import com.fenlatec.myhospopd.util.ResourceUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Division implements NamedItem, Serializable {

	@Expose
	@SerializedName("ID")
	private Integer id;

	@Expose
	@SerializedName("NAME")
	private String name;

	@Expose
	@SerializedName("MYANMAR")
	private String myanmar;

	public Division() {}

	public Division(Integer id, String name, String myanmar) {
		super();
		this.id = id;
		this.name = name;
		this.myanmar = myanmar;
	}

	/**
	 * Reads the saved language on every call, so a language switch shows at the next call. For
	 * "my", which is also the default when nothing is saved, the MYANMAR text goes through
	 * ResourceUtils.convertMyanmar; any other code returns NAME unchanged.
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
		return "Division [id=" + id + ", name=" + name + ", myanmar=" + myanmar + "]";
	}
}
