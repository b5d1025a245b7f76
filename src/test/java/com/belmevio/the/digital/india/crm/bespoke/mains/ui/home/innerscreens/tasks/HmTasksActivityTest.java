/*
 * Robolectric tests for the tasks screen opened from Home, run against the store held by AppCase's
 * server. Each UI test seeds mst_task rows through task, opens the list with openRow, drives a
 * row's spinners or its options dialog, and then reads stored columns back with column or checks
 * the latest toast. The last two tests skip the UI: they call ApiManager's getTask and deleteTask
 * through call and compare the server's messages for an existing id and for an unknown id.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevio.the.digital.india.crm.bespoke.AppCase;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.api.ApiManager;
import com.belmevio.the.digital.india.crm.bespoke.api.util.response.ApiResponse;
import com.belmevio.the.digital.india.crm.bespoke.mains.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HmTasksActivityTest extends AppCase {

    /**
     * Builds an mst_task row for vendor 1 in which the dates, priority and repeat are fixed, and
     * only the subject, staff id and status vary. Map.of rejects null values, so callers pass ""
     * for an unset staff id or status.
     */
    private static Map<String, Object> task(String subject, String staffId, String status) {
        return Map.of("VENDOR_ID", "1", "SUBJECT", subject, "START_DATE", "2024-05-01", "DUE_DATE", "2024-05-09",
                "PRIORITY", "High", "REPEAT_ON", "Week", "TASK_STATUS", status, "STAFF_ID", staffId);
    }

    private static Object column(String id, String name) {
        // Returns null both when the row is gone and when it lacks the column, which lets
        // deleteTaskFromOptions wait on column(id, "ID") == null.
        Map<String, Object> row = server.store.find("mst_task", id);
        return row == null ? null : row.get(name);
    }

    /** Opens Tasks from Home and returns the laid-out row of the task with this subject. */
    private static View openRow(String subject) {
        HomeActivity h = signIn();
        click(h, R.id.entry_tasks);
        HmTasksActivity t = next(h, HmTasksActivity.class);
        RecyclerView list = t.findViewById(R.id.recycler_tasks);
        View[] row = new View[1];
        // A RecyclerView creates child views only during layout, so each check measures and lays
        // out the list itself. The rows may arrive after the screen opens, so the layout is
        // repeated until the subject shows up.
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // Every child is scanned. If two rows share the subject, the last one found is
            // returned.
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView s = list.getChildAt(i).findViewById(R.id.tv_subject);
                if (subject.equals(s.getText().toString())) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsStoredTasks() {
        server.store.insert("mst_task", task("Call supplier", "2", "PROGRESS"));
        View row = openRow("Call supplier");
        assertEquals("Week", text(row, R.id.tv_repeat));
        assertEquals("High", text(row, R.id.tv_status));
        assertEquals("2024-05-01", text(row, R.id.tv_start));
        assertEquals("2024-05-09", text(row, R.id.tv_end));
        // assertEquals compares with String.equals, so this passes only if the status spinner
        // holds plain strings.
        assertEquals("PROGRESS", ((Spinner) row.findViewById(R.id.sp_status)).getSelectedItem());
        assertEquals("Sam Staff", ((Spinner) row.findViewById(R.id.spinner_assigned_type)).getSelectedItem());
    }

    @Test
    public void assignTaskFromSpinner() {
        // A second vendor-1 staff member gives the assignee spinner an entry at position 1, and
        // picking it must store STAFF_ID "60".
        server.store.insert("mst_staff", Map.of("ID", "60", "VENDOR_ID", "1", "FIRST_NAME", "Ann", "LAST_NAME", "Other"));
        String id = (String) server.store.insert("mst_task", task("Pack order", "2", "PENDING")).get("ID");
        View row = openRow("Pack order");
        ((Spinner) row.findViewById(R.id.spinner_assigned_type)).setSelection(1);
        // The save is asynchronous, so the test waits on the stored column instead of asserting
        // right after setSelection.
        waitFor(() -> "60".equals(column(id, "STAFF_ID")));
    }

    @Test
    public void changeStatusShowsMessageAndKeepsIt() {
        String id = (String) server.store.insert("mst_task", task("Ship parcel", "2", "PENDING")).get("ID");
        // an unassigned task with a status the spinner doesn't list: showing it changes nothing
        String idle = (String) server.store.insert("mst_task", task("Idle", "", "HOLD")).get("ID");
        View row = openRow("Ship parcel");
        // Clears earlier toasts so that the toast check below can only match the message from the
        // status change.
        ShadowToast.reset();
        ((Spinner) row.findViewById(R.id.sp_status)).setSelection(5);
        waitFor(() -> "COMPLETE".equals(column(id, "TASK_STATUS")));
        waitFor(() -> "Updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("HOLD", column(idle, "TASK_STATUS"));
        assertEquals("", column(idle, "STAFF_ID"));
        // Opening the screen again rebinds the rows from a fresh load, so this selection shows the
        // new status was stored and read back.
        View again = openRow("Ship parcel");
        assertEquals("COMPLETE", ((Spinner) again.findViewById(R.id.sp_status)).getSelectedItem());
    }

    @Test
    public void statusChangeWithTheServerUnreachableSaysSo() {
        server.store.insert("mst_task", task("Ship parcel", "2", "PENDING"));
        View row = openRow("Ship parcel");
        unreachable(() -> ((Spinner) row.findViewById(R.id.sp_status)).setSelection(5));
    }

    @Test
    public void deleteTaskFromOptions() {
        String id = (String) server.store.insert("mst_task", task("Old chore", "2", "")).get("ID");
        View row = openRow("Old chore");
        // The edit icon opens an options dialog, and its delete button removes the task.
        row.findViewById(R.id.iv_edit).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.btn_delete).performClick();
        waitFor(() -> column(id, "ID") == null);
        // model_taskss is a static list on the activity, and the deleted task must leave it as
        // well as the store.
        waitFor(() -> HmTasksActivity.model_taskss.stream().noneMatch(m -> m.getID().equals(id)));
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());
    }

    /** Calls getTask or deleteTask and returns the answer's message. */
    private static String call(boolean delete, String id) {
        ApiManager api = ApiManager.getInstance(signIn());
        String[] message = new String[1];
        // The callbacks write into a one-element array because an anonymous class can only capture
        // effectively final locals.
        Callback<ApiResponse> callback = new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                message[0] = String.valueOf(response.body().getMessage());
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // A failure is also turned into a message, so the wait still ends and the
                // assertion shows the exception.
                message[0] = "failure " + t;
            }
        };
        RequestBody idPart = RequestBody.create(MediaType.parse("text"), id);
        RequestBody vendor = RequestBody.create(MediaType.parse("text"), "1");
        if (delete) {
            api.deleteTask(callback, idPart, vendor);
        } else {
            api.getTask(callback, idPart, vendor);
        }
        // Waits until one of the two callbacks has run.
        waitFor(() -> message[0] != null);
        return message[0];
    }

    @Test
    public void getTaskAndDeleteTaskReachServer() {
        String id = (String) server.store.insert("mst_task", task("Any", "2", "")).get("ID");
        // For an existing task, getTask answers with an empty message, and then the delete removes
        // the row.
        assertEquals("", call(false, id));
        assertEquals("Deleted successfully", call(true, id));
        assertNull(column(id, "ID"));
    }

    @Test
    public void unknownTaskIdGetsServerError() {
        assertEquals("No record found", call(false, "999"));
        assertEquals("No record found", call(true, "999"));
        // Neither failed call created a task row.
        assertTrue(server.store.rows("mst_task", "1").isEmpty());
    }
}
