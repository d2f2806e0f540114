package com.galvevio.cgy;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvevio.cgy.fragment.ExternalFileFragment;
import com.galvevio.cgy.fragment.FileModifyFragment;
import com.galvevio.cgy.fragment.InternalFileFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** System files, file changes, technology files and system checks, run from the app's start against the stand-in. */
public class FileTest extends AppTest {

    /**
     * Serializes adapter items to JSON so rows can be matched on any field's text, not only on
     * what the row view renders.
     */
    private static final Gson GSON = new Gson();
    /**
     * Id of the list inside the swipe-to-load layouts, used for the file fragments and for the
     * technology file and system check screens alike.
     */
    private static final int LIST = R.id.swipe_target;

    @Test
    public void systemFilesSearchPageOpenAppendicesPreviewAndDownload() throws Exception {
        Activity files = tile(R.string.system_file);
        View external = view(files, ExternalFileFragment.class);
        // Three system files are expected before any search; the search then narrows them to the
        // MARPOL one.
        waitFor(() -> count(external, LIST) == 3);
        search(files, "marpol");
        waitFor(() -> count(external, LIST) == 1 && items(external, LIST).contains("MARPOL Annex VI"));
        // a file the viewer can't show is downloaded and handed to another app
        rowView(external, 0).findViewById(R.id.tv_system_file_preview).performClick();
        // peek leaves the started intent in place, and getNextStartedActivity below then takes it
        // off the queue to inspect it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The download is expected in the external cache dir under this name, and its bytes are
        // compared exactly, decoded as UTF-8.
        File got = new File(files.getExternalCacheDir(), "marpol-annex-vi.txt");
        assertEquals("stand-in file marpol-annex-vi.txt", new String(Files.readAllBytes(got.toPath()), "UTF-8"));
        // Setting an empty query must bring back all three rows before the appendix row is used.
        search(files, "");
        waitFor(() -> count(external, LIST) == 3);
        rowView(external, 0).findViewById(R.id.tv_system_file_appendix).performClick();
        Activity appendices = next();
        RecyclerView rv = appendices.findViewById(R.id.rv_appendix);
        // Two appendices are expected, and only the first has a file, so only its preview link is
        // shown.
        waitFor(() -> rv.getChildCount() == 2);
        assertFalse(rv.getChildAt(1).findViewById(R.id.tv_preview_appendix).isShown()); // no file
        rv.getChildAt(0).findViewById(R.id.tv_preview_appendix).performClick();
        assertPreviews("solas-amendments.pdf");
        // internal files: paged by ten
        for (int i = 0; i < 9; i++) {
            // Record 6 is cloned nine times with ids 100 to 108; deepCopy keeps the stored record
            // 6 unchanged when the id is overwritten.
            JsonObject f = server.store.find("systemFiles", "systemFileId", 6).deepCopy();
            f.addProperty("systemFileId", 100 + i);
            server.store.table("systemFiles").add(f);
        }
        // The fragment's view is looked up before the pager moves, and view() waits until the
        // fragment has one.
        View internal = view(files, InternalFileFragment.class);
        ((ViewPager) files.findViewById(R.id.view_pager_system_file)).setCurrentItem(1);
        // The first page holds ten rows; asking for more then adds the remaining two, giving 12 in
        // all.
        waitFor(() -> count(internal, LIST) == 10);
        ((SwipeToLoadLayout) internal.findViewById(R.id.swipe_to_load)).setLoadingMore(true);
        waitFor(() -> count(internal, LIST) == 12);
        // et_search belongs to the activity, so this query applies to the internal page now shown.
        search(files, "Safety management");
        waitFor(() -> count(internal, LIST) == 1);
        rowView(internal, 0).findViewById(R.id.tv_system_file_preview).performClick();
        assertPreviews("sms-manual.pdf");
    }

