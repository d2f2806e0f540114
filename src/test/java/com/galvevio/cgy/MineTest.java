/*
 * Drives the app end to end under Robolectric against a StubServer whose in-memory store the tests
 * edit and then inspect. It covers the Me tab's application and task lists, the language switch in
 * settings, and the offline maintenance list with its download dialog, filters and upload on
 * reconnect. Each test starts and signs in through AppTest, walks screens with click, tap and
 * next, and polls with waitFor because list loads finish asynchronously. List rows are read by
 * serialising each adapter item to JSON with Gson, so text checks can match field values or whole
 * key-value fragments.
 */
package com.galvevio.cgy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import android.app.Instrumentation;

import com.alretra.basemodule.greendao.OfflineMaintainDaoUtil;
import com.alretra.basemodule.table_bean.OfflineMaintain;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.galvevio.cgy.activity.MainActivity;
import com.galvevio.cgy.offline.OffLineMainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** My applications and tasks, language, and offline maintenance, run from the app's start against the stand-in. */
public class MineTest extends AppTest {

    /**
     * Shared by tap and items, which turn adapter items into JSON strings to search.
     */
    private static final Gson GSON = new Gson();
    private OfflineMaintainDaoUtil dao;

    @Before
    public void clearOfflineRows() {
        // Built on the Robolectric application, so the test reads and writes offline rows through
        // the same context the app runs in.
        dao = new OfflineMaintainDaoUtil(RuntimeEnvironment.getApplication());
        // Emptied before each test so that downloaded and inserted rows never carry over; the item
        // counts and the single remaining row checked in the last test depend on a fresh table.
        dao.deleteAll();
    }

    @Test
    public void myApplicationsFilterPageAndOpenReadOnly() throws Exception {
        // Sets the same applicant name on maintenance tasks 1 to 3 and purchases 11 and 12 in the
        // server store, which are the records the filters below expect to find.
        for (long id : new long[]{1, 2, 3}) {
            applicant(server.store.find("maintainTasks", "maintainTaskId", id));
        }
        for (long id : new long[]{11, 12}) {
            applicant(server.store.find("purchases", "purchaseId", id));
        }
        // Adds ten copies of task 1 with ids 100 to 109, giving 13 maintenance rows in all, so the
        // first page of 10 is full and loading more has 3 left to fetch.
        for (int i = 0; i < 10; i++) {
            // deepCopy keeps each added row separate; changing the id on a shared object would
            // also change task 1.
            JsonObject t = server.store.find("maintainTasks", "maintainTaskId", 1).deepCopy();
            t.addProperty("maintainTaskId", 100 + i);
            server.store.table("maintainTasks").add(t);
        }
        Activity list = me(R.id.ll_apply_task);
        waitFor(() -> count(list, R.id.swipe_target) == 10);
        ((OnLoadMoreListener) list).onLoadMore();
        // onLoadMore is called directly on the activity as the listener, and the second page
        // appends the remaining 3 rows.
        waitFor(() -> count(list, R.id.swipe_target) == 13);
        pick(list, R.id.rl_conditions2, "Galvevio Pearl");
        waitFor(() -> count(list, R.id.swipe_target) == 1 && items(list, R.id.swipe_target).contains("MT-2024-002"));
        // No record matches the shore-based choice, so the empty view must appear.
        pick(list, R.id.rl_conditions2, list.getString(R.string.shore_based));
        waitFor(() -> shown(list, R.id.ll_no_my_task));
        // The ship filter is reset to all first, otherwise the department filter would combine
        // with the empty ship result.
        pick(list, R.id.rl_conditions2, list.getString(R.string.all));
        pick(list, R.id.rl_conditions3, list.getString(R.string.department_deck));
        waitFor(() -> count(list, R.id.swipe_target) == 1 && shown(list, R.id.swipe_target));
        // The department stays on deck while the type switches to purchase, so only PO-2405-011
        // passes both filters; resetting the department then brings back both purchases.
        pick(list, R.id.rl_conditions1, list.getString(R.string.purchase));
        waitFor(() -> count(list, R.id.swipe_target) == 1 && items(list, R.id.swipe_target).contains("PO-2405-011"));
        pick(list, R.id.rl_conditions3, list.getString(R.string.all));
        waitFor(() -> count(list, R.id.swipe_target) == 2);
        pick(list, R.id.rl_conditions1, list.getString(R.string.maintain));
        // The type goes back to maintenance before tapping, because tap searches the rows
        // currently listed.
        Activity detail = tap(list, R.id.swipe_target, "MT-2024-002");
        waitFor(() -> texts(detail).contains("Load test lifeboat davit"));
        // The detail opened from this list must keep the maintain action bar hidden.
        assertFalse(shown(detail, R.id.ll_btn_maintain));
    }

