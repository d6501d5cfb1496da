/*
 * Plain holder for an id, a name, a myanmar text and a division id; divisionId is the only field
 * with a setter.
 */
package com.fenlatec.myhospopd.criteria;

public class NamedItem {

    Integer id;

    String name;

    String myanmar;

    Integer divisionId;

    public Integer getId() {
        return id;
    }

    public void setDivisionId(Integer divisionId) {
        this.divisionId = divisionId;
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
}