    @Test
    public void fileChangeHistorySearchDetailNewAndOriginalFile() throws Exception {
        Activity files = tile(R.string.system_file);
        View changes = view(files, FileModifyFragment.class);
        ((ViewPager) files.findViewById(R.id.view_pager_system_file)).setCurrentItem(2);
        waitFor(() -> count(changes, LIST) == 4);
        search(files, "bunkering");
        waitFor(() -> count(changes, LIST) == 1);
        rowView(changes, 0).findViewById(R.id.rl_file_modify).performClick();
        Activity detail = next();
        // The detail loads asynchronously, so the test waits for both the change number and the
        // approver role to appear.
        waitFor(() -> texts(detail).contains("FM-2024-001") && texts(detail).contains("Superintendent"));
        assertFalse(detail.findViewById(R.id.ll_btn_filemodify).isShown()); // no actions from the history
        // open picks the changed item by name, and that name must also appear on the item screen
        // it opens.
        Activity item = open(detail, R.id.lv_modify_item, "Bunkering Procedure");
        assertTrue(texts(item).contains("New sampling rule"));
        item.findViewById(R.id.rl_look_file).performClick();
        assertPreviews("bunkering-procedure-rev3.pdf");
        // The original-file button opens a separate screen for the previous revision, whose file
        // is previewed on its own.
        item.findViewById(R.id.btn_look_original_file).performClick();
        Activity original = next();
        waitFor(() -> texts(original).contains("Rev. 2"));
        original.findViewById(R.id.rl_original_look_file).performClick();
        assertPreviews("bunkering-procedure-rev2.pdf");
    }

    @Test
    public void approvingFileChangesMovesThemOnAndRefusingKeepsTheReason() throws Exception {
        Activity list = todo();
        // the last step: the change is completed and its new file joins the system files
        Activity detail = open(list, R.id.lv_untreated, "FM-2024-002");
        Activity agree = click(detail, R.id.btn_agree_filemodify);
        ((EditText) agree.findViewById(R.id.et_input_content)).setText("Approved by DPA");
        agree.findViewById(R.id.tv_pass_ok).performClick();
        // A successful approval closes both the remark screen and the change detail behind it.
        waitFor(() -> agree.isFinishing() && detail.isFinishing());
        JsonObject m = server.store.find("fileModifies", "modifyId", 2);
        assertEquals("COMPLETED", status(m, "modifyStatus"));
        assertTrue(m.toString().contains("Approved by DPA"));
        // Completing the change writes its new file into system file 7.
        assertTrue(server.store.find("systemFiles", "systemFileId", 7).toString().contains("ballast-water-plan.pdf"));
        // a first step moves the change to the next approver
        Activity first = open(list, R.id.lv_untreated, "FM-2024-001");
        Activity agree1 = click(first, R.id.btn_agree_filemodify);
        // No remark is typed: unlike refusing, approving accepts an empty remark.
        agree1.findViewById(R.id.tv_pass_ok).performClick();
        waitFor(agree1::isFinishing);
        m = server.store.find("fileModifies", "modifyId", 1);
        assertEquals("APPROVING", status(m, "modifyStatus"));
        // The change stays open, and its approval process now points to the DPA role as the next
        // approver.
        assertEquals("DPA", m.getAsJsonObject("approvalProcess").get("roleName").getAsString());
        // onResume is called directly, as coming back to the list would do, before the change is
        // opened again.
        resume(list);
        Activity again = open(list, R.id.lv_untreated, "FM-2024-001");
        waitFor(() -> texts(again).contains("DPA"));
        Activity refuse = click(again, R.id.btn_refuse_filemodify);
        refuse.findViewById(R.id.tv_pass_ok).performClick(); // a reason is required
        // settle gives any async reply time to land, so the not-finishing check below means the
        // refusal was really held back.
        settle();
        assertFalse(refuse.isFinishing());
        ((EditText) refuse.findViewById(R.id.et_input_content)).setText("Sampling rule not final");
        refuse.findViewById(R.id.tv_pass_ok).performClick();
        waitFor(() -> refuse.isFinishing() && again.isFinishing());
        m = server.store.find("fileModifies", "modifyId", 1);
        assertEquals("REJECTED", status(m, "modifyStatus"));
        assertTrue(m.toString().contains("Sampling rule not final"));
        resume(list);
        // The prefix matches both changes, so this waits until neither is left in the to-do list.
        waitFor(() -> !items(list, R.id.lv_untreated).contains("FM-2024-00"));
    }

