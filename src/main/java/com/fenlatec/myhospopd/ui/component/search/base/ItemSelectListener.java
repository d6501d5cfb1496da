package com.fenlatec.myhospopd.ui.component.search.base;

/**
 * Told of the item the user tapped in the search dialog.
 */
public interface ItemSelectListener<T> {
    /**
     * Called on the main thread, before the search dialog is dismissed.
     */
    void onSelected(T item);
}
