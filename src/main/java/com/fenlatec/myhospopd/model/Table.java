/*
 * Names the data sheets, one constant each. Every constant stores a string equal to its own name,
 * and getTableName returns it.
 */
package com.fenlatec.myhospopd.model;

public enum Table {

	SYSTEM_PROPERTIES("SYSTEM_PROPERTIES"),
	DIVISION("DIVISION"),
	HOSPITAL("HOSPITAL"),
	MAIN_WARD("MAIN_WARD"),
	WARD("WARD"),
	PLACE("PLACE"),
	TOV("TOV"),
	DAYS("DAYS"),
	DATA("DATA"),
	DATA_TOV("DATA_TOV"),
	DATA_TOV_DAYS("DATA_TOV_DAYS"),
	VERSION("VERSION");

	private String tableName;

	Table(String tableName) {
		this.tableName = tableName;
	}

	public String getTableName() {
		return tableName;
	}

}
