// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieEntry (not served by Maven
// Central): one slice's value and label.
package com.github.mikephil.charting.data;

public class PieEntry {

    private final float value;
    private final String label;

    public PieEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public float getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "PieEntry " + label + ": " + value;
    }
}
