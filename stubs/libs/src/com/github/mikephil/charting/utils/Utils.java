// Stand-in for MPAndroidChart (no registry serves it): unit conversion helpers.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {
    private Utils() {
    }

    /** Density-independent pixels to pixels, with the device's display density. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