    @Test
    public void technologyFilesFilterByShipTypeCategoryAndNameAndOpenAttachments() throws Exception {
        Activity tech = tile(R.string.technology_file);
        waitFor(() -> count(tech, LIST) == 5); // the first ship by default
        // Each pick sets one filter. By type, drawings give three rows; adding the engine category
        // gives one; resetting type to all leaves two engine items; resetting the category
        // restores all five.
        pick(tech, R.id.rl_conditions2, tech.getString(R.string.drawing));
        waitFor(() -> count(tech, LIST) == 3);
        pick(tech, R.id.rl_conditions3, tech.getString(R.string.engine));
        waitFor(() -> count(tech, LIST) == 1 && items(tech, LIST).contains("fuel oil"));
        pick(tech, R.id.rl_conditions2, tech.getString(R.string.all));
        waitFor(() -> count(tech, LIST) == 2);
        pick(tech, R.id.rl_conditions3, tech.getString(R.string.all));
        waitFor(() -> count(tech, LIST) == 5);
        search(tech, "manual");
        waitFor(() -> count(tech, LIST) == 1);
        // Switching ship while the search text stays in place is expected to bring up that ship's
        // main engine manual.
        pick(tech, R.id.rl_conditions1, "Galvevio Pearl");
        Activity attachments = open(tech, LIST, "pearl-main-engine-manual.pdf");
        previewFirst(attachments, "pearl-main-engine-manual.pdf");
    }

    @Test
    public void systemChecksFilterByTypeShipAndStateAndShowTheirDetail() throws Exception {
        Activity checks = tile(R.string.system_check);
        waitFor(() -> count(checks, LIST) == 3); // problems of all ships
        // Filters combine. One ship leaves one problem; the accepted state leaves none, shown by
        // ll_no_data; and the type filter then shows the oil record book entry.
        pick(checks, R.id.rl_conditions2, "Galvevio Star");
        waitFor(() -> count(checks, LIST) == 1);
        pick(checks, R.id.rl_conditions3, checks.getString(R.string.accept));
        waitFor(() -> checks.findViewById(R.id.ll_no_data).isShown());
        pick(checks, R.id.rl_conditions1, checks.getString(R.string.unconformity));
        waitFor(() -> count(checks, LIST) == 1 && items(checks, LIST).contains("Oil record book"));
        // Here an empty result is checked by count 0 instead of the no-data view.
        pick(checks, R.id.rl_conditions2, checks.getString(R.string.shore_based));
        waitFor(() -> count(checks, LIST) == 0);
        // Resetting the state filter to all brings back the closed check that is opened next.
        pick(checks, R.id.rl_conditions3, checks.getString(R.string.all));
        Activity detail = open(checks, LIST, "Document control records missing");
        waitFor(() -> texts(detail).contains("Closed after review"));
        String shown = texts(detail);
        // The whole screen text is the failure message, so a failed match shows what the detail
        // actually held.
        assertTrue(shown, shown.contains("Chen Jie") && shown.contains("Li Ming") && shown.contains("CCS") && shown.contains("2024-02-25"));
        // A closed check shows no action buttons, and its items show no complete button either.
        assertFalse(detail.findViewById(R.id.ll_btn_system_check).isShown());
        Activity item = open(detail, R.id.lv_check_item, "Restore the document register");
        assertTrue(texts(item).contains("Register restored"));
        assertFalse(item.findViewById(R.id.btn_question_complete).isShown());
    }

