/*
 * Maps one JSON array entry: a count kept as text, a whole-number percentage and a status label,
 * filled by Gson from nums, percentage and STATUS_NAME.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.Reminder.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Py {

    @SerializedName("nums")
    @Expose
    private String nums;
    /**
     * Parsed as Integer, so a fractional value such as 33.5 fails the whole reply, and an absent
     * key leaves null, which throws if unboxed.
     */
    @SerializedName("percentage")
    @Expose
    private Integer percentage;
    @SerializedName("STATUS_NAME")
    @Expose
    private String statusName;

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getsTATUSNAME() {
        return statusName;
    }

    public void setsTATUSNAME(String statusName) {
        this.statusName = statusName;
    }

    public Integer getPercentage() {
        return percentage;
    }

    public void setPercentage(Integer percentage) {
        this.percentage = percentage;
    }

}
