/*
 * Drives the crew deployment screen from the app's start: sign-in, the harbour tab and its crew
 * deployment tile, then the sub-screens for boarding, sign-off, sign-off plans and replacement
 * plans. Each sub-screen is built from the intent the app started; when one returns a result,
 * answer() hands that result back to the screen that opened it. After a change the test pauses and
 * resumes the deployment screen, and the screen then shows the new state. The fields main and
 * deploy hold the signed-in main screen and the deployment screen's controller. Assertions read
 * the server's crewShips, crew, crewShipPlans and crewHandovers tables, flattening fields with
 * values().
 */
package com.galvevio.cgy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alretra.basemodule.common.util.ClickUtil;
import com.alretra.basemodule.common.util.ToastHelper;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Crew deployment: manning plan, boarding, sign-off and replacement plans, from the app's start. */
public class CrewTest extends AppTest {

    /**
     * Set on every sign-in; tile() opens from it and refused() reads strings from it.
     */
    private Activity main;
    /**
     * Kept as a controller, not an activity, so tests can pause and resume the screen and it
     * reloads.
     */
    private ActivityController<Activity> deploy;
    /**
     * The date in the ISO form that the app sends, worked out once per test.
     */
    private final String today = LocalDate.now().toString();

    @Test
    public void manningPlanShowsEachShipsRanksWithTheCrewLeavingOnBoardAndNext() throws Exception {
        Activity d = open(0);
        ListView ranks = d.findViewById(R.id.lv_seaman_crew_deployment);
        has(ranks, "Master", "Chief Officer", "Chief Engineer", "Able Seaman");
        // tv_number_crew_deployment shows the manning count as "x / y", which manning() waits on
        // after each change.
        has(d, R.id.tv_number_crew_deployment, "4 / 5");
        // icons: on board; a sign-off reason (red); a replacement planned (add)
        int[] icons = {R.drawable.man_black, R.drawable.man_black, R.drawable.man_red, R.drawable.man_black_add};
        for (int i = 0; i < 4; i++) {
            // Checks which drawable resource each rank row's flag was created from, in rank-list
            // order.
            assertEquals(icons[i], shadowOf(((ImageView) row(ranks, i).findViewById(R.id.iv_flag_seaman_position)).getDrawable()).getCreatedFromResId());
        }
        // The plan_ashore label is followed directly by the date, with no space.
        has(d, R.id.ll_inship, "Zhang Wei", "2026-08-02", main.getString(R.string.plan_ashore) + "2027-05-02");
        tap(d, R.id.tv_number_crew_deployment);
        // Tapping the count opens a popup that explains the two numbers.
        has(popupView(R.id.tv_explain_man_num), "5", "4");
        select(d, 3);
        has(d, R.id.ll_replace, "Lin Feng", main.getString(R.string.plan_board) + "2027-07-01");
        // Position 1 in the ship filter is the second ship; its count and ranks differ from the
        // first.
        choose(d, R.id.rl_filter_crew_deployment, 1);
        manning(d, "3 / 4");
        has(ranks, "Master", "Chief Officer", "Second Engineer", "Cook");
        select(d, 1);
        has(d, R.id.ll_leaving, "Huang Jun", "2026-09-10");
        has(d, R.id.ll_replace, "Huang Jun", "2027-01-05");
        // The boarding button appears for this rank of the second ship.
        assertTrue(d.findViewById(R.id.btn_add_boarding).isShown());
    }