    @Test
    public void acceptingAndReturningChosenItemsOfSystemChecks() throws Exception {
        Activity list = todo();
        Activity detail = open(list, R.id.lv_untreated, "Oil record book entries incomplete");
        Activity accept = click(detail, R.id.btn_accept_system_check);
        ((EditText) accept.findViewById(R.id.et_input_content)).setText("Verified on board");
        accept.findViewById(R.id.tv_pass_ok).performClick();
        waitFor(() -> accept.isFinishing() && detail.isFinishing());
        // After acceptance, correction 3 is FINISHED and the typed text is stored as finishRemark.
        JsonObject c = server.store.find("corrections", "correctionId", 3);
        assertEquals("FINISHED", status(c, "correctionStatus"));
        assertEquals("Verified on board", c.get("finishRemark").getAsString());
        Activity second = open(list, R.id.lv_untreated, "Expired medicines in the hospital");
        Activity ret = click(second, R.id.btn_return_system_check);
        // The return screen lists the check's items, and each click on a row toggles it.
        ListView items = ret.findViewById(R.id.lv_return_item);
        waitFor(() -> items.getChildCount() == 2);
        items.performItemClick(items.getChildAt(1), 1, 1); // keep the second item
        ret.findViewById(R.id.btn_return_ok).performClick(); // a reason is required
        // By the asserts at the end, the row chosen in the end is the one returned: toggling the
        // first row here leaves none chosen, so the next submit is refused even with a reason; the
        // toggle after it chooses the first row again.
        items.performItemClick(items.getChildAt(0), 0, 0);
        ((EditText) ret.findViewById(R.id.et_task_return)).setText("Receipt missing");
        ret.findViewById(R.id.btn_return_ok).performClick(); // and at least one item
        settle();
        assertFalse(ret.isFinishing());
        items.performItemClick(items.getChildAt(0), 0, 0);
        ret.findViewById(R.id.btn_return_ok).performClick();
        waitFor(ret::isFinishing);
        c = server.store.find("corrections", "correctionId", 2);
        // Returning sends the whole correction back to EXECUTING; the returned item becomes
        // UNFINISHED and the kept one stays FINISHED.
        assertEquals("EXECUTING", status(c, "correctionStatus"));
        assertEquals("Receipt missing", c.get("returnReason").getAsString());
        assertEquals("UNFINISHED", status(c.getAsJsonArray("correctionItemList").get(0).getAsJsonObject(), "correctionItemStatus"));
        assertEquals("FINISHED", status(c.getAsJsonArray("correctionItemList").get(1).getAsJsonObject(), "correctionItemStatus"));
        resume(second); // it left the state it was opened in: the detail closes
        waitFor(second::isFinishing);
        resume(list);
        // (?s) lets .* span lines, while [^\n]* keeps EXECUTING on the same line as the title,
        // that is, within the same item, since items() writes one item per line.
        waitFor(() -> items(list, R.id.lv_untreated).matches("(?s).*Expired medicines[^\\n]*EXECUTING.*"));
        Activity back = open(list, R.id.lv_untreated, "Expired medicines in the hospital");
        waitFor(() -> texts(back).contains("Receipt missing"));
    }

