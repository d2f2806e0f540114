/*
 * Drives the purchase screens end to end under Robolectric. Each scenario starts at app launch and
 * sign-in, then checks what the screens show and what the test server's store holds afterwards.
 * detail() reaches a purchase through the to-do list and keeps that list in a field, so later
 * calls in the same test reuse it. storage(), answer(), fill() and upload() then act on the
 * screens the detail opens. Each click that starts a screen is followed by next() or open(), which
 * take that started activity, before the test goes on. Small view helpers flatten adapter rows and
 * text trees so assertions can match order numbers and labels.
 */
package com.galvevio.cgy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvevio.cgy.activity.manageActivity.PurchaseManageActivity;
import com.galvevio.cgy.http.bean.PurchaseManageBean;
import com.galvevio.cgy.http.bean.ToDoBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Purchases from the app's start: list, workflow, quotes, storage, item detail. */
public class PurchaseTest extends AppTest {

    /**
     * The first page holds 10 rows and onLoadMore brings it to 12. The three filters then narrow
     * the list: ship, then state, then department. The department step leaves no rows. Switching
     * only the ship back to shore-based, with state and department still set, leaves one order.
     * Opened from this manage list, the detail keeps its action bar hidden.
     */
    @Test
    public void listFiltersPagesAndOpensDetail() throws Exception {
        Activity main = signIn(startApp(), "13800000001", "123456");
        main.findViewById(R.id.rbtn_harbour).performClick();
        // The manage tab builds its grid after the click, so the grid is looked up only once it
        // exists.
        waitFor(() -> main.findViewById(R.id.gv_manager) != null);
        ((AdapterView<?>) main.findViewById(R.id.gv_manager)).performItemClick(null, 0, 0);
        PurchaseManageActivity a = (PurchaseManageActivity) next();
        ListView lv = a.findViewById(R.id.swipe_target);
        waitFor(() -> lv.getAdapter().getCount() == 10);
        // Unlike the maintenance list in TaskTest, the purchase list keeps its offline-data bar
        // hidden.
        assertFalse(a.findViewById(R.id.ll_offline_data).isShown());
        a.onLoadMore();
        waitFor(() -> lv.getAdapter().getCount() == 12);
        a.findViewById(R.id.rl_conditions1).performClick();
        // Order matters here: pick() finds an entry by its index in this same adapter.
        assertEquals(Arrays.asList(a.getString(R.string.all), "Galvevio Star", "Galvevio Pearl", a.getString(R.string.shore_based)), popupItems());
        pick(a, R.id.rl_conditions1, "Galvevio Pearl");
        // orders() puts a space after every number, so each expected string ends with a space.
        waitFor(() -> orders(lv).equals("PO-2405-011 PO-2404-006 PO-2404-003 PO-2404-001 "));
        pick(a, R.id.rl_conditions2, a.getString(R.string.approving));
        waitFor(() -> orders(lv).equals("PO-2405-011 "));
        pick(a, R.id.rl_conditions3, a.getString(R.string.department_engine));
        // Ship, approving state and engine department together match nothing, so the no-data view
        // replaces the rows.
        waitFor(() -> a.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        // Only the ship filter changes; state and department stay as picked, so exactly one
        // shore-based order remains.
        pick(a, R.id.rl_conditions1, a.getString(R.string.shore_based));
        waitFor(() -> orders(lv).equals("PO-2404-004 "));
        lv.performItemClick(null, 0, 0);
        Activity d = next();
        // The detail loads asynchronously, so its text is polled until the order number appears.
        waitFor(() -> texts(d).contains("PO-2404-004"));
        assertTrue(texts(row(d.findViewById(R.id.lv_purchase_item), 0)).contains("Exhaust valve spindle"));
        assertFalse(d.findViewById(R.id.fl_purchase_btn).isShown());
    }

    /**
     * Agreeing on purchase 12 moves it to EXECUTING and hands it to the Purchaser role. The newest
     * history entry carries the typed remark and the signed-in user's name.
     */
    @Test
    public void approveMovesToTheNextStep() throws Exception {
        Activity d = detail(12).get();
        d.findViewById(R.id.btn_ok_purchase).performClick();
        answer("Price checked", d);
        JsonObject p = purchase(12), h = last(p);
        assertEquals("EXECUTING", state(p));
        assertEquals("Purchaser", p.getAsJsonObject("approvalProcess").get("roleName").getAsString());
        assertEquals("Price checked", h.get("remark").getAsString());
        assertEquals("Li Ming", h.getAsJsonObject("userInfo").get("userName").getAsString());
        // The stored version rises to 2 on each accepted step. refusedRequestsChangeNothing raises
        // this same field by hand to make a request stale.
        assertEquals(2, p.get("version").getAsInt());
    }

    /**
     * Refusing purchase 11 sets REJECTED both on the purchase and on its newest history entry, and
     * that entry keeps the typed reason.
     */
    @Test
    public void refuseRejectsWithTheReason() throws Exception {
        Activity d = detail(11).get();
        d.findViewById(R.id.btn_cancel_purchase).performClick();
        answer("Not needed this voyage", d);
        JsonObject p = purchase(11);
        assertEquals("REJECTED", state(p));
        assertEquals("REJECTED", last(p).getAsJsonObject("approveStatus").get("name").getAsString());
        assertEquals("Not needed this voyage", last(p).get("remark").getAsString());
    }

    /**
     * On purchase 10 the third button is labelled complete. Confirming it moves the purchase to
     * ACCEPTING, with Master as the next role.
     */
    @Test
    public void completeMovesToAccepting() throws Exception {
        Activity d = detail(10).get();
        assertEquals(d.getString(R.string.complete), ((TextView) d.findViewById(R.id.btn_other_purchase)).getText().toString());
        d.findViewById(R.id.btn_other_purchase).performClick();
        answer("Delivered on board", d);
        assertEquals("ACCEPTING", state(purchase(10)));
        assertEquals("Master", purchase(10).getAsJsonObject("approvalProcess").get("roleName").getAsString());
    }

    /**
     * On an accepting purchase, the cancel button opens the end screen instead of the refuse
     * screen. The time that screen shows must equal the endTime the server stores, compared as
     * plain strings.
     */
    @Test
    public void endCompletesWithTimeAndNote() throws Exception {
        Activity d = detail(9).get();
        d.findViewById(R.id.btn_cancel_purchase).performClick();
        Activity e = next();
        String time = ((TextView) e.findViewById(R.id.tv_purchase_end_time)).getText().toString();
        ((TextView) e.findViewById(R.id.et_purchase_end_explain)).setText("Rope delivered short, rest cancelled");
        e.findViewById(R.id.btn_ok_purchase_end).performClick();
        // Once the end is saved, the detail closes itself.
        waitFor(() -> d.isFinishing());
        JsonObject p = purchase(9);
        assertEquals("COMPLETED", state(p));
        assertEquals(time, p.get("endTime").getAsString());
        assertEquals("Rope delivered short, rest cancelled", last(p).get("remark").getAsString());
    }

    /**
     * Purchase 9's first item starts with receivedQty 1, as refusedRequestsChangeNothing asserts.
     * Storing 2 brings it to 1 + 2 = 3. The same quantity shows as "3.0" on the item detail, and
     * its storage history gains a second row.
     */
    @Test
    public void storageIsStoredAndShownInTheHistory() throws Exception {
        ActivityController<?> dc = detail(9);
        Activity s = storage(dc.get(), "2");
        ((TextView) s.findViewById(R.id.et_putinstorage_location)).setText("Rope store");
        ((TextView) s.findViewById(R.id.et_putinstorage_remark)).setText("Second coil");
        byte[] photo = "delivery note".getBytes();
        upload(s, R.id.tv_putinstorage_up_file, photo);
        waitFor(() -> ((ListView) s.findViewById(R.id.lv_putinstorage_file)).getAdapter().getCount() == 1);
        s.findViewById(R.id.btn_putinstorage_commit).performClick();
        // Committing closes both the storage screen and the detail under it.
        waitFor(() -> s.isFinishing() && dc.get().isFinishing());
        // The store appends rows, so the last stockIns row is the one this commit wrote.
        JsonObject in = server.store.table("stockIns").get(server.store.table("stockIns").size() - 1);
        assertEquals(2, in.get("qty").getAsInt());
        assertEquals("Rope store", in.get("stockInPlace").getAsString());
        assertEquals("Li Ming", in.get("operatorName").getAsString());
        assertEquals(1, in.getAsJsonArray("fileDataList").size());
        assertEquals(3, item(9, 0).get("receivedQty").getAsInt());
        assertEquals(5, server.store.find("stock", "id", 4).get("currentStock").getAsInt());

        ((ListView) detail(9).get().findViewById(R.id.lv_purchase_item)).performItemClick(null, 0, 0);
        Activity i = next();
        // The stored quantity is shown in float form, so 3 reads "3.0".
        assertEquals("3.0", ((TextView) i.findViewById(R.id.tv_storage_num)).getText().toString());
        i.findViewById(R.id.rl_purchase_item_detail_num).performClick();
        Activity h = next();
        waitFor(() -> ((ListView) h.findViewById(R.id.lv_putinstorage_info)).getAdapter() != null);
        assertEquals(2, ((ListView) h.findViewById(R.id.lv_putinstorage_info)).getAdapter().getCount());
        // Row 1 is the storage just committed. Row 0 was there before this test.
        String row = texts(row(h.findViewById(R.id.lv_putinstorage_info), 1));
        assertTrue(row, row.contains("Rope store") && row.contains("Li Ming") && row.contains("2"));
    }

    /**
     * Item 0 of purchase 12 starts with 2 quote plans. Adding one makes 3. Plan 0 is then edited
     * from 420 to 410, and deleting plan 1 leaves 2. Checking plan 0 and approving 5 copies its
     * supplier and price onto the item. The detail then shows 5 × 410 = 2050.0.
     */
    @Test
    public void quotePlansAreAddedEditedDeletedAndCommitted() throws Exception {
        ActivityController<?> dc = detail(12);
        ListView items = dc.get().findViewById(R.id.lv_purchase_item);
        row(items, 0).findViewById(R.id.fl_purchase_item_edit).performClick();
        // open() keeps the controller so that pause().resume() can later replay the return to this
        // screen.
        ActivityController<?> qc = open();
        ListView plans = qc.get().findViewById(R.id.lv_quote_plan);
        waitFor(() -> plans.getAdapter().getCount() == 2);

        qc.get().findViewById(R.id.tv_add_quote).performClick();
        Activity e = next();
        fill(e, "Wartsila Parts", "398", "Ex stock Singapore");
        waitFor(() -> e.isFinishing());
        // The plans reload on resume, so pause and resume replay coming back from the closed form.
        qc.pause().resume();
        waitFor(() -> plans.getAdapter().getCount() == 3);
        assertTrue(texts(row(plans, 2)).contains("Wartsila Parts"));

        row(plans, 0).findViewById(R.id.tv_quote_edit).performClick();
        Activity m = next();
        // The form opens pre-filled with the plan's price in float form.
        assertEquals("420.0", ((TextView) m.findViewById(R.id.et_write_supplier_price)).getText().toString());
        fill(m, "Ocean Marine Supply", "410", "Delivery in 7 days");
        waitFor(() -> m.isFinishing());
        qc.pause().resume();
        waitFor(() -> texts(row(plans, 0)).contains("410.0"));

        row(plans, 1).findViewById(R.id.tv_quote_delete).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete_ok).performClick();
        waitFor(() -> plans.getAdapter().getCount() == 2);
        // After the delete, the store holds two quotations for purchase 12's item with extId 101.
        assertEquals(2, server.store.where("quotations", q -> q.get("purchaseId").getAsLong() == 12 && q.get("extId").getAsLong() == 101).size());

        // The checked plan is the one whose supplier and price the commit copies to the item, as
        // the assertions below show.
        row(plans, 0).findViewById(R.id.iv_quote_plan_check).performClick();
        ((TextView) qc.get().findViewById(R.id.et_approved_num)).setText("5");
        qc.get().findViewById(R.id.btn_purchase_quote_commit).performClick();
        waitFor(() -> qc.get().isFinishing());
        JsonObject it = item(12, 0);
        assertEquals(5, it.get("approvedQty").getAsInt());
        assertEquals("Ocean Marine Supply", it.get("supplier").getAsString());
        assertEquals(410, it.get("supplyPrice").getAsInt());
        dc.pause().resume();
        waitFor(() -> texts(row(items, 0)).contains("410.0"));
        // 2050.0 is the approved 5 times the chosen price 410.
        assertTrue(texts(dc.get()).contains("2050.0"));
    }