    @Test
    public void newPositionBoardsACrewMemberChosenFromThePool() throws Exception {
        // Two extra pool members with ranks 6 and 5, copied from crew 9.
        addCrew(10, "Ma Chao", 6);
        addCrew(11, "Tang Yi", 5);
        Activity d = open(0);
        tap(d, R.id.iv_add_crew_deployment);
        Activity add = next();
        // The position chooser exists only after the positions are loaded, so choosing earlier
        // would find no filter.
        waitFor(() -> ReflectionHelpers.getField(add, "mPositionFilterRender") != null);
        choose(add, R.id.tv_add_on_board_position, 5);
        has(add, R.id.tv_add_on_board_position, "Cook");
        // Searching "Ma" must leave exactly one row, which is row 0.
        pickCrew(add, R.id.et_add_on_board_crew_name, "Ma", 0);
        date(add, R.id.et_add_on_board_signon_date, day(0));
        type(add, R.id.et_add_on_board_signon_port, "Ningbo");
        type(add, R.id.et_add_on_board_job_description, "Galley");
        addFile(add, R.id.tv_add_on_board_up_file, R.id.lv_add_on_board_file);
        tap(add, R.id.btn_add_on_board_commit);
        waitFor(add::isFinishing);
        JsonObject cs = last("crewShips");
        // The sixth entry of the position list (index 5) was sent as rankId 6, and the sign-on
        // date is today.
        assertEquals("10 1 6 1 Ningbo Galley " + today, values(cs, "crewId", "shipId", "rankId", "onBoardStatus", "signOnPort", "rankDesc", "signOnDate"));
        assertEquals(1, cs.getAsJsonArray("fileDataList").size());
        // Boarding also sets the crew member's shipId to 1.
        assertEquals(1, crew(10).get("shipId").getAsInt());
        deploy.pause().resume();
        // Resuming reloads the screen, and the count rises to "5 / 5".
        manning(d, "5 / 5");
        select(d, 4);
        has(d, R.id.ll_inship, "Ma Chao", today);
    }

    @Test
    public void boardingAVacantRankWithAnotherThanThePlannedCrewAsksForAReason() throws Exception {
        addCrew(10, "Ma Chao", 2);
        // The second ship; row 1 is its rank with a planned crew member.
        Activity d = open(1);
        select(d, 1);
        tap(d, R.id.btn_add_boarding);
        Activity add = next();
        // The boarding form is filled in from that plan.
        has(add, R.id.et_add_on_board_crew_name, "Huang Jun");
        has(add, R.id.et_add_on_board_signon_port, "Shanghai");
        // the planned crew member is offered first, then the pool
        pickCrew(add, R.id.et_add_on_board_crew_name, null, 1);
        date(add, R.id.et_add_on_board_signon_date, day(0));
        tap(add, R.id.btn_add_on_board_commit);
        // Committing with another crew member opens the reason screen instead of finishing.
        Activity reason = next();
        type(reason, R.id.et_replace_reason, "Huang Jun's leave is extended");
        tap(reason, R.id.tv_replace_reason_ok);
        // The reason screen's result must be handed back to the boarding screen before it can
        // finish.
        answer(add, reason);
        waitFor(add::isFinishing);
        // The plan with id 2 is removed, and a handover row keeps its id, status and reason.
        assertTrue(server.store.where("crewShipPlans", p -> p.get("id").getAsInt() == 2).isEmpty());
        assertEquals("2 3 Huang Jun's leave is extended", values(last("crewHandovers"), "crewShipPlanId", "planStatus", "cancelReason"));
        assertEquals("10 2 2 1", values(last("crewShips"), "crewId", "shipId", "rankId", "onBoardStatus"));
        deploy.pause().resume();
        manning(d, "4 / 4");
        has(d, R.id.ll_inship, "Ma Chao");
    }

