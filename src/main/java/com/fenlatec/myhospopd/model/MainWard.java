/*
 * Gson-only row holding an id, an English NAME and MYANMAR text. It is not a NamedItem, so it has
 * no language-aware display name, only raw getters.
 */
package com.fenlatec.myhospopd.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MainWard implements Serializable {

	@Expose
	@SerializedName("ID")
	private Integer id;

	@Expose
	@SerializedName("NAME")
	private String name;

	@Expose
	@SerializedName("MYANMAR")
	private String myanmar;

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
		return "MainWard [id=" + id + ", name=" + name + ", myanmar=" + myanmar + "]";
	}
}
