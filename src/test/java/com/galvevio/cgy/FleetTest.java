/*
 * Drives the fleet, crew and certificate screens through their real activities and fragments under
 * Robolectric. It checks what each screen shows against records in the inherited server's store
 * and, after edits and deletes, what the store holds. Each test signs in, then reaches a screen by
 * tapping tabs, home tiles or list rows; started() builds the activity from the last started
 * intent and keeps its controller, so a later pause and resume can make the screen reload.
 * copies() adds records to the store before sign-in so that paging can be exercised, and
 * rebaseExpiryDates runs before every test so that days-left figures do not drift with the clock.
 * Views are read through row(), which builds a fresh row from the adapter, and text(), which
 * flattens the visible texts.
 */
package com.galvevio.cgy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.alretra.basemodule.common.util.SPHelper;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.galvevio.cgy.activity.fleetActivity.AttachmentListActivity;
import com.galvevio.cgy.fragment.CrewCertificateFragment;
import com.galvevio.cgy.fragment.CrewInfoFragment;
import com.galvevio.cgy.fragment.CrewListFragment;
import com.galvevio.cgy.fragment.FleetFragment;
import com.galvevio.cgy.fragment.ShipCertificateFragment;
import com.galvevio.cgy.fragment.ShipInfoFragment;
import com.galvevio.cgy.http.bean.FileDetailsBean;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fleet, crew and certificates, from the app's start against the stand-in. */
public class FleetTest extends AppTest {

    /**
     * The main screen after sign-in. signIn() sets it, the navigation helpers start from it, and
     * string resources are read through it, so a test must sign in before using those helpers.
     */
    private Activity main;

    /**
     * Runs before each test, so every test sees expiry dates moved by as many days as the clock
     * has moved since the seed was written. For example, a run 30 days later adds 30 days to each
     * date, so a certificate keeps the same count of days left, or days overdue, that was seeded.
     */
    @Before
    public void rebaseExpiryDates() {
        // the seed's expiry dates were written on 2026-12-17: moved by the days since, the days left stay as seeded
        long shift = ChronoUnit.DAYS.between(LocalDate.of(2026, 12, 17), LocalDate.now());
        // Only the two certificate tables are shifted. Each row in them needs expireDate as an ISO
        // date string, or the parse fails before the test body runs.
        for (String table : new String[]{"shipCertificates", "crewCertificates"}) {
            // Rows are changed in place in the store's table, so the screens load the shifted
            // dates.
            for (JsonObject c : server.store.table(table)) {
                c.addProperty("expireDate", LocalDate.parse(c.get("expireDate").getAsString()).plusDays(shift).toString());
            }
        }
    }

    /**
     * Thirteen ships in all: the two seeded ships plus eleven copies. The list therefore pages as
     * 10, then 3, then nothing.
     */
    @Test
    public void fleetListPagesAndShipOpensParticularsAndAlbumAtTappedPhoto() throws Exception {
        // Copies seed ship 2 eleven times, with ids 3 through 13, each renamed with its own id.
        copies("ships", "shipId", 2, 3, 11, "shipName", "Ship ");
        signIn();
        tap(main.findViewById(R.id.rbtn_fleet));
        FleetFragment fleet = fragment(main, FleetFragment.class);
        ListView ships = list(main, FleetFragment.class);
        waitFor(() -> ships.getCount() == 10);
        // The second pull brings the remaining three rows.
        fleet.onLoadMore();
        waitFor(() -> ships.getCount() == 13);
        // A third pull finds nothing left, so after the queued work runs the count must still be
        // 13.
        fleet.onLoadMore();
        waitFor(() -> true);
        assertEquals(13, ships.getCount());
        // A refresh drops the list back to its first page of ten.
        fleet.onRefresh();
        waitFor(() -> ships.getCount() == 10);
        // Row 0 is the first seeded ship, and tapping it opens its particulars screen.
        Activity info = click(ships, 0);
        has(info.findViewById(R.id.toolbar_title), "Galvevio Star");
        View particulars = fragment(info, ShipInfoFragment.class).getView();
        // The particulars list is filled after a request, so the test waits for its adapter before
        // reading any text.
        waitFor(() -> ((ListView) particulars.findViewById(R.id.lv_baseinfo)).getAdapter() != null);
        has(particulars, "9612345", "Zhang Wei", "190.0", "Jiangnan Shipyard");
        // the seed's second photo has no file: the album shows two, and the second opens the deck photo
        RecyclerView album = particulars.findViewById(R.id.rv_ship_album);
        assertEquals(2, album.getAdapter().getItemCount());
        // Nothing lays this RecyclerView out on its own here, so it is measured and laid out by
        // hand; without a layout pass findViewHolderForAdapterPosition would return null.
        album.measure(0, 0);
        album.layout(0, 0, 1080, 300);
        album.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The big-photo screen receives the whole photo list plus the tapped position. The pager's
        // current item must therefore index the deck photo.
        Activity big = next();
        List<FileDetailsBean> photos = (List<FileDetailsBean>) big.getIntent().getSerializableExtra("fileDataPhotoLists");
        assertEquals("/1202/star-deck.jpg", photos.get(((ViewPager) big.findViewById(R.id.vp_big_photo)).getCurrentItem()).getFileUrl());
    }

