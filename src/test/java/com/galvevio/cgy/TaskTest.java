/*
 * Runs to-do, approval, maintenance and repair flows from app launch and checks both the screens
 * and the test server's task tables. Most steps chain through open(), which waits for a list to
 * hold a text, taps that row and waits for the new screen to show the text, and through tap(),
 * which runs the looper after each click. Store rows come from task() and are changed in place to
 * set up cases such as extra tasks or a stale version. List screens reload when resume() replays a
 * return to them.
 */
package com.galvevio.cgy;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvevio.cgy.activity.BigPhotoActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** To-do list, approvals, maintenance and repair tasks, run from the app's start against the stand-in. */
public class TaskTest extends AppTest {

    /**
     * Turns list items into JSON, so a text search covers every field of a row.
     */
    private static final Gson GSON = new Gson();

    /**
     * Set by main() and read later for the home badge.
     */
    private Activity main;


    /**
     * Only unfinished tasks are listed. Maintenance type leaves 3, one ship leaves 2, and the deck
     * department leaves none. A maintenance task for shore-based gives the empty view. With all
     * ships the 3 maintenance tasks plus the added one make 4.
     */
    @Test
    public void todoListFiltersAndOpensATaskToActOn() throws Exception {
        Activity list = todo("13800000001", "123456");
        String all = items(list, R.id.lv_untreated); // unfinished tasks only
        assertTrue(all.contains("MT-2024-001") && all.contains("RT-2024-003") && !all.contains("MT-2024-004") && !all.contains("RT-2024-004"));
        pick(list, R.id.rl_conditions1, list.getString(R.string.maintain));
        waitFor(() -> count(list, R.id.lv_untreated) == 3);
        pick(list, R.id.rl_conditions2, "Galvevio Star");
        waitFor(() -> count(list, R.id.lv_untreated) == 2);
        pick(list, R.id.rl_conditions3, list.getString(R.string.department_deck));
        waitFor(() -> shown(list, R.id.ll_no_task));
        pick(list, R.id.rl_conditions3, list.getString(R.string.all));
        waitFor(() -> count(list, R.id.lv_untreated) == 2 && shown(list, R.id.lv_untreated));
        // shore-based with a type other than corrections: the empty view, no request
        JsonObject onshore = task("maintain", 1).deepCopy();
        onshore.addProperty("maintainTaskId", 9);
        onshore.addProperty("maintainTaskNo", "MT-2024-009");
        onshore.addProperty("shipId", 0);
        server.store.table("maintainTasks").add(onshore);
        pick(list, R.id.rl_conditions2, list.getString(R.string.shore_based));
        // The screen is expected not to change, so there is nothing to wait for; settle() runs the
        // looper for a fixed time instead.
        settle();
        assertTrue(shown(list, R.id.ll_no_task) && !shown(list, R.id.lv_untreated));
        pick(list, R.id.rl_conditions2, list.getString(R.string.all));
        waitFor(() -> count(list, R.id.lv_untreated) == 4);
        Activity detail = open(list, R.id.lv_untreated, "MT-2024-001");
        assertTrue(shown(detail, R.id.ll_btn_maintain));
        assertEquals(list.getString(R.string.agree), ((TextView) detail.findViewById(R.id.btn_ok_maintain)).getText().toString());
    }

    /**
     * The second user only sees maintenance: 3 rows and 2 type entries. Adding 100 tasks makes
     * 103. The list first stops at 100 with a show-all footer, and the footer loads all 103, then
     * hides.
     */
    @Test
    public void todoTypesFollowRightsAndHundredRowsOfferShowAll() throws Exception {
        Activity list = todo("13800000002", "654321");
        assertEquals(3, count(list, R.id.lv_untreated)); // maintenance only
        waitFor(() -> ((TextView) main.findViewById(R.id.tv_task_count)).getText().toString().equals("3")); // the home badge
        tap(list, R.id.rl_conditions1);
        assertEquals(2, ((ListView) popup().findViewById(R.id.lv_filter_render)).getCount());
        for (int i = 0; i < 100; i++) {
            JsonObject t = task("maintain", 1).deepCopy();
            t.addProperty("maintainTaskId", 100 + i);
            server.store.table("maintainTasks").add(t);
        }
        resume(list);
        // count() stops at the first null item, so the footer does not add to the 100.
        waitFor(() -> count(list, R.id.lv_untreated) == 100 && footer(list).getVisibility() == View.VISIBLE);
        footer(list).findViewById(R.id.btn_footer_all).performClick();
        waitFor(() -> count(list, R.id.lv_untreated) == 103);
        assertEquals(View.GONE, footer(list).getVisibility());
    }

