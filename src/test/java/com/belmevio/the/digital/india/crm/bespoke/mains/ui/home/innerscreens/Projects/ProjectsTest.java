/*
 * Robolectric tests of the Projects screen opened from home. Tests seed project rows for vendor
 * "1", then read the list through the shared RecyclerRows helpers. They cover paging, search, the
 * row options dialog, and the inline add/edit form with its staff spinner. Saving or deleting
 * starts a new Projects and finishes the old one. Tests therefore check isFinishing on the first
 * instance and carry on with the one next() returns.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.Projects;

import static com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.RecyclerRows.drag;
import static com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.RecyclerRows.firstShown;
import static com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.RecyclerRows.rows;
import static com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.RecyclerRows.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevio.the.digital.india.crm.bespoke.AppCase;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.mains.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

public class ProjectsTest extends AppCase {

    private static String project(String name, String builder) {
        // The row has fixed type, BHK and staff "2"; the returned "ID" is the key the store gave
        // the new row and is cast to String.
        return (String) server.store.insert("mst_projects", Map.of("VENDOR_ID", "1", "PROJECT_NAME", name,
                "ASSIGNED_STAFF_ID", "2", "PROJECT_TYPE", "Flats", "BHK", "2", "BUILDER", builder, "DATE_ADDED", "2024-01-05")).get("ID");
    }

    private static Projects open() {
        HomeActivity h = signIn();
        click(h, R.id.entry_projects);
        return next(h, Projects.class);
    }

    private static RecyclerView list(Projects p) {
        return p.findViewById(R.id.recysler_projects);
    }

    /** Opens the form (add, or edit of the only row) and waits for its staff choices. */
    private static Spinner form(Projects p, boolean edit) {
        // The edit path needs exactly one row: it taps that row's edit icon, then the options
        // dialog's edit button; the add path uses the screen's add button.
        if (edit) {
            waitFor(() -> rows(list(p)).size() == 1);
            rows(list(p)).get(0).findViewById(R.id.iv_edit).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_edit).performClick();
        } else {
            click(p, R.id.btn_add_project);
        }
        assertEquals(View.VISIBLE, p.findViewById(R.id.ll_add_project).getVisibility());
        Spinner staff = p.findViewById(R.id.singlestaff_project);
        // The tests later pick index 1, so the spinner must hold its second entry before the form
        // is used.
        waitFor(() -> staff.getCount() == 2);
        return staff;
    }

    @Test
    public void listShowsProjectsAndPages() {
        // Twelve projects make one full page of 10 and a second page holding the remaining 2.
        for (int i = 1; i <= 12; i++) {
            project("Block " + i, "Acme");
        }
        Projects p = open();
        waitFor(() -> rows(list(p)).size() == 10);
        assertEquals("Block 1", texts(list(p), R.id.tv_name).get(0));
        assertEquals("Acme", texts(list(p), R.id.tv_builder).get(0));
        // the next page keeps the list where the user scrolled to
        list(p).scrollToPosition(9);
        assertTrue(firstShown(list(p)) > 0);
        list(p).smoothScrollBy(0, 100);
        waitFor(() -> list(p).getAdapter().getItemCount() == 12);
        assertTrue(firstShown(list(p)) > 0);
    }

    @Test
    public void failedPageLoadsOnNextScroll() {
        for (int i = 1; i <= 12; i++) {
            project("Block " + i, "Acme");
        }
        Projects p = open();
        waitFor(() -> rows(list(p)).size() == 10);
        // The first drag's page request is made to fail; the second drag must ask again, bringing
        // the list from 10 to 12 rows.
        unreachable(() -> drag(list(p)));
        drag(list(p));
        waitFor(() -> rows(list(p)).size() == 12);
    }

    @Test
    public void searchFindsProjects() {
        project("Green Tower", "Acme");
        project("Lake View", "Bolt");
        Projects p = open();
        waitFor(() -> rows(list(p)).size() == 2);
        // The lower-case "bolt" matches only the second project's builder, so the result is
        // exactly that one row.
        type(p, R.id.wel, "bolt");
        click(p, R.id.btn_search_project);
        waitFor(() -> texts(list(p), R.id.tv_name).equals(List.of("Lake View")));
    }

    @Test
    public void addProject() {
        Projects p = open();
        Spinner staff = form(p, false);
        type(p, R.id.et_name_project, "Sea Breeze");
        type(p, R.id.et_address, "Beach Road");
        staff.setSelection(1);
        waitFor(() -> true); // the spinner reports its choice on layout
        click(p, R.id.btn_save_project);
        // Saving restarts the screen, and the stored row must carry vendor "1", staff "2" from
        // spinner index 1, and the typed address.
        Projects again = next(p, Projects.class);
        assertTrue(p.isFinishing());
        waitFor(() -> texts(list(again), R.id.tv_name).equals(List.of("Sea Breeze")));
        Map<String, Object> row = server.store.findBy("mst_projects", "PROJECT_NAME", "Sea Breeze");
        assertEquals(List.of("1", "2", "Beach Road"), List.of(row.get("VENDOR_ID"), row.get("ASSIGNED_STAFF_ID"), row.get("ADDRESS")));
    }

    @Test
    public void editProject() {
        String id = project("Green Tower", "Acme");
        Projects p = open();
        Spinner staff = form(p, true);
        EditText name = p.findViewById(R.id.et_name_project);
        assertEquals("Green Tower", name.getText().toString());
        name.setText("Green Towers");
        staff.setSelection(1);
        waitFor(() -> true);
        click(p, R.id.btn_save_project);
        next(p, Projects.class);
        assertTrue(p.isFinishing());
        assertEquals("Green Towers", server.store.find("mst_projects", id).get("PROJECT_NAME"));
        // The builder is not on the form, so it must survive the edit unchanged.
        assertEquals("Acme", server.store.find("mst_projects", id).get("BUILDER"));
    }

    @Test
    public void deleteProject() {
        String id = project("Green Tower", "Acme");
        Projects p = open();
        waitFor(() -> rows(list(p)).size() == 1);
        rows(list(p)).get(0).findViewById(R.id.iv_edit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        Projects again = next(p, Projects.class);
        assertTrue(p.isFinishing());
        assertNull(server.store.find("mst_projects", id));
        // After the restart the list is empty, which the new instance reports with the "No data"
        // snackbar.
        waitFor(() -> "No data".equals(snackText(again)));
    }

    @Test
    public void addAfterClosedOptionsIsNew() {
        String id = project("Green Tower", "Acme");
        Projects p = open();
        waitFor(() -> rows(list(p)).size() == 1);
        rows(list(p)).get(0).findViewById(R.id.iv_edit).performClick();
        // Cancelling the options dialog must not leave the form bound to that row: the old name
        // stays and a second row is stored.
        ShadowDialog.getLatestDialog().cancel();
        Spinner staff = form(p, false);
        type(p, R.id.et_name_project, "Sea Breeze");
        staff.setSelection(1);
        waitFor(() -> true);
        click(p, R.id.btn_save_project);
        next(p, Projects.class);
        assertEquals("Green Tower", server.store.find("mst_projects", id).get("PROJECT_NAME"));
        assertEquals(2, server.store.rows("mst_projects", "1").size());
    }

    @Test
    public void projectNeedsNameAndStaff() {
        Projects p = open();
        // The empty list's own snackbar comes first, so it can't hide the form's.
        waitFor(() -> "No data".equals(snackText(p)));
        form(p, false);
        click(p, R.id.btn_save_project);
        // An empty name is refused with a field error first; with a name but no staff, a snackbar
        // is shown, and nothing is stored either time.
        assertEquals("Enter name", ((EditText) p.findViewById(R.id.et_name_project)).getError().toString());
        type(p, R.id.et_name_project, "Sea Breeze");
        click(p, R.id.btn_save_project);
        waitFor(() -> "Choose staff".equals(snackText(p)));
        assertEquals(0, server.store.rows("mst_projects", "1").size());
    }
}