    /**
     * The first ship's crew is four seeded members plus eight copies, twelve in all. The tab
     * therefore pages as 10, then 2.
     */
    @Test
    public void shipCrewTabPagesAndOpensTheMemberAndCertificateTabShowsDaysLeft() throws Exception {
        // Copies crew member 4 as ids 10 through 17.
        copies("crew", "crewId", 4, 10, 8, "crewName", "Deck hand ");
        Activity info = openShip();
        CrewListFragment crewTab = fragment(info, CrewListFragment.class);
        ListView crew = list(info, CrewListFragment.class);
        waitFor(() -> crew.getCount() == 10);
        // a pull while offline loads nothing, and the next pull online still brings the second page
        ConnectivityManager cm = (ConnectivityManager) info.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so that it can be restored after the offline pull.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the load-more fetches nothing. The following online pull must
        // still bring page two, which shows that the offline attempt did not advance the page.
        shadowOf(cm).setActiveNetworkInfo(null);
        crewTab.onLoadMore();
        shadowOf(cm).setActiveNetworkInfo(online);
        crewTab.onLoadMore();
        waitFor(() -> crew.getCount() == 12);
        // The first row shows the record's name, rank and a date taken from the seed.
        has(row(crew, 0), "Zhang Wei", "Master", "2026-08-02");
        Activity member = click(crew, 0);
        // The member screen gets the crew id and name as string extras; id 1 is the record in the
        // first row.
        assertEquals("1", member.getIntent().getStringExtra("SHIP_PEOPLE_INFO_CREW_ID"));
        assertEquals("Zhang Wei", member.getIntent().getStringExtra("SHIP_PEOPLE_INFO_CREW_NAME"));

        // The certificate tab lives on the same ship screen and loads on its own: three seeded
        // rows.
        ListView certs = list(info, ShipCertificateFragment.class);
        waitFor(() -> certs.getCount() == 3);
        // The expected badge background per row, in list order. The third is expired, which the
        // negative day count below confirms.
        int[] colours = {R.drawable.bg_blue_remain_days, R.drawable.bg_orange_remain_days, R.drawable.bg_red_remain_days};
        String[] names = {"Safety Management Certificate", "International Load Line Certificate", "Liferaft service certificate"};
        for (int i = 0; i < 3; i++) {
            has(row(certs, i), names[i]);
            assertEquals(colours[i], colour(row(certs, i), R.id.tv_ship_expire_remain_days));
        }
        // days() keeps the text before the first line break, here the number of days since expiry.
        assertEquals("-13", days(row(certs, 2), R.id.tv_ship_expire_remain_days));
        // Tapping the expired certificate opens its attachment list.
        assertOpens(click(certs, 2), "star-liferaft-service.pdf");
    }

    @Test
    public void crewMemberShowsProfileExperienceWithAttachmentsAndCertificates() throws Exception {
        // Profile, work history and certificates of the first crew member of the first ship, all
        // on one member screen.
        Activity member = openMember().get();
        View profile = fragment(member, CrewInfoFragment.class).getView();
        // The profile is filled after a request, so the test waits for the name before checking
        // the other fields.
        waitFor(() -> text(profile.findViewById(R.id.seaman_name)).contains("Zhang Wei"));
        has(profile, "Master", "2026-08-02", "Dalian Maritime University", "正式船员", "13900000011");
        ListView work = profile.findViewById(R.id.lv_seaman_work);
        // The seed gives two work records.
        waitFor(() -> work.getCount() == 2);
        View job = row(work, 0);
        // has() reads only visible views, so the checks that follow rely on what this click
        // reveals on the rebuilt row; (1) is the attachment count.
        job.findViewById(R.id.rl_spinner).performClick();
        has(job, "Galvevio Pearl", "2024-02-01~2025-01-20", "(1)");
        // Opens the attachment list for that work record.
        job.findViewById(R.id.tv_crew_work_look_file).performClick();
        assertOpens(next(), "zhang-wei-discharge-2025.pdf");
        // The certificate list is looked up on the activity, not inside the profile view.
        ListView certs = member.findViewById(R.id.lv_boastman_certificate);
        waitFor(() -> certs.getCount() == 2);
        has(row(certs, 0), "Certificate of Competency - Master");
        assertOpens(click(certs, 0), "zhang-wei-coc.pdf");
    }