    @Test
    public void signOffPlanIsSetThenCleared() throws Exception {
        Activity d = open(0);
        tap(d, R.id.btn_get_out_ship_plan);
        Activity plan = next();
        // Waits until the form shows the stored sign-off date before it is changed.
        until(plan, R.id.et_set_signoff_plan_date, "2027-05-02");
        has(plan, R.id.et_set_signoff_plan_remind, "30");
        // Forty days ahead, so the date passes the checks of the form.
        LocalDate leave = day(40);
        date(plan, R.id.et_set_signoff_plan_date, leave);
        type(plan, R.id.et_set_signoff_plan_port, "Busan");
        type(plan, R.id.et_set_signoff_plan_remind, "20");
        type(plan, R.id.et_signoff_reason, "Annual leave");
        tap(plan, R.id.btn_set_signoff_plan_commit);
        waitFor(plan::isFinishing);
        JsonObject cs = cs(2);
        assertEquals(leave + " Busan 20 Annual leave", values(cs, "signOffDate", "signOffPort", "warnDays", "signOffReason"));
        // The crew row carries the same sign-off date as its crewShips row.
        assertEquals(leave.toString(), crew(1).get("signOffDate").getAsString());
        deploy.pause().resume();
        until(d, R.id.ll_inship, leave.toString());
        tap(d, R.id.btn_get_out_ship_plan);
        Activity again = next();
        until(again, R.id.et_set_signoff_plan_port, "Busan");
        // Clearing sets all four plan fields back to null.
        tap(again, R.id.btn_set_signoff_plan_clear);
        waitFor(again::isFinishing);
        assertEquals("null null null null", values(cs, "signOffDate", "signOffPort", "warnDays", "signOffReason"));
        // The field is present with a JSON null, not absent.
        assertEquals(JsonNull.INSTANCE, crew(1).get("signOffDate"));
    }

    @Test
    public void replacementPlanIsAddedModifiedAndDeleted() throws Exception {
        addCrew(10, "Ma Chao", 4);
        Activity d = open(1);
        // Row 2 of the second ship, which has no replacement plan yet.
        select(d, 2);
        tap(d, R.id.btn_add_replace);
        Activity add = next();
        // No search: row 0 is the pool member added above.
        pickCrew(add, R.id.et_add_deployment_name, null, 0);
        LocalDate on = day(10);
        date(add, R.id.et_add_deployment_signon_date, on);
        // The planned sign-off is 270 days after sign-on.
        date(add, R.id.et_add_deployment_signoff_date, on.plusDays(270));
        type(add, R.id.et_add_deployment_signon_port, "Ningbo");
        tap(add, R.id.btn_add_deployment_save);
        waitFor(add::isFinishing);
        JsonObject plan = last("crewShipPlans");
        // The new plan links crew 10 to crewShips row 7 on ship 2 for rank 4, with status 1.
        assertEquals("10 7 2 4 1 " + on + " Ningbo " + on.plusDays(270), values(plan, "crewId", "crewShipId", "shipId", "rankId", "planStatus", "signOnDate", "signOnPort", "signOffDate"));
        deploy.pause().resume();
        until(d, R.id.ll_replace, "Ma Chao");
        tap(d, R.id.btn_modify);
        Activity mod = next();
        has(mod, R.id.et_add_deployment_signon_port, "Ningbo");
        type(mod, R.id.et_add_deployment_signon_port, "Shanghai");
        tap(mod, R.id.btn_add_deployment_save);
        waitFor(mod::isFinishing);
        // The plan object kept above now holds the new port, so the server changed that row rather
        // than adding a new one.
        assertEquals("10 Shanghai", values(plan, "crewId", "signOnPort"));
        deploy.pause().resume();
        until(d, R.id.ll_replace, "Ma Chao");
        tap(d, R.id.btn_delete);
        // Deleting asks for confirmation in a popup first.
        popupView(R.id.tv_delete_ok).performClick();
        // The add-replacement button comes back once the plan is gone.
        waitFor(() -> d.findViewById(R.id.btn_add_replace).getVisibility() == View.VISIBLE);
        assertFalse(server.store.table("crewShipPlans").contains(plan));
    }

