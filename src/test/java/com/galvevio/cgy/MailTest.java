/*
 * Drives the mail screens under Robolectric: the list with its all, unread and collected tabs, a
 * notice's detail with readers and replies, writing and sending a notice, and the user's sent
 * list. Results are checked on screen and in the inherited server's store tables noticeReads,
 * noticeReplies, collections and notices. open() builds the activity for the last started intent
 * and keeps its controller, so a test can pause and resume a screen to make it reload after a
 * change made elsewhere. open() does not wait, so each call to it follows a step that has already
 * started an activity.
 */
package com.galvevio.cgy;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvevio.cgy.activity.fleetActivity.AttachmentListActivity;
import com.galvevio.cgy.activity.homeActivity.MailDetailActivity;
import com.galvevio.cgy.activity.homeActivity.WebViewBigImageActivity;
import com.galvevio.cgy.activity.meActivity.MyReleaseNoticeActivity;
import com.galvevio.cgy.fragment.AllMailFragment;
import com.galvevio.cgy.fragment.CollectionMailFragment;
import com.galvevio.cgy.fragment.ReadFragment;
import com.galvevio.cgy.fragment.ReplyFragment;
import com.galvevio.cgy.fragment.UnReadMailFragment;
import com.galvevio.cgy.util.JavaScriptInterface;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mail: read, reply, collect, send and my sent mail, from the app's start against the stand-in. */
public class MailTest extends AppTest {

    /**
     * The signed-in user's main screen, set in each test before openMail() is used.
     */
    private Activity main;

    @Test
    public void openingAnUnreadMailMarksItReadAndDropsTheCount() throws Exception {
        // signed in as AppTest.signIn does, keeping Main's controller
        Activity login = startApp();
        ((TextView) login.findViewById(R.id.edt_username)).setText("13800000001");
        ((TextView) login.findViewById(R.id.edt_userpasswd)).setText("123456");
        // Login is done by hand so that open() can keep the main screen's controller for the
        // resume at the end of the test.
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ActivityController<Activity> home = open();
        main = home.get();
        TextView count = main.findViewById(R.id.tv_mail_count);
        // The unread badge appears once loaded; one unread notice shows as 1.
        waitFor(() -> count.getVisibility() == View.VISIBLE);
        assertEquals("1", count.getText().toString());
        ActivityController<Activity> mail = openMail();
        ListView all = list(mail.get(), AllMailFragment.class), unread = list(mail.get(), UnReadMailFragment.class);
        ListView collected = list(mail.get(), CollectionMailFragment.class);
        // This user has three notices in all: one unread and one collected.
        waitFor(() -> all.getCount() == 3 && unread.getCount() == 1 && collected.getCount() == 1);
        assertEquals("Port state control inspection checklist", title(collected, 0));
        assertEquals("Crew change schedule for June", title(unread, 0));
        // Opening the unread notice must set user 1's read row for notice 3 to READ in the store.
        Activity detail = open(unread, 0).get();
        assertEquals(MailDetailActivity.class, detail.getClass());
        assertEquals("READ", reader(3, 1).get("noticeStatus").getAsString());
        waitFor(() -> texts(detail).contains("Crew change schedule for June"));
        detail.finish();
        // Resuming the mail screen reloads its tabs: the unread tab empties and shows its
        // empty-state view, while the all tab keeps three.
        mail.pause().resume();
        waitFor(() -> unread.getCount() == 0 && all.getCount() == 3);
        assertEquals(View.VISIBLE, fragment(mail.get(), UnReadMailFragment.class).getView().findViewById(R.id.ll_no_notice).getVisibility());
        mail.get().finish();
        home.pause().resume(); // back on the main screen, as the system does when Mail closes
        waitFor(() -> count.getVisibility() == View.GONE);
    }