    @Test
    public void myTasksShowWhatIHandledOrWaitsOnMe() throws Exception {
        Activity list = me(R.id.ll_dispose_task);
        waitFor(() -> count(list, R.id.swipe_target) == 5); // four approved by me, one waiting on my rank
        // One ship keeps 3 of the 5 rows, and the repair type narrows those to 2.
        pick(list, R.id.rl_conditions2, "Galvevio Star");
        waitFor(() -> count(list, R.id.swipe_target) == 3);
        pick(list, R.id.rl_conditions1, list.getString(R.string.repair));
        waitFor(() -> count(list, R.id.swipe_target) == 2 && items(list, R.id.swipe_target).contains("RT-2024-003"));
        Activity detail = tap(list, R.id.swipe_target, "RT-2024-003");
        waitFor(() -> texts(detail).contains("Renew exhaust valve"));
        // The repair actions stay hidden on a task opened from this list.
        assertFalse(shown(detail, R.id.ll_btn_repair));
    }

    @Test
    public void languageFromSettingsSwitchesTheScreensAndServerTexts() throws Exception {
        Activity main = signIn(startApp(), "13800000001", "123456");
        // Each entry holds the button to press and two texts expected on the task list; English
        // runs before Chinese, so the second pass shows the language switching back.
        for (String[] lang : new String[][]{{"EN", "My tasks", "Approving"}, {"ZH", "我的待办", "审批中"}}) {
            // Settings is a row of the Me tab, reached the same way as the task lists.
            Activity setting = tab(main, R.id.ll_setting);
            click(setting, R.id.tv_language);
            Activity language = next();
            click(language, lang[0].equals("EN") ? R.id.tv_language_english : R.id.tv_language_chinese);
            // Choosing a language restarts into MainActivity, and main is rebound because the next
            // pass must click on the new instance, not the old one.
            main = next();
            assertEquals(MainActivity.class, main.getClass());
            Activity list = tab(main, R.id.ll_dispose_task);
            // Waits for all 5 rows, because checking the texts earlier could read an empty list.
            waitFor(() -> count(list, R.id.swipe_target) == 5);
            assertTrue(texts(list).contains(lang[1]) && texts(list).contains(lang[2]));
        }
    }

    @Test
    public void downloadedItemsFilterByShipStatusDepartmentAndMonth() throws Exception {
        Activity list = offlineList(signIn(startApp(), "13800000001", "123456"));
        // With the table emptied in setup, both the empty view and the download button show.
        assertTrue(shown(list, R.id.ll_offline_no_data) && shown(list, R.id.ll_download_offline_data));
        // Ship 0 with every department yields 3 items; ship 1 with deck only adds 1 more, for 4.
        download(list, 0, false);
        waitFor(() -> count(list, R.id.swipe_target) == 3);
        download(list, 1, true);
        waitFor(() -> count(list, R.id.swipe_target) == 4);
        pick(list, R.id.rl_conditions1, "Galvevio Pearl");
        waitFor(() -> count(list, R.id.swipe_target) == 1 && items(list, R.id.swipe_target).contains("Inspect lifeboat falls"));
        pick(list, R.id.rl_conditions1, list.getString(R.string.all));
        // The ship filter is reset before choosing engine, which leaves 2 of the 4.
        pick(list, R.id.rl_conditions3, list.getString(R.string.department_engine));
        waitFor(() -> count(list, R.id.swipe_target) == 2);
        pick(list, R.id.rl_conditions2, list.getString(R.string.finished));
        // No engine item is finished, yet the month bar must stay visible above the empty view.
        waitFor(() -> shown(list, R.id.ll_offline_no_data) && shown(list, R.id.rv_month));
        pick(list, R.id.rl_conditions2, list.getString(R.string.unfinished));
        waitFor(() -> count(list, R.id.swipe_target) == 2);
        RecyclerView months = list.findViewById(R.id.rv_month);
        // Two months are listed because download spans the start of this month to the end of next
        // month.
        assertEquals(2, months.getAdapter().getItemCount());
        ((com.galvevio.cgy.offline.OfflineMonthAdapter.OnItemClickListener) list).onItemClickListener(1);
        // The month adapter's listener is called directly with position 1, next month, and every
        // listed row must carry next month's planMaintainMonth, as built by month(1).
        waitFor(() -> count(list, R.id.swipe_target) == 2 && items(list, R.id.swipe_target).contains(month(1)));
    }

