/*
 * Pairs an on/off state with a list of SystemProperties. The one-argument constructor starts with
 * an empty list; the two-argument one keeps the caller's list reference as given, so a null list
 * stays null.
 */
package com.fenlatec.myhospopd.state;

import com.fenlatec.myhospopd.model.SystemProperties;

import java.util.ArrayList;
import java.util.List;

public class FlaggedItems {
    private boolean enabled;
    private List<SystemProperties> items = new ArrayList<>();

    public FlaggedItems(final boolean enabled) {
        this.enabled = enabled;

    }

    public FlaggedItems(boolean enabled, List<SystemProperties> items) {
        this.enabled = enabled;
        this.items = items;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public List<SystemProperties> getItems() {
        return items;
    }
}