    @Test
    public void detailShowsContentReadersRepliesAndTakesReplyAndCollection() throws Exception {
        main = signIn(startApp(), "13800000001", "123456");
        ActivityController<Activity> mail = openMail();
        ListView all = list(mail.get(), AllMailFragment.class), collected = list(mail.get(), CollectionMailFragment.class);
        waitFor(() -> all.getCount() == 3);
        assertEquals("Typhoon warning: South China Sea", title(all, 2));
        Activity detail = open(all, 2).get();
        WebView content = detail.findViewById(R.id.wv_mail_content);
        // The content is loaded as HTML with a base URL, and the image keeps its relative path.
        waitFor(() -> shadowOf(content).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("<img src=\"file/900/typhoon-track.png\">"));
        // only Li Ming has read it; Wang Hai has one reply (the tabs come with the reply list)
        AppCompatActivity tabs = (AppCompatActivity) detail;
        // The reader and reply fragments are attached only after the reply list arrives, so the
        // lookup waits for at least two fragments.
        waitFor(() -> tabs.getSupportFragmentManager().getFragments().size() >= 2);
        AbsListView readers = list(detail, ReadFragment.class);
        ListView replies = list(detail, ReplyFragment.class);
        waitFor(() -> readers.getCount() == 1 && replies.getCount() == 1);
        assertTrue(texts(detail).contains("Received. Galvevio Star will keep clear of the track."));
        // the page's script hands a tapped image to the interface, which opens the big image
        String image = server.baseUrl() + "file/900/typhoon-track.png";
        ((JavaScriptInterface) shadowOf(content).getJavascriptInterface("imagelistener")).openImage(image);
        // openImage is called as the page's script would call it, and it must start the big-image
        // screen with the same URL as its image extra.
        Activity big = next();
        assertEquals(WebViewBigImageActivity.class, big.getClass());
        assertEquals(image, big.getIntent().getStringExtra("image"));

        ((TextView) detail.findViewById(R.id.et_mail_reply)).setText("Noted, 300 nm off.");
        // The reply is appended to noticeReplies under the signed-in user's name, and the reply
        // list grows to two.
        detail.findViewById(R.id.btn_mail_reply).performClick();
        waitFor(() -> replies.getCount() == 2);
        JsonObject reply = last(server.store.table("noticeReplies"));
        assertEquals("Noted, 300 nm off.", reply.get("content").getAsString());
        assertEquals("Li Ming", reply.getAsJsonObject("userInfo").get("userName").getAsString());

        // collect: the store, the button, the list's mark and the collected list show it; then uncollect
        for (boolean on : new boolean[]{true, false}) {
            TextView collect = detail.findViewById(R.id.tv_mail_collection);
            String before = collect.getText().toString();
            collect.performClick();
            // A changed label marks the server's answer.
            waitFor(() -> !collect.getText().toString().equals(before));
            assertEquals(on, !server.store.where("collections", c -> c.get("noticeId").getAsLong() == 1).isEmpty());
            detail.finish();
            mail.pause().resume();
            waitFor(() -> collected.getCount() == (on ? 2 : 1));
            assertEquals(on ? View.VISIBLE : View.GONE, row(all, 2).findViewById(R.id.iv_notice_flag).getVisibility());
            if (on) {
                detail = open(all, 2).get();
                Activity d = detail;
                waitFor(() -> texts(d).contains(main.getString(R.string.s2_cancel_collect)));
            }
        }
    }

