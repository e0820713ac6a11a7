// Stand-in for the chart library's Utils, written for this project from its callers.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {
    private Utils() {}

    public static float convertDpToPixel(float dp) {
        // This needs no init, while MPAndroidChart returns dp unchanged before Utils.init.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