    @Test
    public void workDoneOfflineIsUploadedWhenTheNetworkReturns() throws Exception {
        Activity first = offlineList(signIn(startApp(), "13800000001", "123456"));
        download(first, 0, false);
        waitFor(() -> count(first, R.id.swipe_target) == 3);
        // Port kept so the server can be restarted where the app already points.
        int port = server.port();
        server.stop();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The live NetworkInfo is saved so it can be restored once the server is back.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity home = startApp(); // signed in, no network: the offline home
        assertEquals(OffLineMainActivity.class, home.getClass());
        click(home, R.id.rl_maintain_manage);
        Activity list = next();
        // The download button is hidden while there is no network.
        assertFalse(shown(list, R.id.ll_download_offline_data));
        Activity detail = tap(list, R.id.swipe_target, "Clean main engine scavenge ports");
        click(detail, R.id.btn_offline_maintain_complete);
        Activity form = next();
        // Tomorrow is refused with a toast; today is then accepted.
        date(form, R.id.tv_offline_complete_pop_date, cal(Calendar.DATE, 1));
        assertEquals(form.getString(R.string.completion_date_cannot_exceed_current_date), toastOf(form, R.id.tv_offline_complete_pop_ok));
        date(form, R.id.tv_offline_complete_pop_date, cal(Calendar.DATE, 0));
        ((EditText) form.findViewById(R.id.et_offline_complete_pop_content)).setText("Ports clean");
        click(form, R.id.tv_offline_complete_pop_ok);
        // Confirming the form also finishes the detail screen, so both go away at once.
        assertTrue(form.isFinishing() && detail.isFinishing());
        // Resuming the list makes it reload from the table, where the row is now flagged as
        // changed.
        new Instrumentation().callActivityOnResume(list);
        // The fragment relies on Gson writing isChanged, shipId and shipName next to each other in
        // that order.
        assertTrue(items(list, R.id.swipe_target).contains("\"isChanged\":true,\"shipId\":1,\"shipName\":\"Galvevio Star\""));
        waitFor(() -> texts(list).contains(list.getString(R.string.finished)));

        server = StubServer.start(port); // the stand-in is back (HttpUtil keeps its base URL), and with it the network
        shadowOf(cm).setActiveNetworkInfo(online);
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // Delivers the connectivity broadcast by hand to every receiver registered for it.
        for (android.content.BroadcastReceiver receiver : shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(change)) {
            receiver.onReceive(home, change); // a device hands the registering activity to its receiver
        }
        // The receiver shows a popup whose transform button switches back to the online
        // MainActivity.
        waitFor(() -> popup().findViewById(R.id.iv_transform) != null);
        popup().findViewById(R.id.iv_transform).performClick();
        Activity main = next();
        assertEquals(MainActivity.class, main.getClass());
        // Opening the offline list uploads the changed rows before it opens.
        offlineList(main);
        Calendar now = Calendar.getInstance();
        // Item ids are 1000000 + year × 100 + month, with Calendar.MONTH zero-based, hence the +
        // 1; May 2025 gives 1000000 + 202500 + 5 = 1202505, the current-month item.
        JsonObject item = server.store.find("maintainPlanItems", "id", 1000000 + now.get(Calendar.YEAR) * 100 + now.get(Calendar.MONTH) + 1);
        assertEquals("FINISHED", item.getAsJsonObject("maintainItemStatus").get("name").getAsString());
        assertEquals("Ports clean", item.get("completeInfo").getAsString());
        // The server bumps the version on upload, and the local row takes the same version with
        // its changed flag cleared.
        assertEquals(2, item.get("version").getAsInt());
        OfflineMaintain row = dao.queryMaintainBySql("where MAINTAIN_ITEM = ?", new String[]{"Clean main engine scavenge ports"}).get(0);
        assertFalse(row.getIsChanged());
        assertEquals(2, row.getVersion());
    }