    @Test
    public void sentMailWithAttachmentReachesEachRecipient() throws Exception {
        // Writes a notice with one gallery photo and one camera photo, sends it to everyone
        // offered, then checks that the other account receives it.
        main = signIn(startApp(), "13800000001", "123456");
        ActivityController<Activity> mail = openMail();
        mail.get().findViewById(R.id.iv_add_notice).performClick();
        // The add icon opens a popup whose mail entry leads to the writing screen.
        popupView(R.id.rl_release_mail).performClick();
        Activity write = next();
        // title and content are required
        Thread.sleep(2100); // ToastHelper shows one toast in 2 s
        // With nothing typed, release only toasts about the missing title; after a title is set,
        // about the missing content.
        write.findViewById(R.id.btn_release).performClick();
        assertEquals(main.getString(R.string.write_title), toast());
        ((TextView) write.findViewById(R.id.et_notice_title)).setText("Hull cleaning at Qingdao");
        // Waits out the two-second gap again so that the second toast is shown.
        Thread.sleep(2100);
        write.findViewById(R.id.btn_release).performClick();
        assertEquals(main.getString(R.string.write_content), toast());
        ((TextView) write.findViewById(R.id.et_notice_resource)).setText("Technical Dept");
        ((TextView) write.findViewById(R.id.et_notice_content)).setText("Divers come on board on 14 June.");
        // a photo from the gallery is uploaded and listed
        write.findViewById(R.id.up_file).performClick();
        popupView(R.id.pickPhotoBtn).performClick();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The gallery choice starts an ACTION_PICK intent, answered with a 3000-byte temporary
        // file.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = File.createTempFile("hull", ".jpg");
        Files.write(photo.toPath(), new byte[3000]);
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ListView files = write.findViewById(R.id.lv_up_file);
        waitFor(() -> files.getCount() == 1);
        // and one from the camera, which writes the photo where the app asked
        write.findViewById(R.id.up_file).performClick();
        // The camera intent names its output URI. The test writes 5000 bytes to the file of that
        // name in the screen's external cache and returns RESULT_OK with no data, so the app has
        // to read the file it asked for.
        popupView(R.id.takePhotoBtn).performClick();
        Intent shot = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Uri out = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(write.getExternalCacheDir(), out.getLastPathSegment()).toPath(), new byte[5000]);
        shadowOf(write).receiveResult(shot, Activity.RESULT_OK, null);
        waitFor(() -> files.getCount() == 2);
        // Release with title, content and two files opens the recipient screen.
        write.findViewById(R.id.btn_release).performClick();
        Activity send = next();
        ListView people = send.findViewById(R.id.send_person);
        waitFor(() -> people.getAdapter() != null);
        assertEquals(1, people.getCount()); // the sender is not offered
        Thread.sleep(2100);
        // Release with no recipient selected only toasts.
        tap(send, R.id.tv_release);
        assertEquals(main.getString(R.string.least_one), toast());
        // Select all picks the one offered recipient. Release then posts the notice and closes
        // both screens.
        tap(send, R.id.tv_select_all);
        Thread.sleep(2100);
        tap(send, R.id.tv_release);
        waitFor(() -> main.getString(R.string.notice_released).equals(toast()));
        assertTrue(send.isFinishing() && write.isFinishing());
        JsonObject notice = last(server.store.table("notices"));
        assertEquals("Hull cleaning at Qingdao", notice.get("title").getAsString());
        // Both uploads are saved with the notice, and noticeReads holds an UNREAD row for the
        // recipient and the sender alike.
        assertEquals(2, notice.getAsJsonArray("fileDataList").size());
        long id = notice.get("noticeId").getAsLong();
        assertEquals("UNREAD", reader(id, 2).get("noticeStatus").getAsString());
        assertEquals("UNREAD", reader(id, 1).get("noticeStatus").getAsString());

