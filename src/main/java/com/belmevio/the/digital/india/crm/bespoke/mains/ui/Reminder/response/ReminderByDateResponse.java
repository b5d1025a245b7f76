package com.belmevio.the.digital.india.crm.bespoke.mains.ui.Reminder.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The reminders of one day sit under the key "date" (hence getDate() and the data class name
 * ReminderByDateResponseDate), not under "data" as in the other answers.
 */
public class ReminderByDateResponse {

    @SerializedName("date")
    @Expose
    private ReminderByDateResponseDate date;

    public ReminderByDateResponseDate getDate() {
        return date;
    }
}