    /**
     * MT-2024-001 is agreed twice: first APPROVING, then EXECUTING. Its second history entry
     * carries the Technical Manager role. Refusing RT-2024-001 with an empty reason is stopped by
     * a toast. With a reason it becomes REJECTED and leaves the list.
     */
    @Test
    public void approvalMovesStepByStepAndRefusalKeepsTheReason() throws Exception {
        Activity list = todo("13800000001", "123456");
        for (String next : new String[]{"APPROVING", "EXECUTING"}) {
            Activity detail = open(list, R.id.lv_untreated, "MT-2024-001");
            Activity agree = click(detail, R.id.btn_ok_maintain);
            ((EditText) agree.findViewById(R.id.et_input_content)).setText("Spares ready");
            tap(agree, R.id.tv_pass_ok);
            waitFor(() -> agree.isFinishing() && detail.isFinishing());
            JsonObject t = task("maintain", 1);
            assertEquals(next, status(t, "maintainStatus"));
            assertTrue(t.toString().contains("Spares ready"));
            resume(list);
            // row() returns the row's JSON, so the new status name can be found in it.
            waitFor(() -> row(list, "MT-2024-001").contains(next));
        }
        assertEquals("Technical Manager", task("maintain", 1).getAsJsonArray("approvalHistoryList").get(1).getAsJsonObject().get("roleName").getAsString());
        Activity detail = open(list, R.id.lv_untreated, "RT-2024-001");
        Activity refuse = click(detail, R.id.btn_cancel_repair);
        assertEquals(list.getString(R.string.refuse_reason_not_null), toastAfterTap(refuse, R.id.tv_pass_ok));
        assertFalse(refuse.isFinishing());
        assertEquals("APPROVING", status(task("repair", 1), "repairStatus"));
        ((EditText) refuse.findViewById(R.id.et_input_content)).setText("Not in budget");
        tap(refuse, R.id.tv_pass_ok);
        waitFor(() -> refuse.isFinishing() && detail.isFinishing());
        JsonObject t = task("repair", 1);
        assertEquals("REJECTED", status(t, "repairStatus"));
        assertTrue(t.toString().contains("Not in budget"));
        resume(list);
        waitFor(() -> !items(list, R.id.lv_untreated).contains("RT-2024-001"));
    }

    /**
     * Raising the stored version of repair 3 makes the detail's version stale. The approval then
     * fails with the connection message and the status stays ACCEPTING.
     */
    @Test
    public void approvalFromAStaleVersionIsRefused() throws Exception {
        Activity detail = open(todo("13800000001", "123456"), R.id.lv_untreated, "RT-2024-003");
        task("repair", 3).addProperty("version", 2);
        Activity agree = click(detail, R.id.btn_ok_repair);
        assertEquals(detail.getString(R.string.connection_exception), toastAfterTap(agree, R.id.tv_pass_ok));
        assertFalse(agree.isFinishing());
        assertEquals("ACCEPTING", status(task("repair", 3), "repairStatus"));
    }

