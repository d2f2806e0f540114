/*
 * Drives the app through its screens under Robolectric and checks both what the lists render and
 * which records end up in server.store. Each test signs in on a fresh start and opens a home tile
 * or a grid entry. It then works popups that it reaches through the application shadow's latest
 * popup window: filter drop-downs, choice wheels and date-time dialogs. Lists and detail screens
 * are read as flattened text built by text and row, and every check waits through waitFor for
 * asynchronous loading first. After a create or end screen finishes, resume re-runs the list's
 * onResume so the new row can be awaited, and new records are looked up by the next free id, such
 * as businessReportId 5 after four seeded reports.
 */
package com.galvevio.cgy;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.google.gson.JsonObject;
import com.weigan.loopview.LoopView;


import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stock, voyages, business and engine reports, run from the app's start against the stand-in. */
public class VoyageTest extends AppTest {


    /**
     * Signs in on a new app start, clicks the home view with this id and returns the activity that
     * the click launched, so each test begins from an empty screen stack.
     */
    private Activity tile(int id) throws Exception {
        Activity main = signIn(startApp(), "13800000001", "123456");
        main.findViewById(id).performClick();
        return next();
    }

    private Activity inventory() throws Exception {
        Activity main = signIn(startApp(), "13800000001", "123456");
        // The harbour tab fills the manager grid that holds the inventory entry.
        main.findViewById(R.id.rbtn_harbour).performClick();
        // The condition is already met, so this acts only as a settling step before the grid's
        // adapter is read.
        waitFor(() -> true);
        GridView grid = main.findViewById(R.id.gv_manager);
        // Renders each grid cell and clicks every cell whose visible text contains the
        // inventory-manage label; if no cell matches, nothing is clicked before next() is called.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (text(grid.getAdapter().getView(i, null, grid)).contains(main.getString(R.string.inventory_manage))) {
                grid.performItemClick(null, i, i);
            }
        }
        return next();
    }

    /**
     * Returns the server.store row of table whose idField equals id, for example record("voyages",
     * "navigationId", 3) for the voyage a test has just started.
     */
    private JsonObject record(String table, String idField, long id) {
        return server.store.find(table, idField, id);
    }

    /**
     * Flattens a subtree depth-first into one string: each visible TextView adds its text plus " |
     * ". A visible row holding TextViews "GP-2401" and "Qingdao" gives "GP-2401 | Qingdao | ".
     */
    private static String text(View v) {
        // A view that is not VISIBLE drops out together with its whole subtree, so checks match
        // only what a user could see.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        String s = v instanceof TextView ? ((TextView) v).getText() + " | " : "";
        // The instanceof test sits in the loop condition, so a view that is not a ViewGroup runs
        // zero iterations.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += text(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    /**
     * Builds row i anew from the adapter with no recycled view, so it reflects the adapter's
     * current data even when that row is not laid out.
     */
    private static String row(ListView list, int i) {
        return text(list.getAdapter().getView(i, null, list));
    }

    /**
     * Content view of the most recent popup window that the application shadow recorded, whichever
     * screen opened it.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Picks an entry of a FilterRender drop-down once the screen has filled it (-1: only waits for that). */
    private void filter(Activity a, int anchor, int position) throws Exception {
        // Retried on each waitFor pass. The helper clicks the anchor, and if the drop-down has
        // more than max(position, 0) entries it picks one and stops. Position 2 needs at least 3
        // entries; -1 needs just one, which only shows that the screen has filled its options, and
        // then closes the popup unchanged.
        waitFor(() -> {
            a.findViewById(anchor).performClick();
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // A popup that is absent or not showing counts as not opened yet.
            ListView lv = p == null || !p.isShowing() ? null : p.getContentView().findViewById(R.id.lv_filter_render);
            if (lv != null && lv.getAdapter().getCount() > Math.max(position, 0)) {
                if (position < 0) {
                    p.dismiss();
                } else {
                    lv.performItemClick(null, position, position);
                }
                return true;
            }
            // Closes a drop-down that was not filled enough before the next pass clicks the anchor
            // again.
            if (p != null) {
                p.dismiss();
            }
            return false;
        });
        // Settling step after the choice, before callers poll the list for its new count.
        waitFor(() -> true);
    }

    /** Opens a wheel popup, drags it to its last entry if asked, and confirms. */
    private void wheel(Activity a, int field, boolean last) throws Exception {
        spin(a, field, last).findViewById(R.id.tv_choose_ok).performClick();
    }

    /** Opens a wheel popup and drags it to its last entry if asked. */
    private View spin(Activity a, int field, boolean last) throws Exception {
        // Settling step so the previous action's work gets a pass before the field is clicked.
        waitFor(() -> true);
        a.findViewById(field).performClick();
        View pop = popup();
        if (last) {
            LoopView loop = pop.findViewById(R.id.loop_view_choose);
            long t = SystemClock.uptimeMillis();
            // A single 2000-pixel upward drag, sent as down, move and up with the same timestamp,
            // scrolls the wheel toward its end. Tests that pass last expect it to rest on the
            // final entry.
            loop.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 2000, 0));
            loop.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, 0, 0));
            loop.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
            // Waits 600 ms of wall-clock time so the wheel can settle on its selection before the
            // caller confirms or dismisses the popup.
            long end = System.currentTimeMillis() + 600;
            waitFor(() -> System.currentTimeMillis() > end);
        }
        return pop;
    }

    /** Sets the shown time picker to the time and submits it. */
    private static void pickTime(Calendar c) {
        // Uses the dialog that the preceding click opened. It sets the date, then the hour and
        // minute; seconds are never set, and tests compare times at yyyy-MM-dd HH:mm precision.
        Dialog d = ShadowDialog.getLatestDialog();
        ((DatePicker) d.findViewById(R.id.datePicker)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        ((TimePicker) d.findViewById(R.id.timePicker)).setHour(c.get(Calendar.HOUR_OF_DAY));
        ((TimePicker) d.findViewById(R.id.timePicker)).setMinute(c.get(Calendar.MINUTE));
        d.findViewById(R.id.btnSubmit).performClick();
    }

    /**
     * Sets the text directly without key events; callers then wait for whatever the screen derives
     * from it, such as the filtered stock list.
     */
    private void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /**
     * Opens the voyage list, waits for its 3 seeded voyages and picks entry status in the second
     * filter. It then opens the single voyage left; status 1 leaves the voyage whose navigationId
     * is 3.
     */
    private Activity voyageDetail(int status) throws Exception {
        Activity list = tile(R.id.ll_voyage);
        ListView lv = list.findViewById(R.id.swipe_target);
        waitFor(() -> lv.getAdapter().getCount() == 3);
        // The first filter is only waited for; -1 leaves its choice unchanged.
        filter(list, R.id.rl_filter1, -1);
        filter(list, R.id.rl_filter2, status);
        waitFor(() -> lv.getAdapter().getCount() == 1);
        lv.performItemClick(null, 0, 0);
        return next();
    }

    /** The list screen shown again after the one it opened has finished. */
    private static void resume(Activity a) {
        // Calls onResume by reflection without moving the activity through its lifecycle; callers
        // then wait for the list to show the new or changed row.
        ReflectionHelpers.callInstanceMethod(a, "onResume");
    }

    @Test
    public void stockListFiltersSearchesAndPages() throws Exception {
        // Adds 9 copies of stock 3 with ids 100 to 108, so with the 3 seeded rows there are 12.
        // The first page shows 10, and loading more brings the last 2.
        for (int i = 0; i < 9; i++) {
            JsonObject copy = record("stock", "id", 3).deepCopy();
            copy.addProperty("id", 100 + i);
            server.store.table("stock").add(copy);
        }
        Activity a = inventory();
        ListView lv = a.findViewById(R.id.swipe_target);
        waitFor(() -> lv.getAdapter().getCount() == 10);
        ((OnLoadMoreListener) a).onLoadMore();
        waitFor(() -> lv.getAdapter().getCount() == 12);
        // The third condition's entry 2 leaves 2 rows, the second being the spindle part.
        filter(a, R.id.rl_conditions3, 2);
        waitFor(() -> lv.getAdapter().getCount() == 2);
        assertTrue(row(lv, 1).contains("Exhaust valve spindle"));
        // Searching narrows the list to the one nozzle row, whose stock reads 2.0.
        type(a, R.id.et_search, "nozzle");
        waitFor(() -> lv.getAdapter().getCount() == 1);
        assertTrue(row(lv, 0).contains("2.0"));
        // Changing the first condition keeps the same row but it now shows 10.0.
        filter(a, R.id.rl_conditions1, 2);
        waitFor(() -> row(lv, 0).contains("10.0"));
        filter(a, R.id.rl_conditions2, 1);
        // The second condition's entry 1 leaves no rows, so the empty-result view must show.
        waitFor(() -> lv.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_search_no_inventory).getVisibility());
    }

    @Test
    public void stockDetailShowsLowStockAndInStorageHistory() throws Exception {
        Activity list = inventory();
        ListView lv = list.findViewById(R.id.swipe_target);
        waitFor(() -> lv.getAdapter().getCount() == 3);
        lv.performItemClick(null, 0, 0);
        Activity detail = next();
        ListView info = detail.findViewById(R.id.lv_inventory_detail);
        waitFor(() -> info.getAdapter() != null);
        assertTrue(texts(detail).contains("Fuel injector nozzle"));
        // Finds the current-inventory row, checks that it shows 2.0 in the low-stock colour, and
        // clicks its arrow to open the in-storage history. If no row matches, nothing is clicked
        // before next() is called.
        for (int i = 0; i < info.getAdapter().getCount(); i++) {
            View v = info.getAdapter().getView(i, null, info);
            if (row(info, i).startsWith(detail.getString(R.string.current_inventory))) {
                TextView stock = v.findViewById(R.id.tv_item_data);
                assertEquals("2.0", stock.getText().toString());
                assertEquals(detail.getResources().getColor(R.color.colorD60000), stock.getCurrentTextColor());
                v.findViewById(R.id.ll_inventory_item_arrow).performClick();
            }
        }
        Activity history = next();
        RecyclerView rv = history.findViewById(R.id.rv_in_storage);
        // Waits until both history entries and the first supplier name are shown before the second
        // name is checked.
        waitFor(() -> rv.getAdapter().getItemCount() == 2 && texts(history).contains("Hudong Service"));
        assertTrue(texts(history).contains("Marine Parts Co."));
    }

    @Test
    public void voyageListFiltersAndDetailTabs() throws Exception {
        Activity list = tile(R.id.ll_voyage);
        ListView lv = list.findViewById(R.id.swipe_target);
        waitFor(() -> lv.getAdapter().getCount() == 3);
        // Entry 2 of the first filter leaves only GP-2401, and entry 0 brings back all 3 voyages.
        filter(list, R.id.rl_filter1, 2);
        waitFor(() -> lv.getAdapter().getCount() == 1);
        assertTrue(row(lv, 0).contains("GP-2401"));
        filter(list, R.id.rl_filter1, 0);
        waitFor(() -> lv.getAdapter().getCount() == 3);
        filter(list, R.id.rl_filter2, 3);
        // Entry 3 of the second filter leaves only GS-2401, whose detail is opened next.
        waitFor(() -> lv.getAdapter().getCount() == 1 && row(lv, 0).contains("GS-2401"));
        lv.performItemClick(null, 0, 0);
        Activity detail = next();
        waitFor(() -> texts(detail).contains("Singapore anchorage") && texts(detail).contains("South China Sea") && texts(detail).contains("GS-2401"));
        // The goods tab lists the cargo; clicking its first row opens a page that shows the party
        // named in the assertion.
        detail.findViewById(R.id.tv_voyage_goods_info).performClick();
        waitFor(() -> texts(detail).contains("Steel coils"));
        ListView goods = detail.findViewById(R.id.lv_goods_info);
        goods.performItemClick(null, 0, 0);
        assertTrue(texts(next()).contains("Baosteel Trading"));
        // The collect tab shows the voyage's summed figure, 234.5.
        detail.findViewById(R.id.tv_voyage_collect).performClick();
        waitFor(() -> texts(detail).contains("234.5"));
    }

    @Test
    public void startedVoyageOffersItsFirstVoyageReport() throws Exception {
        // Status 1 gives voyage 3, which has not started yet, so the start button appears.
        Activity detail = voyageDetail(1);
        waitFor(() -> detail.findViewById(R.id.btn_start_voyage).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.btn_start_voyage).performClick();
        Calendar now = Calendar.getInstance();
        // A start time of now is not in the future, so the start is accepted.
        pickTime(now);
        JsonObject voyage = record("voyages", "navigationId", 3);
        waitFor(() -> "UNDERWAY".equals(voyage.getAsJsonObject("navigationStatus").get("name").getAsString()));
        // actualLeaveDate is stored as the picked time at minute precision.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now.getTime()), voyage.get("actualLeaveDate").getAsString());
        // After a successful start, a reminder popup offers to open the first voyage report.
        waitFor(() -> popup().findViewById(R.id.tv_start_remind_ok) != null);
        popup().findViewById(R.id.tv_start_remind_ok).performClick();
        Activity create = next();
        assertEquals(create.getString(R.string.create_voyage_report), ((TextView) create.findViewById(R.id.toolbar_title)).getText().toString());
        // The last ship in the wheel is the one that now has GP-2401 under way, and its next port
        // is Qingdao.
        wheel(create, R.id.tv_business_report_ship_name, true);
        assertEquals("GP-2401", ((TextView) create.findViewById(R.id.tv_business_report_ship_code)).getText().toString());
        assertEquals("Qingdao", ((TextView) create.findViewById(R.id.et_business_report_next_port)).getText().toString());
        create.findViewById(R.id.tv_business_report_expect_arrive_time).performClick();
        Calendar eta = Calendar.getInstance();
        // The expected arrival is set two days after now.
        eta.add(Calendar.DATE, 2);
        pickTime(eta);
        type(create, R.id.et_business_report_current_position, "Off Qingdao");
        // The first ship state on the wheel is stored as UNDERWAY.
        wheel(create, R.id.tv_business_report_ship_state, false);
        create.findViewById(R.id.tv_business_report_commit).performClick();
        waitFor(create::isFinishing);
        // The new report takes businessReportId 5, after the 4 seeded reports.
        JsonObject report = record("businessReports", "businessReportId", 5);
        assertEquals(3, report.get("navigationId").getAsLong());
        assertEquals("GP-2401", report.get("navigationNo").getAsString());
        assertEquals("Off Qingdao", report.get("position").getAsString());
        assertEquals("UNDERWAY", report.getAsJsonObject("shipStatus").get("name").getAsString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(eta.getTime()), report.get("estimateArriveTime").getAsString());
    }

    /** The ship that the wheel shows first is fetched as the screen opens: confirming it without a scroll finds its voyage. */
    @Test
    public void voyageReportForTheFirstShipShown() throws Exception {
        Activity list = tile(R.id.ll_business_report);
        // Waits for the report filter to load before the add button is used.
        filter(list, R.id.rl_report_filter, -1);
        list.findViewById(R.id.iv_add_report).performClick();
        popup().findViewById(R.id.tv_create_voyage_report).performClick();
        Activity create = next();
        wheel(create, R.id.tv_business_report_ship_name, false);
        assertEquals("GS-2402", ((TextView) create.findViewById(R.id.tv_business_report_ship_code)).getText().toString());
        // another ship turned to and left unconfirmed is not the one reported
        spin(create, R.id.tv_business_report_ship_name, true);
        // Closes the wheel without confirming, so the ship that was scrolled to must not replace
        // the confirmed one.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        type(create, R.id.et_business_report_current_position, "Timor Sea");
        wheel(create, R.id.tv_business_report_ship_state, false);
        create.findViewById(R.id.tv_business_report_commit).performClick();
        waitFor(create::isFinishing);
        JsonObject report = record("businessReports", "businessReportId", 5);
        // The report carries voyage 2 of the first ship shown, not the voyage of the ship that was
        // scrolled to.
        assertEquals(2, report.get("navigationId").getAsLong());
        assertEquals("Galvevio Star", report.get("shipName").getAsString());
    }

    @Test
    public void endedVoyageIsListedAsFinished() throws Exception {
        Activity list = tile(R.id.ll_voyage);
        ListView lv = list.findViewById(R.id.swipe_target);
        waitFor(() -> lv.getAdapter().getCount() == 3);
        // Row 1 is GS-2402, voyage 2, which is under way and can be ended.
        assertTrue(row(lv, 1).contains("GS-2402"));
        lv.performItemClick(null, 1, 1);
        Activity detail = next();
        detail.findViewById(R.id.tv_end_voyage).performClick();
        popup().findViewById(R.id.tv_remind_ok).performClick();
        Activity end = next();
        ListView grid = end.findViewById(R.id.lv_end_voyage);
        // getChildCount counts laid-out rows, so this waits until all 6 oil rows exist before
        // editing them.
        waitFor(() -> grid.getChildCount() == 6);
        ((TextView) grid.getChildAt(0).findViewById(R.id.tv_oil_four_edit_main_consume)).setText("30.5");
        ((TextView) grid.getChildAt(5).findViewById(R.id.tv_oil_three_edit_main_consume)).setText("12");
        // Only two oil fields are filled before the voyage is ended.
        end.findViewById(R.id.btn_ok_end_voyage).performClick();
        waitFor(end::isFinishing);
        JsonObject voyage = record("voyages", "navigationId", 2);
        assertEquals("FINISHED", voyage.getAsJsonObject("navigationStatus").get("name").getAsString());
        // The first row's four-column main-consume field maps to meHSFO, and the sixth row's
        // three-column field maps to consumptionFW.
        assertEquals(30.5, voyage.get("meHSFO").getAsDouble(), 0);
        assertEquals(12, voyage.get("consumptionFW").getAsDouble(), 0);
        // actualArriveDate equals the end date shown on the end screen.
        assertEquals(((TextView) end.findViewById(R.id.tv_voyage_end_date)).getText().toString(), voyage.get("actualArriveDate").getAsString());
        resume(list);
        // After the reload, row 1 carries the finished status label.
        waitFor(() -> row(lv, 1).contains("已结束"));
    }

    @Test
    public void businessReportListByShipAndInPortDetail() throws Exception {
        Activity list = tile(R.id.ll_business_report);
        ListView lv = list.findViewById(R.id.swipe_target);
        // All 4 seeded reports show; entry 1 of the ship filter leaves 3, and row 1 is the
        // Singapore anchorage report.
        waitFor(() -> lv.getAdapter().getCount() == 4);
        filter(list, R.id.rl_report_filter, 1);
        waitFor(() -> lv.getAdapter().getCount() == 3);
        assertTrue(row(lv, 1).contains("Singapore anchorage"));
        lv.performItemClick(null, 1, 1);
        Activity detail = next();
        // The load section is visible only for this in-port report; the shown text must include
        // the ship code, load type, tool and quantity 42000.0.
        waitFor(() -> detail.findViewById(R.id.ll_load_info).getVisibility() == View.VISIBLE);
        String shown = texts(detail);
        // The whole text shown is passed as the failure message, so a failing run shows what was
        // actually rendered.
        assertTrue(shown, shown.contains("GS-2401") && shown.contains("卸货") && shown.contains("岸吊") && shown.contains("42000.0"));
    }

    @Test
    public void betweenVoyagesReportIsListed() throws Exception {
        Activity list = tile(R.id.ll_business_report);
        ListView lv = list.findViewById(R.id.swipe_target);
        filter(list, R.id.rl_report_filter, -1);
        list.findViewById(R.id.iv_add_report).performClick();
        popup().findViewById(R.id.tv_create_between_voyage_report).performClick();
        Activity create = next();
        wheel(create, R.id.tv_business_report_ship_name, true);
        // A between-voyages report shows its label in the ship code field instead of a voyage
        // number.
        assertEquals(create.getString(R.string.between_voyage_report), ((TextView) create.findViewById(R.id.tv_business_report_ship_code)).getText().toString());
        type(create, R.id.et_business_report_current_position, "Qingdao berth 5");
        // The last ship state is IN_PORT, which reveals the load and unload fields set next; the
        // first load type is LOAD.
        wheel(create, R.id.tv_business_report_ship_state, true);
        wheel(create, R.id.tv_business_report_loadUnloadType, false);
        wheel(create, R.id.tv_business_report_loadUnloadTool, false);
        type(create, R.id.et_business_report_todayLoad, "500");
        create.findViewById(R.id.tv_business_report_commit).performClick();
        waitFor(create::isFinishing);
        JsonObject report = record("businessReports", "businessReportId", 5);
        // A between-voyages report is stored with navigationId 0.
        assertEquals(0, report.get("navigationId").getAsLong());
        assertEquals("IN_PORT", report.getAsJsonObject("shipStatus").get("name").getAsString());
        assertEquals("LOAD", report.getAsJsonObject("loadUnloadType").get("name").getAsString());
        assertEquals(500, report.get("todayDoneQty").getAsDouble(), 0);
        resume(list);
        // The list grows from 4 to 5 rows, with the new report first.
        waitFor(() -> lv.getAdapter().getCount() == 5 && row(lv, 0).contains("Qingdao berth 5"));
    }

    @Test
    public void engineReportListAndOilSums() throws Exception {
        Activity list = tile(R.id.ll_engine_report);
        ListView lv = list.findViewById(R.id.swipe_target);
        // Entry 1 of the filter leaves 2 of the 3 reports, and the detail of row 1 shows its
        // remark and 32.0.
        waitFor(() -> lv.getAdapter().getCount() == 3);
        filter(list, R.id.rl_report_filter, 1);
        waitFor(() -> lv.getAdapter().getCount() == 2);
        lv.performItemClick(null, 1, 1);
        Activity detail = next();
        waitFor(() -> texts(detail).contains("All normal"));
        assertTrue(texts(detail).contains("32.0"));
    }

    @Test
    public void createdEngineReportIsListed() throws Exception {
        Activity list = tile(R.id.ll_engine_report);
        ListView lv = list.findViewById(R.id.swipe_target);
        waitFor(() -> lv.getAdapter().getCount() == 3);
        filter(list, R.id.rl_report_filter, -1);
        list.findViewById(R.id.iv_add_report).performClick();
        Activity create = next();
        wheel(create, R.id.tv_engine_report_ship_name, false);
        type(create, R.id.tv_engine_report_mainEngineRpm, "95");
        ListView grid = create.findViewById(R.id.lv_engine_report_oil);
        // Waits until all 7 oil rows are laid out before the first row's main consumption is set.
        waitFor(() -> grid.getChildCount() == 7);
        ((TextView) grid.getChildAt(0).findViewById(R.id.tv_oil_four_edit_main_consume)).setText("30");
        create.findViewById(R.id.tv_engine_report_commit).performClick();
        waitFor(create::isFinishing);
        // The new engine report takes id 4, after the 3 seeded reports.
        JsonObject report = record("engineReports", "engineReportId", 4);
        assertEquals("Galvevio Star", report.get("shipName").getAsString());
        assertEquals(30, report.get("meHSFO").getAsDouble(), 0);
        assertEquals(95, report.get("mainEngineRpm").getAsDouble(), 0);
        // Only the sign of hoursFromLast is checked, because the value depends on the current
        // time.
        assertTrue(report.get("hoursFromLast").getAsDouble() > 0);
        resume(list);
        // The reloaded list has 4 rows, with the new report, showing 95.0, first.
        waitFor(() -> lv.getAdapter().getCount() == 4 && row(lv, 0).contains("95.0"));
    }

    /** The start time may not be later than now (it was checked in 24-minute units). */
    @Test
    public void voyageStartInTheFutureIsRefused() throws Exception {
        Activity detail = voyageDetail(1);
        detail.findViewById(R.id.btn_start_voyage).performClick();
        Calendar later = Calendar.getInstance();
        // 20 minutes ahead is a future time, so the start must be refused.
        later.add(Calendar.MINUTE, 20);
        pickTime(later);
        // Nothing observable is expected to change, so the test waits a fixed 500 ms before
        // checking.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        JsonObject voyage = record("voyages", "navigationId", 3);
        // A refused start leaves the voyage NOT_START and opens no report reminder.
        assertEquals("NOT_START", voyage.getAsJsonObject("navigationStatus").get("name").getAsString());
        assertTrue(popup().findViewById(R.id.tv_start_remind_ok) == null);
    }

    /** A voyage report needs a voyage under way: a ship without one gets no voyage number and nothing is sent. */
    @Test
    public void voyageReportNeedsAVoyageUnderWay() throws Exception {
        Activity list = tile(R.id.ll_business_report);
        filter(list, R.id.rl_report_filter, -1);
        list.findViewById(R.id.iv_add_report).performClick();
        popup().findViewById(R.id.tv_create_voyage_report).performClick();
        Activity create = next();
        // The last ship has no voyage under way, so its voyage number and create time stay empty.
        wheel(create, R.id.tv_business_report_ship_name, true);
        assertEquals("", ((TextView) create.findViewById(R.id.tv_business_report_ship_code)).getText().toString());
        assertEquals("", ((TextView) create.findViewById(R.id.tv_business_report_create_time)).getText().toString());
        // Committing without a voyage must leave the screen open and add nothing, so the table
        // keeps its 4 reports.
        create.findViewById(R.id.tv_business_report_commit).performClick();
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
        assertFalse(create.isFinishing());
        assertEquals(4, server.store.table("businessReports").size());
    }
}