    @Test
    public void crewManagementFiltersSearchesPagesAndOpensTheMember() throws Exception {
        // Adds three copies of member 9, as ids 10 through 12, to the nine seeded members: twelve
        // in all, paged as 10, then 2.
        copies("crew", "crewId", 9, 10, 3, "crewName", "Cadet ");
        signIn();
        Activity crew = openCrewManagement().get();
        ListView list = crew.findViewById(R.id.swipe_target);
        waitFor(() -> list.getCount() == 10);
        ((OnLoadMoreListener) crew).onLoadMore();
        // The second page brings the last two rows.
        waitFor(() -> list.getCount() == 12);
        // ship filter: all, onshore, then the ships; rank filter: all, then the ranks
        choose(crew, R.id.rl_filter1, 1);
        // Ship filter entry 1 is onshore: five members, the first labelled onshore.
        waitFor(() -> list.getCount() == 5);
        has(row(list, 0), "Huang Jun", main.getString(R.string.onshore));
        // Entry 3 is the second ship in the filter list, which has three members.
        choose(crew, R.id.rl_filter1, 3);
        waitFor(() -> list.getCount() == 3);
        // Rank entry 6 narrows that ship's members to one.
        choose(crew, R.id.rl_filter2, 6);
        waitFor(() -> list.getCount() == 1);
        has(row(list, 0), "Wu Bin", "Galvevio Pearl");
        // Rank and then ship are reset to entry 0, and each reset restores its count, ending on
        // the first page of ten.
        choose(crew, R.id.rl_filter2, 0);
        waitFor(() -> list.getCount() == 3);
        choose(crew, R.id.rl_filter1, 0);
        waitFor(() -> list.getCount() == 10);
        // The search icon opens a separate search screen. Pressing Enter there with the typed
        // words narrows the crew list to one match.
        tap(crew.findViewById(R.id.iv_crew_material_search));
        Activity search = next();
        TextView words = search.findViewById(R.id.et_search_dialog);
        // Focus is requested first so that the Enter key event reaches the text field.
        words.requestFocus();
        words.setText("Zhao");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> list.getCount() == 1);
        Activity member = click(list, 0);
        // The match is crew id 4, and its member screen loads that name.
        assertEquals("4", member.getIntent().getStringExtra("SHIP_PEOPLE_INFO_CREW_ID"));
        waitFor(() -> text(member.findViewById(R.id.seaman_name)).contains("Zhao Lei"));
    }

    @Test
    public void shipCertificateExpiryFiltersPagesAndOpensAttachments() throws Exception {
        // Three seeded certificates plus ten copies of certificate 5, as ids 10 through 19:
        // thirteen in all, paged as 10, then 3.
        copies("shipCertificates", "id", 5, 10, 10, "certNo", "CO2-");
        signIn();
        Activity expiry = openHome(R.id.ll_ship_certificate).get();
        ListView list = expiry.findViewById(R.id.swipe_target);
        waitFor(() -> list.getCount() == 10);
        ((OnLoadMoreListener) expiry).onLoadMore();
        waitFor(() -> list.getCount() == 13);
        // soonest first: expired (red), then within the warning days (orange)
        has(row(list, 0), "Liferaft service certificate", "Galvevio Star");
        // The colour is the drawable resource the badge background was created from.
        assertEquals(R.drawable.bg_red_remain_days, colour(row(list, 0), R.id.tv_ship_expire_remain_days));
        assertEquals(R.drawable.bg_orange_remain_days, colour(row(list, 1), R.id.tv_ship_expire_remain_days));
        // Expiry filter entry 1 leaves one certificate and entry 2 leaves ten.
        choose(expiry, R.id.rl_filter2, 1);
        waitFor(() -> list.getCount() == 1);
        has(row(list, 0), "International Load Line Certificate");
        choose(expiry, R.id.rl_filter2, 2);
        waitFor(() -> list.getCount() == 10);
        // The ship filter applies on top of the last expiry choice and leaves one row, whose
        // attachment is the liferaft file.
        choose(expiry, R.id.rl_filter1, 1);
        waitFor(() -> list.getCount() == 1);
        assertOpens(click(list, 0), "star-liferaft-service.pdf");
    }

    @Test
    public void crewCertificateExpiryFiltersByShipAndOnshore() throws Exception {
        signIn();
        // Crew certificate expiry from its home tile: four seeded rows, the first already 18 days
        // past expiry.
        Activity expiry = openHome(R.id.ll_crew_certificate).get();
        ListView list = expiry.findViewById(R.id.swipe_target);
        waitFor(() -> list.getCount() == 4);
        has(row(list, 0), "Chen Gang");
        assertEquals("-18", days(row(list, 0), R.id.tv_crew_expire_remain_days));
        // Filter entry 1 leaves a single row.
        choose(expiry, R.id.rl_report_filter, 1);
        waitFor(() -> list.getCount() == 1);
        has(row(list, 0), "Huang Jun", "Basic safety training");
        choose(expiry, R.id.rl_report_filter, 3);
        // The count is already 1 from the previous filter, so the wait also requires the new
        // member's name; otherwise it could pass on the stale row.
        waitFor(() -> text(row(list, 0)).contains("Sun Tao") && list.getCount() == 1);
        assertOpens(click(list, 0), "sun-tao-medical.pdf");
    }

    @Test
    public void shipCertificateIsEditedWithDateAndFileThenDeleted() throws Exception {
        // Edits ship certificate 2, shown in list row 1, through its edit screen, then deletes it
        // from the list.
        signIn();
        ActivityController<Activity> screen = openHome(R.id.ll_ship_certificate);
        ListView list = screen.get().findViewById(R.id.swipe_target);
        waitFor(() -> list.getCount() == 3);
        // The edit control is clicked on a freshly built row, and its listener still opens the
        // edit screen for that record.
        row(list, 1).findViewById(R.id.rl_ship_expire_edit).performClick();
        Activity edit = next();
        TextView name = edit.findViewById(R.id.et_edit_ship_certificate_name);
        // The form is filled after a request. The test waits for the loaded name before
        // overwriting it, or the load could replace the new text.
        waitFor(() -> name.getText().toString().equals("International Load Line Certificate"));
        name.setText("International Load Line Certificate (annual)");
        // an issue date after today is refused
        date(edit, R.id.tv_edit_ship_certificate_issue_date, LocalDate.now().plusDays(1));
        Thread.sleep(2100); // ToastHelper drops a toast within 2 s of the last (here the sign-in's)
        tap(edit.findViewById(R.id.btn_ok_edit_ship_certificate));
        // The refusal shows only as a toast, and the edit screen stays open.
        assertEquals(main.getString(R.string.issuedate_not_be_greater_than_current), toast());
        // A past date is accepted: sixteen days before today.
        LocalDate issued = LocalDate.now().minusDays(16);
        date(edit, R.id.tv_edit_ship_certificate_issue_date, issued);
        // One photo is added, so the saved record must list exactly one file.
        addFile(edit, R.id.tv_edit_ship_certificate_upfile, R.id.lv_edit_ship_certificate_file);
        tap(edit.findViewById(R.id.btn_ok_edit_ship_certificate));
        // The screen finishing marks the end of the save, so the store is read only after it.
        waitFor(edit::isFinishing);
        JsonObject cert = server.store.find("shipCertificates", "id", 2);
        assertEquals("International Load Line Certificate (annual)", cert.get("certName").getAsString());
        assertEquals(issued.toString(), cert.get("issueDate").getAsString());
        // The category was not touched and is saved as SHIP.
        assertEquals("SHIP", cert.getAsJsonObject("certCategory").get("name").getAsString());
        assertEquals(1, cert.getAsJsonArray("fileDataList").size());
        // Pausing and resuming the list screen makes it reload, so row 1 shows the new name and a
        // file count of one.
        screen.pause().resume();
        waitFor(() -> text(row(list, 1)).contains("(annual)") && text(row(list, 1)).contains("(1)"));

        // Delete asks in a popup. Confirming leaves two rows and removes id 2 from the store.
        row(list, 1).findViewById(R.id.rl_ship_expire_delete).performClick();
        popupView(R.id.tv_delete_ok).performClick();
        waitFor(() -> list.getCount() == 2);
        assertTrue(server.store.where("shipCertificates", c -> c.get("id").getAsLong() == 2).isEmpty());
    }

    @Test
    public void crewCertificateIsEditedWithFileThenDeleted() throws Exception {
        // Edits the member's second certificate, store id 2, then deletes the first, id 1.
        ActivityController<Activity> member = openMember();
        ListView certs = member.get().findViewById(R.id.lv_boastman_certificate);
        waitFor(() -> certs.getCount() == 2);
        row(certs, 1).findViewById(R.id.rl_crew_certificate_edit).performClick();
        Activity edit = next();
        TextView no = edit.findViewById(R.id.et_edit_crew_certificate_code);
        // Waits for the loaded number before replacing it.
        waitFor(() -> no.getText().toString().equals("MED-260311"));
        has(edit.findViewById(R.id.tv_edit_crew_certificate_crew_name), "Zhang Wei");
        no.setText("MED-270105");
        ((TextView) edit.findViewById(R.id.et_edit_crew_certificate_warning_days)).setText("30");
        // The due date is 760 days ahead and the warning window is 30 days; both must reach the
        // store as given.
        LocalDate due = LocalDate.now().plusDays(760);
        date(edit, R.id.tv_edit_crew_certificate_due_date, due);
        addFile(edit, R.id.tv_edit_crew_certificate_upfile, R.id.lv_edit_crew_certificate_file);
        tap(edit.findViewById(R.id.btn_ok_edit_crew_certificate));
        waitFor(edit::isFinishing);
        JsonObject cert = server.store.find("crewCertificates", "id", 2);
        assertEquals("MED-270105", cert.get("certNo").getAsString());
        assertEquals(due.toString(), cert.get("expireDate").getAsString());
        assertEquals(30, cert.get("warnDays").getAsInt());
        assertEquals(1, cert.getAsJsonArray("fileDataList").size());
        // Resuming the member screen reloads its certificate list.
        member.pause().resume();
        waitFor(() -> text(row(certs, 1)).contains("MED-270105") && text(row(certs, 1)).contains("(1)"));

        // Deleting row 0 leaves one row and removes id 1 from the store.
        row(certs, 0).findViewById(R.id.rl_crew_certificate_delete).performClick();
        popupView(R.id.tv_delete_ok).performClick();
        waitFor(() -> certs.getCount() == 1);
        assertTrue(server.store.where("crewCertificates", c -> c.get("id").getAsLong() == 1).isEmpty());
    }

    @Test
    public void inEnglishAShipCertificateKeepsItsCategoryWhenSaved() throws Exception {
        // The language is stored before the app starts, so the screens come up in English. The
        // category shows its English label, while the saved value must stay EQUIPMENT.
        SPHelper.putString("language", "EN");
        ListView certs = list(openShip(), ShipCertificateFragment.class);
        waitFor(() -> certs.getCount() == 3);
        // Row 2 of the tab is certificate 3 in the store.
        row(certs, 2).findViewById(R.id.rl_ship_expire_edit).performClick();
        Activity edit = next();
        waitFor(() -> text(edit.findViewById(R.id.tv_edit_ship_certificate_sort)).contains("Equipment certificate"));
        ((TextView) edit.findViewById(R.id.et_edit_ship_certificate_remark)).setText("Serviced at Singapore");
        tap(edit.findViewById(R.id.btn_ok_edit_ship_certificate));
        waitFor(edit::isFinishing);
        JsonObject cert = server.store.find("shipCertificates", "id", 3);
        assertEquals("Serviced at Singapore", cert.get("remark").getAsString());
        assertEquals("EQUIPMENT", cert.getAsJsonObject("certCategory").get("name").getAsString());
    }

    @Test
    public void withoutUpdatePermissionsNoOnshoreFilterNorCertificateActions() throws Exception {
        // User 2 gets only a crew retrieve permission added before signing in as that user. With
        // it, crew management lists nine members.
        server.store.find("users", "userId", 2).getAsJsonArray("permissions").add("CUSTOMER::CREW::RETRIEVE");
        main = signIn(startApp(), "13800000002", "654321");
        Activity crew = openCrewManagement().get();
        waitFor(() -> ((ListView) crew.findViewById(R.id.swipe_target)).getCount() == 9);
        // The ship filter then offers all plus the two ships, three entries and no onshore entry;
        // the fuller account in the crew management test sees onshore at index 1.
        tap(crew.findViewById(R.id.rl_filter1));
        ListView ships = (ListView) popupView(R.id.lv_filter_render);
        assertEquals(3, ships.getCount());
        assertFalse(text(ships).contains(main.getString(R.string.onshore)));
        crew.finish();
        ListView list = openHome(R.id.ll_crew_certificate).get().findViewById(R.id.swipe_target);
        waitFor(() -> list.getCount() == 4);
        // The edit and delete controls are hidden; row 0 is the only row checked.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.rl_crew_expire_edit).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.rl_crew_expire_delete).getVisibility());
    }

    /** Adds n copies of a seed record, with ids from id and field = prefix + id. */
    private void copies(String table, String idField, long seedId, int id, int n, String field, String prefix) {
        // The id parameter is itself the loop variable: for id 3 and n 11 the loop covers ids 3
        // through 13. Each pass deep-copies the seed row, so the seed stays unchanged, and find()
        // runs on every pass, so the seed id must exist.
        for (int end = id + n; id < end; id++) {
            JsonObject c = server.store.find(table, idField, seedId).deepCopy();
            c.addProperty(idField, id);
            c.addProperty(field, prefix + id);
            server.store.table(table).add(c);
        }
    }

    private void signIn() throws Exception {
        // Signs in with the first seeded account and keeps the main screen for the navigation
        // helpers.
        main = signIn(startApp(), "13800000001", "123456");
    }

    private Activity openShip() throws Exception {
        signIn();
        // The wait for exactly two ships means no ship copies may be added before calling this.
        tap(main.findViewById(R.id.rbtn_fleet));
        ListView ships = list(main, FleetFragment.class);
        waitFor(() -> ships.getCount() == 2);
        return click(ships, 0);
    }

    /** Zhang Wei, from the crew tab of his ship. */
    private ActivityController<Activity> openMember() throws Exception {
        ListView crew = list(openShip(), CrewListFragment.class);
        // Relies on the seeded four-member crew; copies added beforehand would keep this wait from
        // ever holding.
        waitFor(() -> crew.getCount() == 4);
        // Clicks the row directly rather than through click(), so that started() can return the
        // member screen's controller.
        crew.performItemClick(row(crew, 0), 0, 0);
        return started();
    }

    private ActivityController<Activity> openCrewManagement() throws Exception {
        // The harbour grid is searched by tile label, so the tile's position does not matter; if
        // no tile carries the crew management label, the test fails.
        tap(main.findViewById(R.id.rbtn_harbour));
        AbsListView grid = main.findViewById(R.id.gv_manager);
        for (int i = 0; i < grid.getCount(); i++) {
            if (text(row(grid, i)).contains(main.getString(R.string.manage_crew))) {
                grid.performItemClick(row(grid, i), i, i);
                return started();
            }
        }
        throw new AssertionError("no crew tile");
    }

    private ActivityController<Activity> openHome(int tile) throws Exception {
        // The tile ids belong to the home tab, so that tab is selected first.
        tap(main.findViewById(R.id.rbtn_home));
        main.findViewById(tile).performClick();
        return started();
    }

    /** Like next(), keeping the controller (to pause and resume the screen). */
    @SuppressWarnings("unchecked")
    private ActivityController<Activity> started() throws Exception {
        // Waits until some activity has been started, then consumes that intent. The class comes
        // from the intent's component, and setup() creates, starts and resumes the activity.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return (ActivityController<Activity>) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    private Activity click(AbsListView list, int position) throws Exception {
        // Passes a freshly built row view, with the position as both position and id, then returns
        // the activity the click started.
        list.performItemClick(row(list, position), position, position);
        return next();
    }

    /** Opens a filter and picks the entry at position. */
    private void choose(Activity screen, int filter, int position) throws Exception {
        // Taps the filter, then clicks the chosen entry in the popup's list with no row view.
        tap(screen.findViewById(filter));
        ((ListView) popupView(R.id.lv_filter_render)).performItemClick(null, position, position);
        // Lets the query started by the choice run before the caller waits on the list.
        waitFor(() -> true);
    }

    /** Picks a date in the picker that the field's tap shows. */
    private void date(Activity screen, int field, LocalDate date) throws Exception {
        // The tap shows a dialog holding the picker, which ShadowDialog returns as the latest one.
        tap(screen.findViewById(field));
        // DatePicker months start at 0, so June, month 6, is passed as 5.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.findViewById(R.id.btnSubmit).performClick();
        // text() ends every TextView with a separator, which is stripped here; the field must then
        // read exactly the ISO date.
        assertEquals(date.toString(), text(screen.findViewById(field)).replace(" | ", ""));
    }

    /** Uploads a photo picked from the gallery and waits for it in the file list. */
    private void addFile(Activity screen, int field, int fileList) throws Exception {
        // The field opens a popup with a gallery choice. The started pick intent is answered with
        // a 2048-byte temporary file as the chosen image.
        tap(screen.findViewById(field));
        popupView(R.id.pickPhotoBtn).performClick();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File photo = File.createTempFile("survey", ".jpg");
        Files.write(photo.toPath(), new byte[2048]);
        // receiveResult hands the result to the screen as if the gallery had returned it.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ListView files = screen.findViewById(fileList);
        // The count is taken first so that the wait holds after exactly one added file, whatever
        // was already listed.
        int before = files.getCount();
        waitFor(() -> files.getCount() == before + 1);
    }

    /** The attachment list shows the file; a tap previews it from the server, which serves it. */
    private void assertOpens(Activity attachments, String fileName) throws Exception {
        // The caller passes the activity that its own click started, which must be the attachment
        // list.
        assertEquals(AttachmentListActivity.class, attachments.getClass());
        ListView files = attachments.findViewById(R.id.lv_certificate_file);
        has(row(files, 0), fileName);
        files.performItemClick(row(files, 0), 0, 0);
        // The preview is a dialog whose content's first child is a WebView. Its last loaded URL
        // must lie under the server's file path and end with the file name.
        String url = shadowOf((WebView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "file/") && url.endsWith(fileName));
        // The URL is fetched, and the first line of the response must contain the file name.
        assertTrue(new Scanner(new URL(url).openStream()).nextLine().contains(fileName));
    }

    /** The text of the last toast (ToastHelper shows its own view). */
    private static String toast() {
        // Reads the text view inside the toast's custom layout, so the latest toast must use that
        // layout.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_text)).getText().toString();
    }

    /**
     * Clicks, then calls waitFor with a condition that already holds, so that work queued by the
     * click can run before the next step.
     */
    private void tap(View view) throws Exception {
        view.performClick();
        waitFor(() -> true);
    }

    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        // Returns the first attached fragment of the type, or fails naming the type.
        for (Fragment f : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static ListView list(Activity activity, Class<? extends Fragment> type) {
        // Every list fragment used here holds its list under swipe_target, and its view must
        // already exist.
        return fragment(activity, type).getView().findViewById(R.id.swipe_target);
    }

    private static View row(AbsListView list, int position) {
        // Builds a new row from the adapter with no view to reuse. It reflects the current data
        // but is not the row on screen; clicks on it run through its own listeners.
        return list.getAdapter().getView(position, null, list);
    }

    private static int colour(View row, int id) {
        // Returns the resource id the background drawable was created from, for comparison with
        // the badge drawables.
        return shadowOf(row.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static String days(View row, int id) {
        // Keeps only the first line of the badge text; for example, -13 followed by a line break
        // and a label gives -13.
        return ((TextView) row.findViewById(id)).getText().toString().split("\n")[0];
    }

    private static View popupView(int id) {
        // Reads from the most recently shown popup window, so the popup must have been opened just
        // before.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private static void has(View view, String... parts) {
        String text = text(view);
        for (String part : parts) {
            // The whole flattened text goes into the failure message, so a miss shows what was
            // actually displayed.
            assertTrue(text + " lacks " + part, text.contains(part));
        }
    }

    /** The texts a view shows (a list: every row's), in layout order. */
    private static String text(View view) {
        // List views are read through their adapter, row by row, whatever their own visibility.
        // Other views count only when VISIBLE, and a hidden group hides all its children. Each
        // TextView adds its text followed by a separator, so callers match substrings.
        StringBuilder out = new StringBuilder();
        if (view instanceof AbsListView) {
            for (int i = 0; i < ((AbsListView) view).getCount(); i++) {
                out.append(text(row((AbsListView) view, i)));
            }
        } else if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                out.append(((TextView) view).getText()).append(" | ");
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
