/*
 * A callback pair that a BaseFilter fires around each filtering pass.
 */
package com.fenlatec.myhospopd.ui.component.search.base;

public interface FilterStateListener {
    void onFilterStarted();

    void onFilterFinished();
}