    /**
     * For each kind, 8 copies of task 4 are added, so the list holds 13 maintenance or 12 repair
     * tasks. A page is 10, and loading more shows all. Filters: approving gives 1, that ship gives
     * none, any state gives 10 again, engine gives none, and all ships gives 2. Details opened
     * here show no action bar.
     */
    @Test
    public void manageListsFilterPageAndShowDetailsWithoutActions() throws Exception {
        main("13800000001", "123456").findViewById(R.id.rbtn_harbour).performClick();
        waitFor(() -> true);
        for (String kind : new String[]{"maintain", "repair"}) {
            boolean maintain = kind.equals("maintain");
            for (int i = 0; i < 8; i++) {
                JsonObject t = task(kind, 4).deepCopy();
                t.addProperty(kind + "TaskId", 100 + i);
                server.store.table(kind + "Tasks").add(t);
            }
            Activity list = open(main, R.id.gv_manager, main.getString(maintain ? R.string.maintain_manage : R.string.repair_manage));
            int all = maintain ? 13 : 12; // "all ships" sends shipId 0
            assertEquals(maintain, shown(list, R.id.ll_offline_data));
            waitFor(() -> count(list, R.id.swipe_target) == 10);
            ((SwipeToLoadLayout) list.findViewById(R.id.swipe_to_load)).setLoadingMore(true);
            waitFor(() -> count(list, R.id.swipe_target) == all);
            pick(list, R.id.rl_conditions2, list.getString(R.string.approving));
            waitFor(() -> count(list, R.id.swipe_target) == 1);
            pick(list, R.id.rl_conditions1, "Galvevio Pearl");
            waitFor(() -> shown(list, R.id.ll_no_data));
            pick(list, R.id.rl_conditions2, list.getString(R.string.all));
            waitFor(() -> count(list, R.id.swipe_target) == 10);
            pick(list, R.id.rl_conditions3, list.getString(R.string.department_engine));
            waitFor(() -> shown(list, R.id.ll_no_data));
            pick(list, R.id.rl_conditions1, list.getString(R.string.all));
            waitFor(() -> count(list, R.id.swipe_target) == 2);
            Activity detail = open(list, R.id.swipe_target, maintain ? "MT-2024-001" : "RT-2024-001");
            assertFalse(shown(detail, maintain ? R.id.ll_btn_maintain : R.id.ll_btn_repair));
            assertTrue(texts(detail).contains(maintain ? "Overhaul No.3 cylinder unit" : "Replace turbocharger bearing"));
            assertTrue(texts(detail).contains("Superintendent"));
        }
    }

    /**
     * Returning MT-2024-003 with the second item kept marks item 0 RETURNED and item 1 FINISHED,
     * and the task goes back to EXECUTING. Accepting RT-2024-003 completes it and stores the text
     * as its evaluation.
     */
    @Test
    public void returningChosenItemsSendsTheTaskBackAndAcceptingCompletesIt() throws Exception {
        Activity list = todo("13800000001", "123456");
        // Removing shipEquipment from item 1 checks that the return list shows an empty title for
        // it.
        task("maintain", 3).getAsJsonArray("maintainTaskItemList").get(1).getAsJsonObject().remove("shipEquipment");
        Activity detail = open(list, R.id.lv_untreated, "MT-2024-003");
        Activity ret = click(detail, R.id.btn_cancel_maintain);
        ListView items = ret.findViewById(R.id.lv_return_item);
        waitFor(() -> items.getChildCount() == 2);
        assertEquals("an item without equipment names none", "", ((TextView) items.getChildAt(1).findViewById(R.id.tv_item_title)).getText().toString());
        items.performItemClick(items.getChildAt(1), 1, 1); // keep the second item
        ((EditText) ret.findViewById(R.id.et_task_return)).setText("Purifier still leaking");
        tap(ret, R.id.btn_return_ok);
        waitFor(ret::isFinishing);
        JsonObject t = task("maintain", 3);
        assertEquals("EXECUTING", status(t, "maintainStatus"));
        assertEquals("RETURNED", status(t.getAsJsonArray("maintainTaskItemList").get(0).getAsJsonObject(), "maintainItemStatus"));
        assertEquals("FINISHED", status(t.getAsJsonArray("maintainTaskItemList").get(1).getAsJsonObject(), "maintainItemStatus"));
        assertTrue(t.toString().contains("Purifier still leaking"));
        resume(detail); // the task left the state it was opened in: the detail closes
        waitFor(detail::isFinishing);
        Activity repair = open(list, R.id.lv_untreated, "RT-2024-003");
        Activity accept = click(repair, R.id.btn_ok_repair);
        // Repair 3 is accepting, so the agree screen reads as an acceptance.
        assertTrue(texts(accept).contains(list.getString(R.string.accept_pass)));
        ((EditText) accept.findViewById(R.id.et_input_content)).setText("Works fine");
        tap(accept, R.id.tv_pass_ok);
        waitFor(() -> accept.isFinishing() && repair.isFinishing());
        assertEquals("COMPLETED", status(task("repair", 3), "repairStatus"));
        assertEquals("Works fine", task("repair", 3).get("evaluation").getAsString());
    }

