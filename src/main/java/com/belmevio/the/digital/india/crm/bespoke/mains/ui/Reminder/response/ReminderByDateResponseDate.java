/*
 * Wraps the top-level reminders array of a JSON reply as a list of ReminderByDate; the list is
 * null when that key is absent or null, so check before iterating.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.Reminder.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReminderByDateResponseDate {

    @SerializedName("reminders")
    @Expose
    private List<ReminderByDate> reminders = null;

    public List<ReminderByDate> getReminders() {
        return reminders;
    }

    public void setReminders(List<ReminderByDate> reminders) {
        this.reminders = reminders;
    }
}
