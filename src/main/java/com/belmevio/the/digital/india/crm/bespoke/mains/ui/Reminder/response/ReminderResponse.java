/*
 * Gson reads the reminder list answer's "data" object into data, which getData() returns, or null
 * when the key is absent.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.Reminder.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReminderResponse {

    @SerializedName("data")
    @Expose
    private ReminderResponseData data;

    public ReminderResponseData getData() {
        return data;
    }
}