    /**
     * For one maintenance task and one repair task: add a photo, write the text, and try
     * tomorrow's date, which is refused. Then set 18 May 2024 and submit. The task moves to
     * ACCEPTING, and the finished item later shows its text, date and photo.
     */
    @Test
    public void completingTheLastItemsWithPhotosHandsTasksOverForAcceptance() throws Exception {
        Activity list = todo("13800000001", "123456");
        for (String[] c : new String[][]{{"MT-2024-002", "Load test lifeboat davit", "maintain"}, {"RT-2024-002", "Repair windlass brake", "repair"}}) {
            int itemList = c[2].equals("maintain") ? R.id.lv_maintain_item : R.id.lv_repair_item;
            Activity task = open(list, R.id.lv_untreated, c[0]);
            Activity item = open(task, itemList, c[1]);
            Activity form = click(item, R.id.btn_maintain_item_complete);
            GridView grid = form.findViewById(R.id.gv_maintain_complete_photo);
            // The grid starts with a single add cell, and a picked photo makes it 2.
            waitFor(() -> grid.getChildCount() == 1);
            grid.performItemClick(grid.getChildAt(0), 0, 0);
            popup().findViewById(R.id.pickPhotoBtn).performClick();
            // The form starts the gallery for a result, so the pick is taken from the form's own
            // shadow.
            Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
            Uri photo = Uri.parse("content://gallery/photo/7");
            shadowOf(form.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1, 2, 3}));
            shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
            waitFor(() -> grid.getAdapter().getCount() == 2);
            ((EditText) form.findViewById(R.id.et_maintain_complete_content)).setText("Done as required");
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DATE, 1); // not after today
            tap(form, R.id.tv_maintain_complete_date);
            ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.datePicker)).updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DATE));
            ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
            assertEquals(form.getString(R.string.completion_date_cannot_exceed_current_date), toastAfterTap(form, R.id.tv_maintain_complete_ok));
            assertFalse(form.isFinishing());
            tap(form, R.id.tv_maintain_complete_date);
            ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.datePicker)).updateDate(2024, 4, 18);
            ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
            tap(form, R.id.tv_maintain_complete_ok);
            waitFor(() -> form.isFinishing() && item.isFinishing());
            JsonObject t = task(c[2], 2);
            assertEquals("ACCEPTING", status(t, c[2] + "Status"));
            assertTrue(t.toString().contains("\"completeInfo\":\"Done as required\""));
            // Resuming the task screen after its state moved makes it close.
            resume(task);
            waitFor(task::isFinishing);
            resume(list);
            waitFor(() -> row(list, c[0]).contains("ACCEPTING"));
            // the done item shows its text and photo, which opens full size
            Activity again = open(list, R.id.lv_untreated, c[0]);
            Activity done = open(again, itemList, c[1]);
            waitFor(() -> texts(done).contains("Done as required") && texts(done).contains("2024-05-18"));
            RecyclerView photos = done.findViewById(R.id.rv_maintain_photo);
            waitFor(() -> photos.getChildCount() == 1);
            photos.getChildAt(0).performClick();
            assertEquals(BigPhotoActivity.class, next().getClass());
        }
    }

    /**
     * Setting item 0's price to 3500 makes the stored total 4700, so the other costs add up to
     * 1200. The item keeps UNFINISHED, and the detail shows the new total.
     */
    @Test
    public void priceEditWhileApprovingKeepsTheTappedItemsStatus() throws Exception {
        Activity detail = open(todo("13800000001", "123456"), R.id.lv_untreated, "RT-2024-001");
        ListView items = detail.findViewById(R.id.lv_repair_item);
        waitFor(() -> items.getChildCount() == 2);
        items.getChildAt(0).findViewById(R.id.fl_purchase_item_edit).performClick();
        View pop = popup();
        ((EditText) pop.findViewById(R.id.et_write_repair_price)).setText("3500");
        pop.findViewById(R.id.tv_write_repair_price_ok).performClick();
        JsonObject t = task("repair", 1);
        waitFor(() -> t.get("totalCost").getAsDouble() == 4700);
        JsonObject first = t.getAsJsonArray("repairTaskItemList").get(0).getAsJsonObject();
        assertEquals(3500, first.get("repairCost").getAsDouble(), 0);
        assertEquals("UNFINISHED", status(first, "repairItemStatus"));
        waitFor(() -> texts(detail).contains("4700.0"));
    }

    private Activity main(String phone, String password) throws Exception {
        // Each call launches the app and signs in again, and keeps the Main screen in the field.
        return main = signIn(startApp(), phone, password);
    }

    /** Home tab → to-do list, once loaded. */
    private Activity todo(String phone, String password) throws Exception {
        // Opens the to-do list from the home tab and returns once it holds at least one row.
        tap(main(phone, password), R.id.ll_task);
        Activity list = next();
        waitFor(() -> count(list, R.id.lv_untreated) > 0);
        return list;
    }

    private Activity click(Activity a, int id) throws Exception {
        tap(a, id);
        // Returns the screen the tap started.
        return next();
    }

    /** Taps a view and lets the main looper run (ButterKnife ignores further clicks until it has). */
    private void tap(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        // A click accepted without running the looper would make the next click on the screen be
        // ignored.
        waitFor(() -> true);
    }

    /** Taps and returns the toast then shown (ToastHelper drops a toast within 2 s of the one before). */
    private String toastAfterTap(Activity a, int id) throws Exception {
        // Waits past the 2 s window, then counts the toasts shown so far. A new toast is detected
        // by that count rising, even if its text matches the last one.
        Thread.sleep(2100);
        int shown = ShadowToast.shownToastCount();
        tap(a, id);
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_text)).getText().toString();
    }

    /** Taps the row of the list whose item holds the text and returns the screen it opens, once it shows the text. */
    private Activity open(Activity a, int listId, String text) throws Exception {
        AbsListView lv = a.findViewById(listId);
        // Items are searched as JSON, so any field can match, not only the shown one.
        waitFor(() -> items(a, listId).contains(text));
        // The wait above found the text at some position, so this loop stops at the first position
        // whose JSON holds it.
        for (int i = 0; ; i++) {
            if (GSON.toJson(lv.getItemAtPosition(i)).contains(text)) {
                // The click passes a fresh row view from the adapter, with both position and id
                // set to the index.
                lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
                Activity next = next();
                waitFor(() -> texts(next).contains(text));
                return next;
            }
        }
    }

    /** Picks a value in a filter popup (retried until the async lists hold it). */
    private void pick(Activity a, int header, String label) throws Exception {
        // Each try reopens the popup and clicks the label if it is listed. Otherwise it returns
        // false, so the wait tries again once the async lists have filled.
        waitFor(() -> {
            a.findViewById(header).performClick();
            ListView lv = popup().findViewById(R.id.lv_filter_render);
            for (int i = 0; i < lv.getCount(); i++) {
                if (label.equals(lv.getItemAtPosition(i))) {
                    lv.performItemClick(null, i, i);
                    return true;
                }
            }
            return false;
        });
    }

    private View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void resume(Activity a) {
        // Calls onResume directly, without a pause before it, so the screen reloads as on a return
        // to it.
        new Instrumentation().callActivityOnResume(a); // back to the screen: it resumes
    }

    private void settle() throws Exception {
        // 20 rounds of running the looper with 25 ms pauses give at least 500 ms for any request
        // to come back.
        for (int i = 0; i < 20; i++) {
            waitFor(() -> true);
            Thread.sleep(25);
        }
    }

    private static int count(Activity a, int listId) {
        AbsListView lv = a.findViewById(listId);
        int n = 0;
        // Counts items from the start up to the first null, so a trailing footer without an item
        // is not counted.
        while (n < lv.getCount() && lv.getItemAtPosition(n) != null) {
            n++;
        }
        return n;
    }

    private static String items(Activity a, int listId) {
        AbsListView lv = a.findViewById(listId);
        StringBuilder out = new StringBuilder();
        // One JSON line per position, in list order. A null item comes out as "null".
        for (int i = 0; i < lv.getCount(); i++) {
            out.append(GSON.toJson(lv.getItemAtPosition(i))).append('\n');
        }
        return out.toString();
    }

    /** The item of the to-do list that holds the text, as JSON. */
    private static String row(Activity list, String text) {
        // Returns the first to-do row whose JSON holds the text, or "" when none does.
        for (String item : items(list, R.id.lv_untreated).split("\n")) {
            if (item.contains(text)) {
                return item;
            }
        }
        return "";
    }

    private static View footer(Activity list) {
        ListView lv = list.findViewById(R.id.lv_untreated);
        // The footer is taken as the view for the last adapter position.
        return lv.getAdapter().getView(lv.getCount() - 1, null, lv);
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).isShown();
    }

    private JsonObject task(String kind, long id) {
        // Kind "maintain" or "repair" picks both the table and the id field, for example
        // maintainTasks by maintainTaskId.
        return server.store.find(kind + "Tasks", kind + "TaskId", id);
    }

    private static String status(JsonObject row, String field) {
        // Status fields are objects; their name holds the value, such as ACCEPTING.
        return row.getAsJsonObject(field).get("name").getAsString();
    }
}
