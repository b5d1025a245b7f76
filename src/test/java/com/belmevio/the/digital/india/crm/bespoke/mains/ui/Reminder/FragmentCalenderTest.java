/*
 * Robolectric tests of the reminder calendar on the home screen's third tab. Each test seeds
 * follow-up rows for vendor "1" into the test server's store, signs in, and opens the tab with
 * calendar(). It then finds day cells by walking the calendar's view tree and reading each cell's
 * date by reflection. A day counts as marked when its text carries a MyCustomOrangeSpan. The day
 * helpers only work after calendar() has built the views.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.Reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevio.the.digital.india.crm.bespoke.AppCase;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.mains.HomeActivity;
import com.google.android.material.tabs.TabLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Families;

public class FragmentCalenderTest extends AppCase {

    /** Days of this month (not today, which the calendar selects itself). */
    private static final int DAY = Calendar.getInstance().get(Calendar.DATE) == 10 ? 11 : 10;
    /**
     * The empty day is 20, or 21 when today is the 20th. DAY is always 10 or 11, so the two never
     * meet. For example, on the 20th DAY is 10 and EMPTY_DAY is 21, and both fit in any month.
     */
    private static final int EMPTY_DAY = Calendar.getInstance().get(Calendar.DATE) == 20 ? 21 : 20;

    /**
     * Calendar months start at 0, hence the +1; %02d pads both parts, so month index 2 and day 5
     * give "-03-05" after the year.
     */
    private static String date(int day) {
        Calendar c = Calendar.getInstance();
        return String.format("%d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, day);
    }

    /**
     * The row's day is in the current month, so it falls on the visible calendar page; the vendor
     * "1" set here is what the delete test later queries.
     */
    private static void reminder(String title, int day, String time) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("VENDOR_ID", "1");
        r.put("title", title);
        r.put("REMARKS", "Bring the quote");
        r.put("REMINDER_DATE", date(day));
        r.put("REMINDER_TIME", time);
        r.put("RELATED_TO", "customer");
        r.put("RELATED_NAME", "Asha");
        server.store.insert(Families.FOLLOWUPS, r);
    }

    private static HomeActivity calendar() {
        HomeActivity h = signIn();
        ((TabLayout) h.findViewById(R.id.home_tabs)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        return h;
    }

    /** The shown day cells of this month: the calendar's own day views. */
    private static List<CheckedTextView> days(View v, List<CheckedTextView> out) {
        // Only visible CheckedTextViews can be day cells, and each is checked by its date rather
        // than by its class.
        if (v instanceof CheckedTextView && v.getVisibility() == View.VISIBLE) {
            try {
                // getDate is looked up on the runtime class, so any CheckedTextView without it
                // fails the test through the AssertionError below instead of being skipped.
                Method getDate = v.getClass().getMethod("getDate");
                getDate.setAccessible(true);
                Object d = getDate.invoke(v);
                // The month is compared with Calendar's own month field, so same-numbered days of
                // neighbouring months shown in the grid are left out.
                if (((CalendarDay) d).getMonth() == Calendar.getInstance().get(Calendar.MONTH)) {
                    out.add((CheckedTextView) v);
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        // The loop condition also stops at once for views that are not ViewGroups, so the
        // recursion visits every descendant depth-first.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            days(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /**
     * The first cell whose text equals the day number wins; if none matches, the test fails naming
     * the day.
     */
    private static CheckedTextView day(HomeActivity h, int day) {
        for (CheckedTextView d : days(h.findViewById(R.id.calendarView), new ArrayList<>())) {
            if (d.getText().toString().equals(String.valueOf(day))) {
                return d;
            }
        }
        throw new AssertionError("no day " + day);
    }

    private static boolean dotted(HomeActivity h, int day) {
        CharSequence t = day(h, day).getText();
        // Spans are looked up over the whole text; plain, unspanned text counts as unmarked.
        return t instanceof Spanned && ((Spanned) t).getSpans(0, t.length(), MyCustomOrangeSpan.class).length > 0;
    }

    private static View firstRow(RecyclerView list) {
        // A fixed 1080x1920 layout pass makes the RecyclerView create its row views; child 0 is
        // null when the list has no rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    @Test
    public void reminderDaysAreDotted() {
        // The mark is awaited first because it shows the reminders have reached the calendar; only
        // then is the empty day checked.
        reminder("Call Asha", DAY, "10:00");
        HomeActivity h = calendar();
        waitFor(() -> dotted(h, DAY));
        assertFalse(dotted(h, EMPTY_DAY));
    }

    @Test
    public void tappingADayListsItsReminders() {
        // Two reminders on one day; the first row must be the first-inserted, earlier one, and the
        // no-reminder placeholder must be hidden.
        reminder("Call Asha", DAY, "10:00");
        reminder("Send quote", DAY, "15:30");
        HomeActivity h = calendar();
        waitFor(() -> dotted(h, DAY));
        day(h, DAY).performClick();
        RecyclerView list = h.findViewById(R.id.schedule_recycler_view);
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Call Asha", ((TextView) firstRow(list).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, h.findViewById(R.id.llNoReminder).getVisibility());
    }

    @Test
    public void anEmptyDayShowsNoReminder() {
        // No reminders are seeded, so the test only waits for day cells to exist before tapping.
        HomeActivity h = calendar();
        waitFor(() -> !days(h.findViewById(R.id.calendarView), new ArrayList<>()).isEmpty());
        day(h, EMPTY_DAY).performClick();
        waitFor(() -> h.findViewById(R.id.llNoReminder).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, h.findViewById(R.id.schedule_recycler_view).getVisibility());
    }

    @Test
    public void reminderDetailDeletesAndRefreshes() {
        reminder("Call Asha", DAY, "10:00");
        HomeActivity h = calendar();
        waitFor(() -> dotted(h, DAY));
        day(h, DAY).performClick();
        RecyclerView list = h.findViewById(R.id.schedule_recycler_view);
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        firstRow(list).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("customer: Asha", ((TextView) sheet.findViewById(R.id.tvName)).getText().toString());
        assertEquals("Bring the quote", ((TextView) sheet.findViewById(R.id.tvRemarks)).getText().toString());
        sheet.findViewById(R.id.llDelete).performClick();
        waitFor(() -> h.findViewById(R.id.llNoReminder).getVisibility() == View.VISIBLE && !dotted(h, DAY));
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.rows(Families.FOLLOWUPS, "1").isEmpty());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void latestRemindersTab() {
        reminder("Call Asha", DAY, "10:00");
        HomeActivity h = calendar();
        ((TabLayout) h.findViewById(R.id.tabs)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, h.findViewById(R.id.ll_new_reminder).getVisibility());
        RecyclerView list = h.findViewById(R.id.recycler_new_reminder);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("Call Asha", ((TextView) firstRow(list).findViewById(R.id.tv_title)).getText().toString());
    }
}