    /**
     * Uploads a file into a new quote plan for item 1 of purchase 12. The plan then appears as the
     * second entry of the item detail with a file count of "(1)". Previewing the file loads a URL
     * under the server's file/ path, and fetching that URL returns the uploaded bytes.
     */
    @Test
    public void itemDetailPreviewsAQuoteFile() throws Exception {
        ActivityController<?> dc = detail(12);
        ListView items = dc.get().findViewById(R.id.lv_purchase_item);
        row(items, 1).findViewById(R.id.fl_purchase_item_edit).performClick();
        Activity q = next();
        q.findViewById(R.id.tv_add_quote).performClick();
        Activity e = next();
        byte[] photo = "valve drawing".getBytes();
        upload(e, R.id.tv_purchase_write_up_file, photo);
        waitFor(() -> ((ListView) e.findViewById(R.id.lv_purchase_write_file)).getAdapter().getCount() == 1);
        // A null remark leaves the field empty, since TextView.setText(null) shows no text.
        fill(e, "MAN Energy", "2450", null);
        waitFor(() -> e.isFinishing());

        // Position and id are both 1, the item just given a quote.
        items.performItemClick(null, 1, 1);
        Activity i = next();
        ListView plans = i.findViewById(R.id.lv_purchase_item_detail_quote_plan);
        waitFor(() -> plans.getAdapter() != null && plans.getAdapter().getCount() == 2);
        View plan = row(plans, 1);
        assertTrue(texts(plan).contains("MAN Energy") && texts(plan).contains("(1)"));
        plan.findViewById(R.id.tv_purchase_quote_look_all).performClick();
        Activity files = next();
        ((ListView) files.findViewById(R.id.lv_certificate_file)).performItemClick(null, 0, 0);
        Dialog preview = ShadowDialog.getLatestDialog();
        String url = shadowOf(find(preview.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "file/"));
        // The test expects a single read to return every byte of the small upload.
        try (InputStream in = new URL(url).openStream()) {
            byte[] got = new byte[photo.length];
            assertEquals(photo.length, in.read(got));
            assertArrayEquals(photo, got);
        }
    }