    @Test
    public void completingCheckItemsWithPhotosHandsTheCheckOverForAcceptance() throws Exception {
        Activity list = todo();
        Activity detail = open(list, R.id.lv_untreated, "Fire door self-closer faulty");
        Activity item = open(detail, R.id.lv_check_item, "Repair the self-closer of the engine room fire door");
        item.findViewById(R.id.tv_look_all_file).performClick();
        Activity attachments = next();
        previewFirst(attachments, "fire-door.jpg");
        attachments.findViewById(R.id.ll_toolbar_back).performClick();
        // A popup is expected to open when the grid's only cell is tapped, offering a pick-photo
        // choice.
        new Instrumentation().callActivityOnDestroy(attachments); // as the system does after finish
        Activity form = click(item, R.id.btn_question_complete);
        GridView grid = form.findViewById(R.id.gv_maintain_complete_photo);
        // Before any photo is added, the grid holds a single cell, which is tapped to add one.
        waitFor(() -> grid.getChildCount() == 1);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        popup().findViewById(R.id.pickPhotoBtn).performClick();
        // The pick request is captured and answered with a three-byte temp file, which must become
        // a second grid cell.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("closer", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> grid.getAdapter().getCount() == 2);
        ((EditText) form.findViewById(R.id.et_maintain_complete_content)).setText("Closer replaced");
        date(form, 1); // not after today
        form.findViewById(R.id.tv_maintain_complete_ok).performClick();
        // Tomorrow's date has to be refused, so settle runs before checking that the form is still
        // open; yesterday is then accepted.
        settle();
        assertFalse(form.isFinishing());
        date(form, -1);
        form.findViewById(R.id.tv_maintain_complete_ok).performClick();
        waitFor(() -> form.isFinishing() && item.isFinishing());
        JsonObject c = server.store.find("corrections", "correctionId", 1), done = c.getAsJsonArray("correctionItemList").get(0).getAsJsonObject();
        assertEquals("FINISHED", status(done, "correctionItemStatus"));
        assertEquals("Closer replaced", done.get("completeRemark").getAsString());
        // Exactly one photo record is stored with the finished item.
        assertEquals(1, done.getAsJsonArray("correctionFileDataList").size());
        // Another item is still open, so the correction as a whole stays EXECUTING.
        assertEquals("EXECUTING", status(c, "correctionStatus"));
        resume(detail);
        waitFor(() -> items(detail, R.id.lv_check_item).contains("Closer replaced")); // the list shows it done
        // the last item: the check waits for acceptance and leaves the executing list
        Activity last = open(detail, R.id.lv_check_item, "Test all fire doors and record the results");
        Activity form2 = click(last, R.id.btn_question_complete);
        // Submitting the last item with no remark, photo or date change is expected to succeed and
        // move the check to ACCEPTING.
        form2.findViewById(R.id.tv_maintain_complete_ok).performClick();
        waitFor(form2::isFinishing);
        assertEquals("ACCEPTING", status(server.store.find("corrections", "correctionId", 1), "correctionStatus"));
        resume(detail);
        // The check no longer belongs in the executing view, so resuming the detail makes it
        // close.
        waitFor(detail::isFinishing);
    }

