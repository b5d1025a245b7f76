/*
 * Drives the home screen after a real sign-in. It waits for the dashboard to fill the home
 * container, then switches tabs and checks that each tab swaps in its own fragment; the second tab
 * also shows two counters.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belmevio.the.digital.india.crm.bespoke.AppCase;
import com.belmevio.the.digital.india.crm.bespoke.DashFragment;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.Reminder.Fragment_calender;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.dashboard.DashboardFragment;
import com.google.android.material.tabs.TabLayout;
import com.robinhood.ticker.TickerView;

import org.junit.Test;

public class HomeActivityTest extends AppCase {

    @Test
    public void showsDashboardThenCountersAndCalendar() {
        HomeActivity h = signIn();
        // The container need not hold the dashboard as soon as the activity resumes, so waitFor
        // keeps running the main looper until it does.
        waitFor(() -> h.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof DashboardFragment);
        TabLayout tabs = h.findViewById(R.id.home_tabs);

        tabs.getTabAt(1).select();
        // Selecting a tab posts its fragment change to the main looper, and idling runs that
        // change before the container is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(h.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof DashFragment);
        assertEquals("837", ((TickerView) h.findViewById(R.id.tickerView1)).getText());
        assertEquals("756", ((TickerView) h.findViewById(R.id.tickerView8)).getText());

        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(h.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof Fragment_calender);
    }
}
