/*
 * Callback the reminder adapter invokes on a row tap, with reminder, position, id and view.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.Reminder;

import android.view.View;

import com.belmevio.the.digital.india.crm.bespoke.mains.ui.Reminder.response.ReminderByDate;

public interface ClicktListInterface {
     void onclick(ReminderByDate remind, int position, String id, View view);


}