        // sign out (Me -> settings -> exit) and in as Wang Hai: the mail heads his list, with its attachment
        main.findViewById(R.id.rbtn_me).performClick();
        // Settings is a separate screen. Its exit asks in a popup, and confirming starts the login
        // screen, which is waited for before signing in again.
        waitFor(() -> true);
        main.findViewById(R.id.ll_setting).performClick();
        next().findViewById(R.id.tv_exit).performClick();
        popupView(R.id.tv_delete_ok).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        main = signIn(next(), "13800000002", "654321");
        ListView all = list(openMail().get(), AllMailFragment.class);
        // The second account now sees five notices, the new one first. Its attachment link passes
        // both files to the attachment list.
        waitFor(() -> all.getCount() == 5);
        assertEquals("Hull cleaning at Qingdao", title(all, 0));
        Activity detail = open(all, 0).get();
        TextView attachment = detail.findViewById(R.id.tv_mail_attachment);
        waitFor(() -> attachment.getVisibility() == View.VISIBLE);
        attachment.performClick();
        Activity list = next();
        assertEquals(AttachmentListActivity.class, list.getClass());
        assertEquals(2, ((List<?>) list.getIntent().getSerializableExtra("fileDataList")).size());
    }

    @Test
    public void mySentMailListsWhatTheUserSent() throws Exception {
        // The second account's sent notices: two, in the order checked below.
        main = signIn(startApp(), "13800000002", "654321");
        main.findViewById(R.id.rbtn_me).performClick();
        waitFor(() -> true);
        main.findViewById(R.id.ll_send_mail).performClick();
        Activity mine = next();
        assertEquals(MyReleaseNoticeActivity.class, mine.getClass());
        ListView list = mine.findViewById(R.id.swipe_target);
        waitFor(() -> list.getCount() == 2);
        assertEquals("Bunkering plan at Singapore", title(list, 0));
        assertEquals("Port state control inspection checklist", title(list, 1));
    }

    @Test
    public void listsPageByTenRefreshAndHideAddingWithoutPermission() throws Exception {
        // Adds ten copies of notice 4, as ids 5 through 14, each with a copy of user 2's read row
        // pointing at it. User 2 then sees 14: a first page of ten starting with Notice 14, then
        // four more, the last being the typhoon warning.
        JsonObject seed = server.store.find("notices", "noticeId", 4);
        for (int i = 5; i < 15; i++) {
            JsonObject n = seed.deepCopy(), read = reader(4, 2).deepCopy();
            n.addProperty("noticeId", i);
            n.addProperty("title", "Notice " + i);
            read.addProperty("noticeId", i);
            server.store.table("notices").add(n);
            server.store.table("noticeReads").add(read);
        }
        main = signIn(startApp(), "13800000002", "654321");
        ActivityController<Activity> mail = openMail();
        // This account may not add notices, so the add icon is gone.
        assertEquals(View.GONE, mail.get().findViewById(R.id.iv_add_notice).getVisibility());
        AllMailFragment fragment = fragment(mail.get(), AllMailFragment.class);
        ListView all = list(mail.get(), AllMailFragment.class);
        waitFor(() -> all.getCount() == 10);
        assertEquals("Notice 14", title(all, 0));
        fragment.onLoadMore();
        waitFor(() -> all.getCount() == 14);
        assertEquals("Typhoon warning: South China Sea", title(all, 13));
        // A third load finds nothing, and its toast would be dropped within two seconds of the
        // previous one, hence the sleep.
        Thread.sleep(2100);
        fragment.onLoadMore();
        assertEquals(main.getString(R.string.no_more_data), toast());
        // A refresh returns to the first page of ten.
        fragment.onRefresh();
        waitFor(() -> all.getCount() == 10);
    }

    /** A click, then the main looper runs (ButterKnife's click listeners take one click per looper turn). */
    private void tap(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    private ActivityController<Activity> openMail() throws Exception {
        // Clicks the mail entry; open() then takes the intent that this click started.
        main.findViewById(R.id.ll_mail).performClick();
        return open();
    }

    /** Like next(), keeping the controller so the screen can be paused and resumed. */
    @SuppressWarnings("unchecked")
    private ActivityController<Activity> open() throws Exception {
        // Takes the next started intent without waiting. If none was started,
        // getNextStartedActivity returns null and the next call throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return (ActivityController<Activity>) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    /** Taps a notice row: the app marks it read on the server, then opens its detail. */
    private ActivityController<Activity> open(ListView list, int position) throws Exception {
        // The click lands on the row's inner layout, not on the list item. The wait covers the
        // read marking that runs before the detail is started.
        row(list, position).findViewById(R.id.rl_notice_item).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return open();
    }

    private static View row(ListView list, int position) {
        // A fresh row from the adapter, not the one on screen.
        return list.getAdapter().getView(position, null, list);
    }

    private static String title(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_notice_title)).getText().toString();
    }

    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        // First attached fragment of the type, or a failure naming it.
        for (Fragment f : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The list or grid of a fragment of the screen. */
    private static <T extends AbsListView> T list(Activity activity, Class<? extends Fragment> type) {
        // Tries the paged list id, then the reader grid, then the reply list, and returns the
        // first found in the fragment's view. The caller's declared type decides the cast, so a
        // mismatch fails at the assignment.
        View root = fragment(activity, type).getView();
        for (int id : new int[]{R.id.swipe_target, R.id.gv_notice_read, R.id.lv_reply}) {
            if (root.findViewById(id) != null) {
                return (T) root.findViewById(id);
            }
        }
        throw new AssertionError("no list");
    }

    private static View popupView(int id) {
        // Reads from the most recently shown popup, so that popup must have just been opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private static String toast() {
        // Reads the custom toast layout's text view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_text)).getText().toString();
    }

    private JsonObject reader(long noticeId, long userId) {
        // First noticeReads row for that notice and user; get(0) throws when there is none.
        return server.store.where("noticeReads", x -> x.get("noticeId").getAsLong() == noticeId && x.get("userId").getAsLong() == userId).get(0);
    }

    private static JsonObject last(List<JsonObject> rows) {
        // Last row of a table, the newest when rows are appended; an empty list throws.
        return rows.get(rows.size() - 1);
    }
}
