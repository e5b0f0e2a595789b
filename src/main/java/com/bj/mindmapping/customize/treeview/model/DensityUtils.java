/*
 * Turns density-independent sizes into pixels for padding, gaps and line width; e.g. 12 dp at
 * density 2.0 is 24 px.
 */
package com.bj.mindmapping.customize.treeview.model;

import android.content.Context;

public class DensityUtils {

    /**
     * Converts dp to whole pixels with the display density, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