    @Test
    public void signOffHandsThePositionToAnotherThanThePlannedCrewWithAReason() throws Exception {
        addCrew(10, "Ma Chao", 5);
        Activity d = open(0);
        // Row 3 on the first ship is a rank with a planned replacement.
        select(d, 3);
        tap(d, R.id.btn_get_out_ship);
        Activity off = next();
        // The sign-off form is filled in with the plan's date.
        until(off, R.id.et_operation_date, "2027-07-01");
        date(off, R.id.et_operation_date, day(0));
        type(off, R.id.et_operation_remark, "Relieved at Qingdao");
        // Next opens the replacement screen, filled in with the planned crew member and port.
        tap(off, R.id.btn_operation_next);
        Activity rep = next();
        has(rep, R.id.et_replace_seaman_name, "Lin Feng");
        has(rep, R.id.et_replace_seaman_signon_port, "Qingdao");
        // Row 1 is the first pool member, so this is a replacement other than the planned one, and
        // a reason is asked for.
        pickCrew(rep, R.id.et_replace_seaman_name, null, 1);
        date(rep, R.id.et_replace_seaman_signon_date, day(0));
        tap(rep, R.id.btn_replace_seaman_commit);
        Activity reason = next();
        type(reason, R.id.et_replace_reason, "Lin Feng is ill");
        tap(reason, R.id.tv_replace_reason_ok);
        answer(rep, reason);
        // Both the replacement screen and the sign-off screen close.
        waitFor(() -> rep.isFinishing() && off.isFinishing());
        // crewShips row 5 is marked with status 2, today's date and the remark, and the leaving
        // crew member's shipId becomes null.
        assertEquals("2 " + today + " Relieved at Qingdao", values(cs(5), "onBoardStatus", "signOffDate", "remark"));
        assertEquals(JsonNull.INSTANCE, crew(4).get("shipId"));
        assertEquals("1 3 Lin Feng is ill", values(last("crewHandovers"), "crewShipPlanId", "planStatus", "cancelReason"));
        // A new crewShips row boards crew 10 on ship 1 for rank 5 today.
        assertEquals("10 1 5 1 " + today, values(last("crewShips"), "crewId", "shipId", "rankId", "onBoardStatus", "signOnDate"));
        deploy.pause().resume();
        until(d, R.id.ll_inship, "Ma Chao");
        has(d, R.id.ll_leaving, "Zhao Lei", today);
        assertTrue(d.findViewById(R.id.btn_add_replace).isShown());
    }

    @Test
    public void crewRecordOnTheShipAndThePlannedCrewDetail() throws Exception {
        Activity d = open(0);
        tap(d, R.id.ll_inship);
        Activity exp = next();
        // The record list gets its adapter only when the server's answer has been handled.
        waitFor(() -> ((ListView) exp.findViewById(R.id.ll_crew_work_experience_ship_info)).getAdapter() != null);
        // has() reads the whole window, so the values may sit anywhere on the screen.
        has(exp.getWindow().getDecorView(), "2026-08-02", "2027-05-02", "Dalian", "Qingdao", "30", "Command of the ship", "Nine-month contract",
                "Galvevio Ship Management", "Master", "Galvevio Star", "Bulk carrier", "MAN B&W 6S50MC-C", "Ocean");
        tap(exp, R.id.btn_look_crew_info);
        // The crew info screen receives crew id 1 as a string extra.
        assertEquals("1", next().getIntent().getStringExtra("SHIP_PEOPLE_INFO_CREW_ID"));
        select(d, 3);
        tap(d, R.id.ll_replace);
        // Tapping the replacement opens the planned crew member's detail.
        has(next().getWindow().getDecorView(), "Lin Feng", "Galvevio Star", "Able Seaman", "2027-07-01", "Qingdao", "2028-04-01", "Relief for Zhao Lei");
    }