    /** Picks today plus the days in the completion form's date picker. */
    private void date(Activity form, int days) throws Exception {
        // Calendar.add rolls over month and year ends, and MONTH stays zero-based, as updateDate
        // expects.
        Calendar d = Calendar.getInstance();
        d.add(Calendar.DATE, days);
        form.findViewById(R.id.tv_maintain_complete_date).performClick();
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.datePicker)).updateDate(d.get(Calendar.YEAR), d.get(Calendar.MONTH), d.get(Calendar.DATE));
        // The dialog's submit button writes the chosen date back into the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> true); // ButterKnife re-enables clicks on the looper
    }

    private Activity tile(int label) throws Exception {
        // Each test signs in with the same account, then opens the harbour tab, which holds the
        // management grid.
        Activity main = signIn(startApp(), "13800000001", "123456");
        main.findViewById(R.id.rbtn_harbour).performClick();
        waitFor(() -> main.findViewById(R.id.gv_manager) != null);
        AbsListView grid = main.findViewById(R.id.gv_manager);
        int i = 0;
        // A grid cell is found by its serialized item holding the localized label; the search runs
        // forward from position 0.
        while (!GSON.toJson(grid.getItemAtPosition(i)).contains(main.getString(label))) {
            i++;
        }
        // No row view is passed; only the position reaches the click listener.
        grid.performItemClick(null, i, i);
        return next();
    }

    /** Home tab → to-do list, once loaded. */
    private Activity todo() throws Exception {
        signIn(startApp(), "13800000001", "123456").findViewById(R.id.ll_task).performClick();
        Activity list = next();
        // The to-do list is returned only once it has at least one untreated row.
        waitFor(() -> count(list, R.id.lv_untreated) > 0);
        return list;
    }

    private Activity click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        return next();
    }

    /** Taps the row of the list whose item holds the text and returns the screen it opens. */
    private Activity open(Activity a, int listId, String text) throws Exception {
        // Waits until the list data holds the text, then finds the first position whose JSON holds
        // it.
        AbsListView lv = a.findViewById(listId);
        waitFor(() -> items(a, listId).contains(text));
        int i = 0;
        while (!GSON.toJson(lv.getItemAtPosition(i)).contains(text)) {
            i++;
        }
        // A fresh row view is built from the adapter, so rows scrolled out of the list can still
        // be clicked.
        lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
        Activity next = next();
        // The text must also show on the opened screen before it is returned, which confirms the
        // right row opened and that it finished loading.
        waitFor(() -> texts(next).contains(text));
        return next;
    }

    /** The preview shows the file from the stand-in, which serves it. */
    private void assertPreviews(String fileName) throws Exception {
        waitFor(() -> true); // ButterKnife re-enables clicks on the looper
        // The preview is expected in the latest dialog, with a WebView as the first child of its
        // content root.
        WebView web = (WebView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL must lie under the server's file/ path and end with the file name.
        assertTrue(url, url.startsWith(server.baseUrl() + "file/") && url.endsWith(fileName));
        // Fetching the URL for real checks that the server serves it: its first line must name the
        // file.
        assertTrue(new Scanner(new URL(url).openStream()).nextLine().contains(fileName));
    }

    private void previewFirst(Activity attachments, String fileName) throws Exception {
        ListView lv = attachments.findViewById(R.id.lv_certificate_file);
        // Clicks the first attachment row through a freshly built view.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        assertPreviews(fileName);
    }

    /**
     * Only sets the text; callers wait for the list to change on their own.
     */
    private static void search(Activity a, String text) {
        ((EditText) a.findViewById(R.id.et_search)).setText(text);
    }

    private static View popup() {
        // Takes the content of the most recent popup window the app opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Picks a value in a filter popup (retried until the async lists hold it). */
    private void pick(Activity a, int header, String label) throws Exception {
        // The header click and the scan both sit inside waitFor, so the popup is opened again
        // until the async option list holds the label.
        waitFor(() -> {
            a.findViewById(header).performClick();
            ListView lv = popup().findViewById(R.id.lv_filter_render);
            for (int i = 0; i < lv.getCount(); i++) {
                // Options are matched with equals, so the label must equal the item exactly, not
                // just be part of it.
                if (label.equals(lv.getItemAtPosition(i))) {
                    lv.performItemClick(null, i, i);
                    return true;
                }
            }
            return false;
        });
    }

    private View view(Activity a, Class<? extends Fragment> type) throws Exception {
        // A one-element array lets the lambda store the found view; a fragment that doesn't match
        // keeps the earlier value, so the last matching fragment with a view wins.
        View[] v = new View[1];
        waitFor(() -> {
            for (Fragment f : ((AppCompatActivity) a).getSupportFragmentManager().getFragments()) {
                v[0] = type.isInstance(f) ? f.getView() : v[0];
            }
            return v[0] != null;
        });
        return v[0];
    }

    private static View rowView(View fragment, int i) {
        ListView lv = fragment.findViewById(LIST);
        // Builds a row view for position i of the fragment's list, whether or not that row is on
        // screen.
        return lv.getAdapter().getView(i, null, lv);
    }

    private static void resume(Activity a) {
        new Instrumentation().callActivityOnResume(a);
    }

    private void settle() throws Exception {
        // About twenty rounds of 25 ms: enough for async replies to land before a negative
        // assertion is made.
        for (int i = 0; i < 20; i++) {
            waitFor(() -> true);
            Thread.sleep(25);
        }
    }

    private static AbsListView list(Object in, int id) {
        // Accepts either an activity or a view as the root to search for the list.
        return in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
    }

    private static int count(Object in, int id) {
        return list(in, id).getCount();
    }

    private static String items(Object in, int id) {
        StringBuilder out = new StringBuilder();
        // Each item becomes one JSON line, so a text match can cover any field, and a regex can
        // stay within one item.
        for (int i = 0; i < list(in, id).getCount(); i++) {
            out.append(GSON.toJson(list(in, id).getItemAtPosition(i))).append('\n');
        }
        return out.toString();
    }

    private static String status(JsonObject row, String field) {
        // Status fields are stored as objects, and their name property holds the state, such as
        // COMPLETED or EXECUTING.
        return row.getAsJsonObject(field).get("name").getAsString();
    }
}