    @Test
    public void downloadChecksItsFieldsAndTheListDropsStaleRowsAndTheServerStaleVersions() throws Exception {
        Activity main = signIn(startApp(), "13800000001", "123456");
        click(offlineList(main), R.id.ll_download_offline_data);
        Activity d = next();
        // Pressing download with no ship chosen gives the select-ship toast.
        assertEquals(d.getString(R.string.select_ship), toastOf(d, R.id.tv_download_pop_download));
        chooseShip(d, 0);
        // A start three months back is refused with the earliest-date message; an end before the
        // start is refused next, and the dialog stays open.
        date(d, R.id.tv_download_pop_start_date, cal(Calendar.MONTH, -3));
        date(d, R.id.tv_download_pop_end_date, cal(Calendar.DATE, 0));
        assertTrue(toastOf(d, R.id.tv_download_pop_download).startsWith(d.getString(R.string.earliestDate)));
        date(d, R.id.tv_download_pop_start_date, cal(Calendar.DATE, 0));
        date(d, R.id.tv_download_pop_end_date, cal(Calendar.DATE, -1));
        assertEquals(d.getString(R.string.the_deadline_should_not_be_less_than_the_start_date), toastOf(d, R.id.tv_download_pop_download));
        assertFalse(d.isFinishing());

        // a row done offline on an older version is refused and stays changed; an old unchanged row goes when the list opens
        Calendar old = cal(Calendar.MONTH, -3);
        // Uses the same id formula for the month three back, so the changed row matches a store
        // item.
        long id = 1000000 + old.get(Calendar.YEAR) * 100 + old.get(Calendar.MONTH) + 1;
        // Row 5 is old and unchanged; row id is old, changed and at version 0, older than the
        // server's.
        dao.insertListMaintain(Arrays.asList(row(5, String.format("%tY-%<tm", old), false), row(id, String.format("%tY-%<tm", old), true)));
        click(manage(main), R.id.ll_offline_data);
        // Nothing is started that could be waited on, so settle just gives the upload time to
        // finish.
        settle();
        // The refused upload keeps the offline list from opening.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals("UNFINISHED", server.store.find("maintainPlanItems", "id", id).getAsJsonObject("maintainItemStatus").get("name").getAsString());
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        click(startApp(), R.id.rl_maintain_manage);
        Activity list = next();
        // The old unchanged row is dropped when the list opens, and the refused changed row stays,
        // still flagged.
        assertEquals(1, count(list, R.id.swipe_target));
        List<OfflineMaintain> left = dao.queryAllMaintain();
        assertTrue(left.size() == 1 && left.get(0).getIsChanged());
    }

    /**
     * Changed rows get version 0 and FINISHED, unchanged ones version 1 and UNFINISHED; both plan
     * day 05 and actual day 06 of the given month.
     */
    private static OfflineMaintain row(long id, String month, boolean changed) {
        OfflineMaintain row = new OfflineMaintain();
        row.setUserId(1L);
        row.setId(id);
        row.setVersion(changed ? 0 : 1);
        row.setIsChanged(changed);
        row.setShipName("Galvevio Star");
        row.setPlanMaintainMonth(month);
        row.setPlanMaintainDate(month + "-05");
        row.setActualMaintainDate(month + "-06");
        row.setMaintainItemStatusName(changed ? "FINISHED" : "UNFINISHED");
        return row;
    }

    private void applicant(JsonObject task) {
        // Sets the applicant name inside the record's nested applicantInfo object.
        task.getAsJsonObject("applicantInfo").addProperty("userName", "Li Ming");
    }

    /** Signs in and opens a row of the Me tab. */
    private Activity me(int row) throws Exception {
        return tab(signIn(startApp(), "13800000001", "123456"), row);
    }

    private Activity tab(Activity main, int row) throws Exception {
        click(main, R.id.rbtn_me);
        // Waits for the row because the Me tab's content appears only after the tab switch.
        waitFor(() -> main.findViewById(row) != null);
        click(main, row);
        return next();
    }

    /** Manage tab → maintenance. */
    private Activity manage(Activity main) throws Exception {
        click(main, R.id.rbtn_harbour);
        waitFor(() -> main.findViewById(R.id.gv_manager) != null);
        // Maintenance is opened as an entry of the manager grid, found by its label.
        return tap(main, R.id.gv_manager, main.getString(R.string.maintain_manage));
    }

    /** Manage tab → maintenance → "offline data": the changed rows are uploaded, then the offline list opens. */
    private Activity offlineList(Activity main) throws Exception {
        click(manage(main), R.id.ll_offline_data);
        // Waits for a started activity, because the upload runs before the list opens.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next();
    }

