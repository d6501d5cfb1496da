/*
 * Ward row from the JSON, shown in pickers through NamedItem and linked to its parent group by
 * MAIN_WARD_ID.
 */
package com.fenlatec.myhospopd.model;

import com.fenlatec.myhospopd.prefs.LanguagePrefs;
import com.fenlatec.myhospopd.ui.component.picker.item.NamedItem;
import com.fenlatec.myhospopd.util.ResourceUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Ward implements NamedItem, Serializable {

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
	@SerializedName("MAIN_WARD_ID")
	private Integer mainWardId;

	public Ward() {}

	/**
	 * mainWardId is left unset here, so a ward built this way returns null from getMainWardId.
	 */
	public Ward(Integer id, String name, String myanmar) {
		super();
		this.id = id;
		this.name = name;
		this.myanmar = myanmar;
	}

	/**
	 * The saved language is read on every call; for "my", the default, MYANMAR is passed through
	 * ResourceUtils.convertMyanmar, and any other code returns NAME.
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

	public Integer getMainWardId() {
		return mainWardId;
	}

	@Override
	public String toString() {
		return "Ward [id=" + id + ", name=" + name + ", myanmar=" + myanmar + ", mainWardId=" + mainWardId + "]";
	}
}