    /**
     * Three refusals, each checked to leave the store as it was: storing more than approved,
     * ending from a stale version, and a quote plan without a supplier.
     */
    @Test
    public void refusedRequestsChangeNothing() throws Exception {
        // more than approved: the server's message is shown, nothing is stored
        ActivityController<?> dc = detail(9);
        Activity s = storage(dc.get(), "5");
        int stockIns = server.store.table("stockIns").size();
        Thread.sleep(2100); // ToastHelper drops a toast that follows another (here the sign-in's) within 2 s
        s.findViewById(R.id.btn_putinstorage_commit).performClick();
        // Only the text view inside the custom toast layout carries the message, so toast() reads
        // that.
        waitFor(() -> toast().equals("the quantity exceeds the approved quantity"));
        assertFalse(s.isFinishing());
        assertEquals(stockIns, server.store.table("stockIns").size());
        // receivedQty stays at its starting 1.
        assertEquals(1, item(9, 0).get("receivedQty").getAsInt());

        // someone else moved the purchase on since the detail was read: the end is refused
        purchase(9).addProperty("version", 2);
        // The stored version no longer matches the one the detail read, so the server turns the
        // end down and the app shows its generic connection message.
        dc.get().findViewById(R.id.btn_cancel_purchase).performClick();
        Activity e = next();
        Thread.sleep(2100);
        e.findViewById(R.id.btn_ok_purchase_end).performClick();
        waitFor(() -> toast().equals(e.getString(R.string.connection_exception)));
        assertFalse(e.isFinishing());
        assertEquals("ACCEPTING", state(purchase(9)));
        // A refused end writes no endTime at all.
        assertFalse(purchase(9).has("endTime"));

        // a quote plan without supplier is not sent
        Activity d = detail(12).get();
        row(d.findViewById(R.id.lv_purchase_item), 0).findViewById(R.id.fl_purchase_item_edit).performClick();
        next().findViewById(R.id.tv_add_quote).performClick();
        Activity p = next();
        fill(p, "", "398", null);
        // Lets pending work on the main looper run, so a wrong close would show before the checks.
        waitFor(() -> true);
        assertFalse(p.isFinishing());
        // The quotations table keeps its starting size of 4.
        assertEquals(4, server.store.table("quotations").size());
    }