    @Test
    public void signOffWithoutReplacementLeavesTheRankVacantUntilABoarding() throws Exception {
        addCrew(10, "Ma Chao", 3);
        Activity d = open(0);
        select(d, 2);
        tap(d, R.id.btn_get_out_ship);
        Activity off = next();
        until(off, R.id.et_operation_port, "Busan");
        // A sign-off date after today is refused with this message.
        date(off, R.id.et_operation_date, day(1));
        refused(off, R.id.btn_operation_next, R.string.under_date_latest_is_the_day);
        date(off, R.id.et_operation_date, day(0));
        tap(off, R.id.btn_operation_next);
        Activity rep = next();
        // Committing without choosing a replacement is allowed.
        tap(rep, R.id.btn_replace_seaman_commit);
        waitFor(() -> rep.isFinishing() && off.isFinishing());
        // The handover holds only the sign-off (crewShips 4), with no sign-on and no plan status.
        assertEquals("4 null null", values(last("crewHandovers"), "signOffId", "signOnId", "planStatus"));
        assertEquals(JsonNull.INSTANCE, crew(3).get("shipId"));
        deploy.pause().resume();
        // The count drops to "3 / 5" and the rank stays vacant.
        manning(d, "3 / 5");
        has(d, R.id.ll_leaving, "Liu Yang", today);
        tap(d, R.id.btn_add_boarding);
        Activity add = next();
        pickCrew(add, R.id.et_add_on_board_crew_name, null, 0);
        date(add, R.id.et_add_on_board_signon_date, day(0));
        tap(add, R.id.btn_add_on_board_commit);
        waitFor(add::isFinishing);
        // Boarding the vacant rank fills the handover's sign-on (crewShips 9), with status 2 and
        // no plan.
        assertEquals("null 2 9 null", values(last("crewHandovers"), "crewShipPlanId", "planStatus", "signOnId", "signOffId"));
        deploy.pause().resume();
        manning(d, "4 / 5");
    }

    @Test
    public void datesAndTakenPositionsAreRefused() throws Exception {
        addCrew(10, "Ma Chao", 1);
        Activity d = open(0);
        tap(d, R.id.iv_add_crew_deployment);
        Activity add = next();
        waitFor(() -> ReflectionHelpers.getField(add, "mPositionFilterRender") != null);
        pickCrew(add, R.id.et_add_on_board_crew_name, null, 0);
        // A sign-on date after today is refused on the client side first.
        date(add, R.id.et_add_on_board_signon_date, day(1));
        refused(add, R.id.btn_add_on_board_commit, R.string.update_latest_is_the_day);
        date(add, R.id.et_add_on_board_signon_date, day(0));
        // With a valid date, a missing position is refused next.
        refused(add, R.id.btn_add_on_board_commit, R.string.select_position);
        // the Master's position has a crew member on board: the server refuses, the form stays
        choose(add, R.id.tv_add_on_board_position, 0);
        refused(add, R.id.btn_add_on_board_commit, R.string.connection_exception);
        // The form stays open and crewShips still has 8 rows, so nothing was added.
        assertTrue(!add.isFinishing() && server.store.table("crewShips").size() == 8);
        select(d, 0);
        tap(d, R.id.btn_add_replace);
        Activity plan = next();
        pickCrew(plan, R.id.et_add_deployment_name, null, 0);
        // A plan's sign-on date before today is refused.
        date(plan, R.id.et_add_deployment_signon_date, day(-1));
        refused(plan, R.id.btn_add_deployment_save, R.string.update_not_be_less_than_current_date);
    }

    @Test
    public void withoutCreateOrUpdatePermissionsTheDeploymentIsReadOnly() throws Exception {
        // Before signing in, user 2 is given the retrieve permission only.
        server.store.find("users", "userId", 2).getAsJsonArray("permissions").add("CUSTOMER::CREW_SHIP_PLAN::RETRIEVE");
        main = signIn(startApp(), "13800000002", "654321");
        Activity d = tile();
        assertEquals(View.GONE, d.findViewById(R.id.iv_add_crew_deployment).getVisibility());
        select(d, 3);
        // None of these three controls is shown without the create and update permissions.
        for (int id : new int[]{R.id.ll_inship_btn, R.id.btn_modify, R.id.btn_delete}) {
            assertFalse(d.findViewById(id).isShown());
        }
        choose(d, R.id.rl_filter_crew_deployment, 1);
        manning(d, "3 / 4");
        select(d, 1);
        // A vacant rank shows a no-permission button instead of the boarding button.
        assertTrue(d.findViewById(R.id.btn_no_boarding).isShown());
        select(d, 2);
        assertTrue(d.findViewById(R.id.btn_replace_no_permissions).isShown());
    }

