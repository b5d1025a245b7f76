/*
 * Drives the IVR call-log screen through Robolectric against the test server's in-memory store.
 * Each test seeds mst_ivr_logs rows with call, signs in and opens the screen with open, then lays
 * rows out with item and acts on them with tap, options and ok. The tap and ok helpers drain the
 * main looper after clicking, so posted work and dialogs have settled before the test asserts.
 * Results are checked on the row views and on what the store holds in mst_ivr_logs, mst_followups
 * and mst_leads. waitFor is used wherever the screen finishes its work later.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.ivrlogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevio.the.digital.india.crm.bespoke.AppCase;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.mains.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

public class HmIvrLogsActivityTest extends AppCase {

    /**
     * Inserts one call row in which every field except the caller, the recording name and the
     * conversion flag is fixed, so tests differ only in those three. An empty audio value means
     * the call has no recording, and converted is "1" or "0". Returns the ID the store assigned,
     * which tests use to find or change the row later.
     */
    static String call(String caller, String audio, String converted) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("VENDOR_ID", "1");
        m.put("STAFF_NAME", "Sam Staff");
        m.put("STAFF_PHONE", "9000000002");
        m.put("CALLER", caller);
        m.put("CALL_DATE", "2024-05-02 10:15:00");
        m.put("AUDIO_FILE", audio);
        m.put("DURATION", "42");
        m.put("BILL_SEC", "40");
        m.put("CALL_STATUS", "ANSWERED");
        m.put("DISCONNECTEDBY", "caller");
        m.put("REMARKS", "");
        m.put("IS_CONVERTED", converted);
        return (String) server.store.insert("mst_ivr_logs", m).get("ID");
    }

    /**
     * Signs in, taps the IVR entry on the home screen and takes the activity it started. It then
     * waits until the adapter exists and holds exactly the given number of calls, so callers must
     * pass the number of rows they inserted or the wait is never met.
     */
    static HmIvrLogsActivity open(int calls) {
        HomeActivity h = signIn();
        click(h, R.id.entry_ivr);
        HmIvrLogsActivity a = next(h, HmIvrLogsActivity.class);
        waitFor(() -> a.recycler_ivr.getAdapter() != null && a.recycler_ivr.getAdapter().getItemCount() == calls);
        return a;
    }

    /**
     * RecyclerView creates child views only during layout, so the list is measured and laid out at
     * 1080 by 6000 pixels before position i is looked up. A position that has no view after layout
     * gives null.
     */
    static View item(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.getLayoutManager().findViewByPosition(i);
    }

    /** Taps OK on the newest picker dialog. */
    static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the dialog's click posted, so the picked value is applied before
        // the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the options of call i. */
    static Dialog options(HmIvrLogsActivity a, int i) {
        // The row's menu icon opens a dialog, and the newest dialog is taken to be that menu, so
        // nothing else may open a dialog in between.
        tap(item(a.recycler_ivr, i).findViewById(R.id.iv_menu));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listShowsCalls() {
        // The first call has no recording and is unconverted, and the second has both, so each row
        // covers the opposite case for the play button and the conversion badge.
        call("9811111111", "", "0");
        call("9822222222", "call.wav", "1");
        HmIvrLogsActivity a = open(2);
        View first = item(a.recycler_ivr, 0);
        assertEquals("9811111111", ((TextView) first.findViewById(R.id.tv_caller)).getText().toString());
        assertEquals("Sam Staff", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("42", ((TextView) first.findViewById(R.id.tv_duration)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.play).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tv_convert).getVisibility());
        View second = item(a.recycler_ivr, 1);
        assertEquals(View.VISIBLE, second.findViewById(R.id.play).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_convert).getVisibility());
        // A converted call's options dialog hides its convert button.
        assertEquals(View.GONE, options(a, 1).findViewById(R.id.btn_convert).getVisibility());
    }

    @Test
    public void playAndStopARecording() throws Exception {
        call("9811111111", "call.wav", "0");
        HmIvrLogsActivity a = open(1);
        // The screen turns the recording name into a URL; reading the first four bytes checks that
        // the test server serves a RIFF (WAV) file there.
        String url = HmIvrLogsActivity.model_ivr_logs.get(0).getAUDIO_FILE();
        try (InputStream in = new URL(url).openStream()) {
            assertEquals("RIFF", new String(in.readNBytes(4)));
        }
        // a recording that takes 2 s to load leaves the screen free meanwhile, then plays
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60_000, 2_000));
        View play = item(a.recycler_ivr, 0).findViewById(R.id.play);
        long before = SystemClock.uptimeMillis();
        tap(play);
        // An unchanged clock across the tap shows the click returned without waiting for the 2 s
        // preparation.
        assertEquals(before, SystemClock.uptimeMillis());
        // Advancing the looper by the 2 s preparation delay lets the player become prepared and
        // start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The player is kept before the second tap because the adapter clears its mp field when
        // playback stops.
        MediaPlayer player = a.adapter_ivr.mp;
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertEquals(DataSource.toDataSource(url), shadowOf(player).getDataSource());
        // A second tap on the same button stops playback: the adapter drops its player, and the
        // shadow reports END, the state a released MediaPlayer reaches.
        tap(play);
        assertNull(a.adapter_ivr.mp);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void scrolledRowsShowTheirOwnPlayConvertAndRemark() {
        // calls 0-2: no recording, converted, a remark; calls 3-7: a recording, not converted, none
        for (int i = 0; i < 8; i++) {
            String id = call("900000000" + i, i < 3 ? "" : "call.wav", i < 3 ? "1" : "0");
            // REMARKS is set after insert because call always stores an empty remark; null for the
            // later calls checks that a missing remark shows as empty text.
            server.store.find("mst_ivr_logs", id).put("REMARKS", i < 3 ? "Call back" : null);
        }
        HmIvrLogsActivity a = open(8);
        RecyclerView list = a.recycler_ivr;
        // Shrinking the list to one row's height keeps few rows on screen, so each scroll step
        // rebinds recycled views with a different call's data.
        int h = item(list, 0).getHeight();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, h);
        for (int step = 0; step < 7; step++) {
            list.scrollBy(0, h);
            for (int c = 0; c < list.getChildCount(); c++) {
                View row = list.getChildAt(c);
                // Callers 9000000000 to 9000000002 compare below 9000000003 as strings, which
                // marks the rows of the first three calls.
                boolean old = ((TextView) row.findViewById(R.id.tv_caller)).getText().toString().compareTo("9000000003") < 0;
                assertEquals(old ? View.GONE : View.VISIBLE, row.findViewById(R.id.play).getVisibility());
                assertEquals(old ? View.VISIBLE : View.GONE, row.findViewById(R.id.tv_convert).getVisibility());
                assertEquals(old ? "Call back" : "", ((TextView) row.findViewById(R.id.tv_remark)).getText().toString());
            }
        }
    }

    @Test
    public void addAFollowUpForACall() {
        String id = call("9811111111", "", "0");
        HmIvrLogsActivity a = open(1);
        tap(options(a, 0).findViewById(R.id.btn_edit));
        assertEquals(View.VISIBLE, a.ll_0.getVisibility());
        type(a, R.id.et_name1, "Call back");
        type(a, R.id.et_remarks, "Asked for prices");
        click(a, R.id.tv_submit);
        // Submitting before any date is picked is refused with this snackbar.
        assertEquals("Enter valid date", snackText(a));
        a.tv_date.performClick();
        // Accepting each picker unchanged takes its default date or time.
        ok();
        a.tv_time.performClick();
        ok();
        click(a, R.id.tv_submit);
        // The follow-up is stored with the call's ID as RELATED_ID and "ivr" as RELATED_TO.
        waitFor(() -> server.store.findBy("mst_followups", "RELATED_ID", id) != null);
        Map<String, Object> f = server.store.findBy("mst_followups", "RELATED_ID", id);
        assertEquals("ivr", f.get("RELATED_TO"));
        assertEquals("Asked for prices", f.get("REMARKS"));
        waitFor(() -> a.ll_viewall.getVisibility() == View.VISIBLE);
    }

    @Test
    public void convertACallIntoALead() {
        String id = call("9811111111", "", "0");
        HmIvrLogsActivity a = open(1);
        Dialog d = options(a, 0);
        assertEquals(View.VISIBLE, d.findViewById(R.id.btn_convert).getVisibility());
        tap(d.findViewById(R.id.btn_convert));
        // Converting creates a lead linked back by IVR_LOG_ID that carries the caller's phone and
        // the call's vendor.
        waitFor(() -> server.store.findBy("mst_leads", "IVR_LOG_ID", id) != null);
        Map<String, Object> lead = server.store.findBy("mst_leads", "IVR_LOG_ID", id);
        assertEquals("9811111111", lead.get("PHONE"));
        assertEquals("1", lead.get("VENDOR_ID"));
        // The screen's cached row flips IS_CONVERTED to "1", and the rebound row then shows the
        // badge.
        waitFor(() -> "1".equals(HmIvrLogsActivity.model_ivr_logs.get(0).getIS_CONVERTED()));
        assertEquals(View.VISIBLE, item(a.recycler_ivr, 0).findViewById(R.id.tv_convert).getVisibility());
    }

    @Test
    public void convertingACallConvertedElsewhereShowsTheServersMessage() {
        String id = call("9811111111", "", "0");
        HmIvrLogsActivity a = open(1);
        Dialog d = options(a, 0);
        // The flag is set on the server after the options dialog opened, so the app still offers
        // conversion, the server refuses it, and no lead row is created.
        server.store.find("mst_ivr_logs", id).put("IS_CONVERTED", "1");
        tap(d.findViewById(R.id.btn_convert));
        waitFor(() -> "Already converted to a lead".equals(snackText(a)));
        assertTrue(server.store.table("mst_leads").isEmpty());
    }
}
