package com.fenlatec.myhospopd.ui.component.search.base;

import java.util.ArrayList;

/**
 * Receives the items that a filter pass kept.
 */
public interface ResultCallback<T> {
    /**
     * Called once per filter pass with the items that pass kept.
     */
    void onResults(ArrayList<T> results);
}