    /** Signs in with all permissions and opens the crew deployment of the ship at position 0 (Star) or 1 (Pearl). */
    private Activity open(int ship) throws Exception {
        main = signIn(startApp(), "13800000001", "123456");
        Activity d = tile();
        // The wait on "3 / 4" fits the second ship only; another position would time out unless
        // its count is the same.
        if (ship > 0) {
            choose(d, R.id.rl_filter_crew_deployment, ship);
            manning(d, "3 / 4");
        }
        return d;
    }

    private void manning(Activity d, String count) throws Exception {
        // Waits until the count text contains the given string.
        until(d, R.id.tv_number_crew_deployment, count);
    }

    private void until(Activity screen, int id, String part) throws Exception {
        // Matches a part of the view's flattened text, list rows included, rather than the whole
        // text.
        waitFor(() -> text(screen.findViewById(id)).contains(part));
    }

    private JsonObject cs(long id) {
        return server.store.find("crewShips", "id", id);
    }

    private JsonObject crew(long id) {
        return server.store.find("crew", "crewId", id);
    }

    private static LocalDate day(int days) {
        // A negative value gives a past date; for example, -1 is yesterday.
        return LocalDate.now().plusDays(days);
    }

    private Activity tile() throws Exception {
        // The harbour tab holds the grid of tiles.
        tap(main, R.id.rbtn_harbour);
        AbsListView grid = main.findViewById(R.id.gv_manager);
        int i = 0;
        // Finds the tile by its label in the current language, not by a fixed position.
        while (!text(row(grid, i)).contains(main.getString(R.string.crew_deployment))) {
            i++;
        }
        grid.performItemClick(row(grid, i), i, i);
        deploy = started();
        Activity d = deploy.get();
        // Waits until the rank list is filled and the on-board section exists, so tests can select
        // rows right away.
        waitFor(() -> ((ListView) d.findViewById(R.id.lv_seaman_crew_deployment)).getCount() > 0 && d.findViewById(R.id.ll_inship) != null);
        return d;
    }

    private void select(Activity d, int position) throws Exception {
        ListView ranks = d.findViewById(R.id.lv_seaman_crew_deployment);
        ranks.performItemClick(row(ranks, position), position, position);
        // An always-true condition still drains the main looper and waits for any pending server
        // call.
        waitFor(() -> true);
    }

    private void addCrew(long id, String name, long rankId) {
        // Copies crew 9 and overrides only the id, name and rank, so every other field is crew
        // 9's.
        JsonObject c = crew(9).deepCopy();
        c.addProperty("crewId", id);
        c.addProperty("crewName", name);
        c.addProperty("rankId", rankId);
        server.store.table("crew").add(c);
    }

    /** Opens the crew chooser from the field, searches (when words), picks the row and hands the choice back. */
    private void pickCrew(Activity screen, int field, String words, int position) throws Exception {
        tap(screen.findViewById(field));
        ActivityController<Activity> chooser = started();
        ListView list = chooser.get().findViewById(R.id.swipe_target);
        // Waits until the list has a row at the wanted position.
        waitFor(() -> list.getCount() > position);
        if (words != null) {
            type(chooser.get(), R.id.et_crew_search, words);
            // After the search the list must have exactly position + 1 rows, so the wanted row is
            // the last match.
            waitFor(() -> list.getCount() == position + 1);
        }
        // The crew name is the first text in the row, before the first " | " separator that text()
        // adds.
        String name = text(row(list, position)).split(" \\| ")[0];
        list.performItemClick(row(list, position), position, position);
        answer(screen, chooser.get());
        // The chooser is torn down so it no longer holds any state.
        chooser.pause().stop().destroy();
        // The field now shows the picked name.
        assertTrue(text(screen.findViewById(field)).contains(name));
    }

    private void answer(Activity to, Activity from) throws Exception {
        assertTrue(from.isFinishing());
        // The finished screen's own start intent serves as the request, so Robolectric finds the
        // request code the opener used.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        waitFor(() -> true);
    }

    private JsonObject last(String table) {
        List<JsonObject> rows = server.store.table(table);
        // Rows are in insertion order, so this is the newest; an empty table throws an
        // IndexOutOfBoundsException.
        return rows.get(rows.size() - 1);
    }

