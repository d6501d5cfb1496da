package com.fenlatec.myhospopd.ui.component.search.base;

/**
 * An item the search dialog can list and filter by its name.
 */
public interface NamedItem {
    /**
     * The text the search dialog shows when the item has no display name.
     */
    String getName();
}
