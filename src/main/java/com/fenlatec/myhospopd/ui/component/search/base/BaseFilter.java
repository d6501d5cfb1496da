/*
 * Subclasses call the two notify methods around their filtering, and when no listener is set both
 * calls do nothing.
 */
package com.fenlatec.myhospopd.ui.component.search.base;

import android.widget.Filter;

/**
 * A Filter that tells an optional listener when a pass starts and finishes.
 */
public abstract class BaseFilter extends Filter {
    /**
     * A single listener: setting another replaces it, and setting null turns notification off.
     */
    private FilterStateListener filterStateListener;

    public void setFilterStateListener(FilterStateListener filterStateListener) {
        this.filterStateListener = filterStateListener;
    }

    protected void notifyFilterStarted() {
        if (filterStateListener != null) {
            filterStateListener.onFilterStarted();
        }
    }

    protected void notifyFilterFinished() {
        if (filterStateListener != null) {
            filterStateListener.onFilterFinished();
        }
    }
}
