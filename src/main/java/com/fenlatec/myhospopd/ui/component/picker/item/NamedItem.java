package com.fenlatec.myhospopd.ui.component.picker.item;

/**
 * A searchable item that is shown by a name in the current language.
 */
public interface NamedItem extends com.fenlatec.myhospopd.ui.component.search.base.NamedItem {
    /**
     * SearchAdapter shows this instead of getName() for items that implement this interface.
     */
    String getDisplayName();
}
