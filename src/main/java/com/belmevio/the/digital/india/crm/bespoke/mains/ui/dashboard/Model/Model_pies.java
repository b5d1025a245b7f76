/*
 * Holds a count as text, a status name and an int percentage; nothing here derives the percentage
 * from the count.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.dashboard.Model;

public class Model_pies {

    private String nums;
    private String STATUS_NAME;
    /**
     * Defaults to 0, not null, and the setter accepts any int, including a negative value or one
     * above 100.
     */
    private int percentage;

    public String getNums() {
        return nums;
    }

    public String getSTATUS_NAME() {
        return STATUS_NAME;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public void setSTATUS_NAME(String STATUS_NAME) {
        this.STATUS_NAME = STATUS_NAME;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }
}
