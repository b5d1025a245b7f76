// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieDataSet (not served by Maven
// Central): the slices and how they are drawn.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {

    private final List<PieEntry> entries;
    private final String label;
    private int[] colors = {0xFF1565C0};
    private float sliceSpace;
    /**
     * Left unset, these stay 0 here, so value labels are invisible; MPAndroidChart starts a data
     * set with black value text of size 17.
     */
    private int valueTextColor;
    private float valueTextSize;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    /** The colours repeat when there are more slices than colours. */
    public int getColor(int index) {
        return colors[index % colors.length];
    }

    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }
}