    /** The to-do list, opened from Home on the first call. */
    private ListView todo;

    /** Home → to-do → the purchase's row: its detail with the action buttons, loaded. */
    private ActivityController<?> detail(long id) throws Exception {
        // JUnit makes a new instance for each test method, so this runs once per test: one sign-in
        // and one to-do screen per test.
        if (todo == null) {
            Activity main = signIn(startApp(), "13800000001", "123456");
            waitFor(() -> main.findViewById(R.id.ll_task) != null);
            main.findViewById(R.id.ll_task).performClick();
            todo = next().findViewById(R.id.lv_untreated);
        }
        // The to-do list fills asynchronously, so the test waits until a row for this purchase
        // exists.
        waitFor(() -> todo(todo, id) >= 0);
        todo.performItemClick(null, todo(todo, id), 0);
        ActivityController<?> d = open();
        // The detail counts as loaded once its task-number header has text.
        waitFor(() -> ((TextView) d.get().findViewById(R.id.tv_todo_detail_header_task_no)).length() > 0);
        return d;
    }

    /**
     * Scans the adapter for the PURCHASE to-do with this purchase id and returns its position, or
     * -1 if none matches. Items or types that are null are skipped.
     */
    private static int todo(ListView lv, long id) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            ToDoBean t = (ToDoBean) lv.getAdapter().getItem(i);
            if (t != null && t.getTodoType() != null && "PURCHASE".equals(t.getTodoType().getName()) && t.getPurchaseId() == id) {
                return i;
            }
        }
        return -1;
    }

    /** next() keeping the controller, to bring the screen back later. */
    private ActivityController<?> open() throws Exception {
        // Takes the intent the app last started and builds that activity from it. setup() carries
        // it through create, start and resume.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    /** The agree or refuse screen the detail opened: writes the text and confirms, which closes both. */
    private void answer(String text, Activity detail) throws Exception {
        // The detail opens the input screen on the button click.
        Activity a = next();
        ((TextView) a.findViewById(R.id.et_input_content)).setText(text);
        a.findViewById(R.id.tv_pass_ok).performClick();
        // Confirming closes the input screen and then the detail behind it; the helper waits for
        // both.
        waitFor(() -> a.isFinishing() && detail.isFinishing());
    }

    /** Storage screen of the accepting purchase with one row of qty added to its first item. */
    private Activity storage(Activity detail, String qty) throws Exception {
        // The ok button reads storage only on an accepting purchase; this precondition is asserted
        // here.
        assertEquals(detail.getString(R.string.storage), ((TextView) detail.findViewById(R.id.btn_ok_purchase)).getText().toString());
        detail.findViewById(R.id.btn_ok_purchase).performClick();
        Activity s = next();
        ExpandableListView lv = s.findViewById(R.id.lv_putinstorage_item);
        // The adapter builds a fresh view for group 0 so that the add button carries the adapter's
        // listener.
        lv.getExpandableListAdapter().getGroupView(0, false, null, lv).findViewById(R.id.iv_add_put_in_storage).performClick();
        ActivityController<?> ac = open();
        Activity add = ac.get();
        ((TextView) add.findViewById(R.id.et_put_in_storage_qty)).setText(qty);
        add.findViewById(R.id.btn_put_in_storage_ok).performClick();
        // The add screen finishes itself on OK, and its result is then taken from its shadow.
        assertTrue(add.isFinishing());
        // Robolectric does not route the result on its own. The add screen is destroyed, then its
        // result code and intent are handed to the storage screen, with the add screen's start
        // intent as the request.
        ac.pause().stop().destroy();
        shadowOf(s).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // Exactly one quantity row now sits under item 0.
        assertEquals(1, lv.getExpandableListAdapter().getChildrenCount(0));
        waitFor(() -> true); // lets ButterKnife take clicks again
        return s;
    }

    /** Fills the quote plan form and confirms. */
    private static void fill(Activity e, String supplier, String price, String remark) {
        ((TextView) e.findViewById(R.id.et_write_supplier)).setText(supplier);
        ((TextView) e.findViewById(R.id.et_write_supplier_price)).setText(price);
        ((TextView) e.findViewById(R.id.et_write_remark)).setText(remark);
        // Confirming sends the plan when the fields pass the form's checks; otherwise the form
        // stays open, as refusedRequestsChangeNothing shows.
        e.findViewById(R.id.btn_ok_write_purchase_info).performClick();
    }

    /** Picks a gallery picture through the screen's upload popup, as the user does; the screen uploads it. */
    private void upload(Activity a, int button, byte[] bytes) throws Exception {
        // The looper runs first so the upload button takes the click.
        waitFor(() -> true);
        a.findViewById(button).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pickPhotoBtn).performClick();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The picked uri is registered with the content resolver, so when the screen reads it, it
        // gets exactly these bytes.
        Uri uri = Uri.parse("content://gallery/photo/7");
        shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        // The result answers the gallery pick just started, with the uri as data.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Opens the filter popup under the header and picks the entry. */
    private void pick(Activity a, int header, String label) throws Exception {
        a.findViewById(header).performClick();
        ListView lv = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_filter_render);
        // The label's index in the popup adapter is clicked as the position.
        lv.performItemClick(null, popupItems().indexOf(label), 0);
    }

    /**
     * Copies every entry of the latest filter popup's adapter, in adapter order, for comparison
     * and index lookup.
     */
    private static List<Object> popupItems() {
        ListAdapter ad = ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.lv_filter_render)).getAdapter();
        Object[] out = new Object[ad.getCount()];
        for (int i = 0; i < out.length; i++) {
            out[i] = ad.getItem(i);
        }
        return Arrays.asList(out);
    }

    /**
     * Joins the order numbers of every adapter row in list order, each followed by one space.
     */
    private static String orders(ListView lv) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            out.append(((PurchaseManageBean) lv.getAdapter().getItem(i)).getOrderNo()).append(' ');
        }
        return out.toString();
    }

    /** The row view the list's adapter makes for the position, with its listeners. */
    private static View row(ListView lv, int position) {
        // The view is made fresh by the adapter rather than taken from the screen, so it works for
        // rows that are not laid out.
        return lv.getAdapter().getView(position, null, lv);
    }

    /**
     * Walks the tree depth first and appends the text of each TextView, buttons included, followed
     * by " | ". Containment checks therefore see every label on the screen.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /**
     * Returns the first view of the type in depth-first order, checking the view itself before its
     * children. Returns null when nothing matches.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns "" when no toast has been shown yet, so polling on equals() never meets a null.
     */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? "" : ((TextView) t.getView().findViewById(R.id.tv_toast_text)).getText().toString();
    }

    private JsonObject purchase(long id) {
        // Looks the purchase up in the server store's purchases table by purchaseId. The row
        // returned is the stored one, so changes to it, as in refusedRequestsChangeNothing, reach
        // the server.
        return server.store.find("purchases", "purchaseId", id);
    }

    private JsonObject item(long id, int index) {
        return purchase(id).getAsJsonArray("purchaseItemList").get(index).getAsJsonObject();
    }

    private static String state(JsonObject p) {
        // Gives the name of the purchase's status object, such as EXECUTING or REJECTED.
        return p.getAsJsonObject("purchaseStatus").get("name").getAsString();
    }

    private static JsonObject last(JsonObject p) {
        // The history list is appended in order, so its last entry is the newest step. It must not
        // be empty.
        JsonArray h = p.getAsJsonArray("approvalHistoryList");
        return h.get(h.size() - 1).getAsJsonObject();
    }
}
