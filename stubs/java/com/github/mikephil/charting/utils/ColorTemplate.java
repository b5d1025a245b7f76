// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.ColorTemplate (not served by
// Maven Central): the material colour set used for slices.
package com.github.mikephil.charting.utils;

public class ColorTemplate {

    public static final int[] MATERIAL_COLORS = {
            0xFF2ECC71, 0xFFF1C40F, 0xFFE74C3C, 0xFF3498DB
    };
}