    /** Downloads the items of the ship at the wheel position (deck only, or every department) for this and next month. */
    private void download(Activity list, int ship, boolean deck) throws Exception {
        click(list, R.id.ll_download_offline_data);
        Activity d = next();
        chooseShip(d, ship);
        if (deck) {
            click(d, R.id.et_download_pop_department);
            // Confirming the department popup without changing its choice is what gives the
            // deck-only download.
            popup().findViewById(R.id.tv_choose_ok).performClick();
        }
        // The start is set to the first of this month and the end to the last day of next month;
        // from 2025-05-17 that gives 2025-05-01 to 2025-06-30.
        Calendar start = cal(Calendar.DATE, 0), end = cal(Calendar.MONTH, 1);
        start.set(Calendar.DAY_OF_MONTH, 1);
        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        date(d, R.id.tv_download_pop_start_date, start);
        date(d, R.id.tv_download_pop_end_date, end);
        click(d, R.id.tv_download_pop_download);
        assertTrue(d.isFinishing());
        // Hands the dialog's result to the list by hand, so the list reloads from the new rows.
        shadowOf(list).receiveResult(d.getIntent(), shadowOf(d).getResultCode(), shadowOf(d).getResultIntent());
    }

    /** Turns the ship wheel to the position once the ships are loaded, and confirms. */
    private void chooseShip(Activity d, int position) throws Exception {
        // Reads the dialog's private ship list through reflection and waits until it holds more
        // than one entry.
        waitFor(() -> ((List<?>) ReflectionHelpers.getField(d, "mShipList")).size() > 1);
        click(d, R.id.et_download_pop_ship_name);
        View wheel = popup().findViewById(R.id.loop_view_choose);
        // The drag distance is position × 2 × 18 sp in pixels; at density 1, position 1 drags 36
        // px upward.
        float y = 200, step = position * 2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, d.getResources().getDisplayMetrics());
        // Down, move, then up at the same x turns the wheel by the drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, y - step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, y - step, 0));
        popup().findViewById(R.id.tv_choose_ok).performClick();
    }

    /**
     * Now, shifted by amount in the given Calendar field.
     */
    private static Calendar cal(int field, int amount) {
        Calendar c = Calendar.getInstance();
        c.add(field, amount);
        return c;
    }

    /** Picks the day in the date dialog that the field opens. */
    private static void date(Activity a, int field, Calendar c) {
        click(a, field);
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.datePicker)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
    }

    private static String month(int ahead) {
        // Builds the JSON fragment Gson writes for planMaintainMonth, for example
        // "planMaintainMonth":"2025-06".
        return String.format("\"planMaintainMonth\":\"%tY-%<tm\"", cal(Calendar.MONTH, ahead));
    }

    /** Taps the row whose item holds the text and returns the screen it opens. */
    private Activity tap(Activity a, int listId, String text) throws Exception {
        AbsListView lv = a.findViewById(listId);
        waitFor(() -> items(a, listId).contains(text));
        // No upper bound; waitFor above has already proven some row holds the text, so the loop
        // finds it.
        for (int i = 0; ; i++) {
            if (GSON.toJson(lv.getItemAtPosition(i)).contains(text)) {
                // A row view is built with getView so the click carries a real view.
                lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
                return next();
            }
        }
    }

    /** Picks a value in a filter popup (retried until the async lists hold it). */
    private void pick(Activity a, int header, String label) throws Exception {
        // Reopens the popup on every attempt and returns false until the label is listed.
        waitFor(() -> {
            click(a, header);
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

    /** Taps the view once the main looper is idle (ButterKnife ignores a tap until the previous one's post has run). */
    private static void click(Activity a, int id) {
        // Runs pending main-looper work first so the tap is not ignored.
        shadowOf(getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /** Taps the view and returns the toast it shows (the app shows at most one toast in 2 s). */
    private static String toastOf(Activity a, int id) throws Exception {
        // Sleeps just over 2 s so the previous toast cannot suppress this one.
        Thread.sleep(2100);
        click(a, id);
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_text)).getText().toString();
    }

    private View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private void settle() throws Exception {
        // About 20 rounds of waitFor plus 25 ms sleeps, letting background work finish when
        // nothing can be polled for.
        for (int i = 0; i < 20; i++) {
            waitFor(() -> true);
            Thread.sleep(25);
        }
    }

    private static int count(Activity a, int listId) {
        return ((AbsListView) a.findViewById(listId)).getCount();
    }

    /**
     * Joins each item's JSON with no separator, so a search could match across two neighbouring
     * items.
     */
    private static String items(Activity a, int listId) {
        AbsListView lv = a.findViewById(listId);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < lv.getCount(); i++) {
            out.append(GSON.toJson(lv.getItemAtPosition(i)));
        }
        return out.toString();
    }

    private static boolean shown(Activity a, int id) {
        // isShown is true only if the view and all its ancestors are visible.
        return a.findViewById(id).isShown();
    }
}
