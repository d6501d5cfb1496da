// Stand-in for the expandable-layout library's interpolator helper, under the shrunken name the
// app calls: a(type) gives the framework interpolator for an interpolator type number.
package com.github.aakira.expandablelayout;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class f {
    public static TimeInterpolator a(int type) {
        switch (type) {
            case 1:
                return new AccelerateInterpolator();
            case 5:
                return new DecelerateInterpolator();
            case 8:
                return new LinearInterpolator();
            default:
                return new AccelerateDecelerateInterpolator();
        }
    }
}