    private static String values(JsonObject row, String... fields) {
        StringBuilder out = new StringBuilder();
        for (String f : fields) {
            // Missing fields and JSON nulls both print as "null", so three fields give for example
            // "2 null Busan".
            out.append(out.length() > 0 ? " " : "").append(row.get(f) == null || row.get(f).isJsonNull() ? "null" : row.get(f).getAsString());
        }
        return out.toString();
    }

    /** A tap on the button shows the message's toast (also one after a network answer). */
    private void refused(Activity screen, int button, int message) throws Exception {
        // Puts in a fresh ClickUtil(2000), as AppTest does before each test, so an earlier toast
        // in this test does not carry timer state into this check.
        ReflectionHelpers.setStaticField(ToastHelper.class, "clickUtil", new ClickUtil(2000));
        // Clears the recorded toasts so the wait below sees only the toast from this tap.
        ShadowToast.reset();
        tap(screen, button);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The toast's text must contain the message string from the resources.
        has(ShadowToast.getLatestToast().getView(), main.getString(message));
    }

    @SuppressWarnings("unchecked")
    private ActivityController<Activity> started() throws Exception {
        // Waits for the intent, then consumes it, so the next call sees only later starts.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return (ActivityController<Activity>) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    private void choose(Activity screen, int filter, int position) throws Exception {
        tap(screen.findViewById(filter));
        ((ListView) popupView(R.id.lv_filter_render)).performItemClick(null, position, position);
        waitFor(() -> true);
    }

    private void date(Activity screen, int field, LocalDate date) throws Exception {
        tap(screen.findViewById(field));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.findViewById(R.id.btnSubmit).performClick();
        // The field then shows the date in ISO form.
        has(screen.findViewById(field), date.toString());
    }

    private static void type(Activity screen, int field, String words) {
        ((TextView) screen.findViewById(field)).setText(words);
    }

    private void addFile(Activity screen, int field, int fileList) throws Exception {
        tap(screen.findViewById(field));
        // Chooses picking a photo in the popup, which starts a gallery intent.
        popupView(R.id.pickPhotoBtn).performClick();
        // The gallery intent is consumed so a later started() does not mistake it for a new
        // screen.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File photo = File.createTempFile("sign-on", ".jpg");
        // A 2048-byte file of zeros stands for the chosen photo.
        Files.write(photo.toPath(), new byte[2048]);
        // Hands the file URI back as the picker's result.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ListView files = screen.findViewById(fileList);
        // The file list shows one entry once the file is taken in.
        waitFor(() -> files.getCount() == 1);
    }

    private void tap(Activity screen, int id) throws Exception {
        tap(screen.findViewById(id));
    }

    private static void has(Activity screen, int id, String... parts) {
        has(screen.findViewById(id), parts);
    }

    private void tap(View view) throws Exception {
        // Every tap drains the looper and waits for server calls before the test goes on.
        view.performClick();
        waitFor(() -> true);
    }

    private static View popupView(int id) {
        // Reads from the latest popup shown anywhere in the app.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private static View row(AbsListView list, int position) {
        // Builds a fresh view from the adapter, so rows that are off screen or not yet laid out
        // can be read.
        return list.getAdapter().getView(position, null, list);
    }

    private static void has(View view, String... parts) {
        String text = text(view);
        for (String part : parts) {
            // The failure message shows the full flattened text next to the missing part.
            assertTrue(text + " lacks " + part, text.contains(part));
        }
    }

    private static String text(View view) {
        StringBuilder out = new StringBuilder();
        // A list is read through its adapter, every item included, whatever is on screen.
        if (view instanceof AbsListView) {
            for (int i = 0; i < ((AbsListView) view).getCount(); i++) {
                out.append(text(row((AbsListView) view, i)));
            }
        } else if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                // Each visible TextView adds " | ", even when empty, unlike texts() in AppTest.
                out.append(((TextView) view).getText()).append(" | ");
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
