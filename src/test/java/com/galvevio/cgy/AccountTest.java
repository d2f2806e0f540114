/*
 * Drives the app from its splash screen through the account screens against a local HTTP server,
 * whose store tables (users, codes, feedback, versions, ships) the tests fill beforehand and read
 * afterwards to check what the app sent. Each test starts the app, types into fields with setText,
 * clicks views, and then runs the main looper with waitFor or settle until the server's answers
 * have been handled. started() and popup() only peek at Robolectric's record of the last started
 * intent and the latest popup. open() and next() consume that intent and build the screen it
 * names, so a later peek sees only what was started after it.
 */
package com.galvevio.cgy;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alretra.basemodule.base.BaseApplication;
import com.alretra.basemodule.common.util.SPHelper;
import com.galvevio.cgy.activity.LoginActivity;
import com.galvevio.cgy.activity.MainActivity;
import com.galvevio.cgy.fragment.FleetFragment;
import com.galvevio.cgy.http.bean.BoatsListBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs from the app's start: sign in, forgotten and changed password, feedback, about, sign out, update prompt. */
public class AccountTest extends AppTest {

    @Test
    public void signInChecksTheFormAndOpensMainWithTheProfile() throws Exception {
        Activity login = startApp();
        View button = login.findViewById(R.id.btn_login);
        // A ten-digit phone keeps the button disabled even with a six-character password, and
        // eleven digits with a five-character password keeps it disabled too; only eleven digits
        // with six characters enables it.
        type(login, R.id.edt_username, "1380000000");
        type(login, R.id.edt_userpasswd, "123456");
        assertFalse(button.isEnabled());
        type(login, R.id.edt_username, "13800000001");
        type(login, R.id.edt_userpasswd, "12345");
        assertFalse(button.isEnabled());
        type(login, R.id.edt_userpasswd, "000000");
        assertTrue(button.isEnabled());
        // This phone and password pass the form checks but don't sign in, so the login screen
        // shows its error hint and starts no activity.
        button.performClick();
        waitFor(() -> login.findViewById(R.id.error_hint).getVisibility() == View.VISIBLE);
        assertNull(started());

        // signIn types into the same login screen again, overwriting what the failed attempt left
        // there.
        Activity main = signIn(login, "13800000001", "123456");
        assertEquals(MainActivity.class, main.getClass());
        // onKeyDown returning false means the main screen did not consume the volume key.
        assertFalse("keys other than back are left to the system", main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        main.findViewById(R.id.rbtn_me).performClick();
        // settle gives the profile request time to be answered before the texts are read.
        settle();
        // texts joins every visible, non-empty TextView with " | ", so each contains check below
        // matches anywhere on the screen.
        String shown = texts(main);
        for (String s : new String[]{"Li Ming", "Superintendent", "Galvevio Shipping", "13800000001"}) {
            assertTrue(shown, shown.contains(s));
        }
        assertNull("no update prompt: the seed holds no newer version", popup());
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeSent() throws Exception {
        Activity login = startApp();
        Activity forget = open(login.findViewById(R.id.btn_forget_password));
        type(forget, R.id.et_phone, "13800000002");
        forget.findViewById(R.id.tv_get_verification).performClick();
        // The server writes a row to "codes" when it sends a code, so waiting for that row waits
        // for the request to finish.
        waitFor(() -> !server.store.table("codes").isEmpty());
        String code = Store.str(server.store.table("codes").get(0), "code");

        // Chooses a code that surely differs from the real one: if the server sent 000000 the test
        // types 111111, otherwise 000000.
        type(forget, R.id.et_verification, code.equals("000000") ? "111111" : "000000");
        forget.findViewById(R.id.btn_next).performClick();
        settle();
        // started() only peeks, so null here means the wrong code started no screen at all.
        assertNull("a wrong code opens nothing", started());

        type(forget, R.id.et_verification, code);
        Activity setNew = open(forget.findViewById(R.id.btn_next));
        type(setNew, R.id.et_new_pwd, "abc123");
        setNew.findViewById(R.id.btn_set_ok).performClick();
        waitFor(setNew::isFinishing);
        // Saving the new password closes the forgotten-password screen as well as the new-password
        // screen.
        assertTrue(forget.isFinishing());
        assertEquals("abc123", Store.str(user(2), "password"));

        type(login, R.id.edt_username, "13800000002");
        // The password user 2 signs in with in the other tests is now refused.
        type(login, R.id.edt_userpasswd, "654321");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> login.findViewById(R.id.error_hint).getVisibility() == View.VISIBLE);
        assertEquals(MainActivity.class, signIn(login, "13800000002", "abc123").getClass());
    }

    @Test
    public void changedPasswordSignsOutAndWorksForTheNextSignIn() throws Exception {
        Activity settings = settings("13800000001", "123456");
        Activity change = open(settings.findViewById(R.id.tv_change_password));
        type(change, R.id.et_old_pwd, "111111");
        change.findViewById(R.id.btn_next).performClick();
        settle();
        // As with the forgotten code, a wrong old password leaves the flow on the same screen.
        assertNull("a wrong old password opens nothing", started());

        type(change, R.id.et_old_pwd, "123456");
        Activity input = open(change.findViewById(R.id.btn_next));
        type(input, R.id.et_input_new_pwd, "secret7");
        // Confirming the new password leads straight to the login screen, not back to the
        // settings.
        Activity login = open(input.findViewById(R.id.btn_change_ok));
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals("secret7", Store.str(user(1), "password"));
        assertTrue(settings.isFinishing() && change.isFinishing() && input.isFinishing());
        // The default passed is true, so this assertion fails unless the app stored false, not
        // merely dropped the flag.
        assertFalse(SPHelper.getBoolean("hasLogin", true));
        assertEquals(MainActivity.class, signIn(login, "13800000001", "secret7").getClass());
    }

    @Test
    public void feedbackIsStoredForTheSessionUserAndAboutOpens() throws Exception {
        Activity settings = settings("13800000002", "654321");
        // the session cookie the server set is kept and sent with the feedback
        assertEquals(Collections.singleton("SESSION=" + SPHelper.getString("token", null)),
                SPHelper.getStringSet(BaseApplication.getContext(), "cookie"));
        Activity feedback = open(settings.findViewById(R.id.tv_feed_back));
        type(feedback, R.id.edt_coment, "Please show the ETA on the list");
        feedback.findViewById(R.id.btn_feedback_commit).performClick();
        waitFor(feedback::isFinishing);
        JsonObject stored = server.store.table("feedback").get(0);
        assertEquals("Please show the ETA on the list", Store.str(stored, "content"));
        // The feedback row carries userId 2, the user whose session cookie was sent with it.
        assertEquals(2, stored.get("userId").getAsLong());

        Activity about = open(settings.findViewById(R.id.tv_about_us));
        // texts(about) is the failure message; the second call is the text actually checked.
        assertTrue(texts(about), texts(about).contains("V1.0"));
    }

    @Test
    public void signOutDropsTheSessionAndTheNextStartOpensLogin() throws Exception {
        Activity settings = settings("13800000001", "123456");
        settings.findViewById(R.id.tv_exit).performClick();
        // Exiting first asks for confirmation in a popup; only its OK button signs out.
        assertTrue(popup().isShowing());
        Activity login = open(popup().getContentView().findViewById(R.id.tv_delete_ok));
        assertEquals(LoginActivity.class, login.getClass());
        assertTrue(settings.isFinishing());
        // A null set means the stored cookies were removed.
        assertNull(SPHelper.getStringSet(BaseApplication.getContext(), "cookie"));
        // Started again, the app opens login rather than the main screen because the session is
        // gone.
        assertEquals(LoginActivity.class, startApp().getClass());
    }

    @Test
    public void newerVersionIsOfferedAndCancelDismissesIt() throws Exception {
        // 1.2 is stored before 1.1, yet the prompt below shows 1.2, so the app offers the higher
        // version, not the last one stored.
        offerVersion("1.2");
        offerVersion("1.1");
        signIn(startApp(), "13800000001", "123456");
        waitFor(() -> popup() != null);
        View view = popup().getContentView();
        assertEquals("Changes of 1.2", text(view, R.id.tv_update_content));
        assertTrue(text(view, R.id.tv_update_version_code).endsWith("V1.2"));
        view.findViewById(R.id.tv_update_cancel).performClick();
        assertFalse(popup().isShowing());
    }

    @Test
    public void acceptedUpdateIsDownloadedIntoTheAppsOwnStorageAndHandedToTheInstaller() throws Exception {
        offerVersion("1.2");
        // Reports external storage as mounted for the update download that follows.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity main = signIn(startApp(), "13800000001", "123456");
        waitFor(() -> popup() != null);
        popup().getContentView().findViewById(R.id.tv_update_ok).performClick();
        waitFor(() -> started() != null);
        // The expected package sits in the app's cache directory under this file name.
        File apk = new File(main.getCacheDir(), "updata.apk");
        // The installer intent carries the content URI FileProvider builds for that file under the
        // app's authority, not a file URI.
        assertEquals("other apps can't write the package", FileProvider.getUriForFile(main, "com.galvevio.cgy.fileprovider", apk), started().getData());
        // The downloaded bytes are exactly what the server serves at file/1010.
        assertEquals("stand-in file bunkering-procedure-rev3.pdf", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void shipListPagesByLimitAndOffsetUpToTheTotal() throws Exception {
        // Adds eleven ships (ids 3 to 13); with the ships already stored the list totals 13, as
        // the counts below show.
        for (int i = 3; i <= 13; i++) {
            JsonObject ship = new JsonObject();
            ship.addProperty("shipId", i);
            ship.addProperty("shipName", "Ship " + i);
            server.store.table("ships").add(ship);
        }
        AppCompatActivity main = (AppCompatActivity) signIn(startApp(), "13800000001", "123456");
        main.findViewById(R.id.rbtn_fleet).performClick();
        settle();
        FleetFragment fleet = null;
        // The last FleetFragment among the manager's fragments is kept, and fleet is null if there
        // is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            fleet = f instanceof FleetFragment ? (FleetFragment) f : fleet;
        }
        ListView list = fleet.getView().findViewById(R.id.swipe_target);
        // The first page holds 10 rows; loading more adds the remaining 3 (10 + 3 = 13).
        waitFor(() -> list.getAdapter().getCount() == 10);
        fleet.onLoadMore();
        waitFor(() -> list.getAdapter().getCount() == 13);
        assertEquals("Ship 13", ((BoatsListBean) list.getAdapter().getItem(12)).getShipName());
        // A further load past the total adds nothing, and the count stays 13.
        fleet.onLoadMore();
        settle();
        assertEquals(13, list.getAdapter().getCount());
        assertNull(started());
    }

    /**
     * Signs in, opens the profile tab and returns the settings screen opened from it.
     */
    private Activity settings(String phone, String password) throws Exception {
        Activity main = signIn(startApp(), phone, password);
        main.findViewById(R.id.rbtn_me).performClick();
        settle();
        return open(main.findViewById(R.id.ll_setting));
    }

    /** Clicks the view and returns the screen it opens. */
    private Activity open(View view) throws Exception {
        // The wait must come before next(), which asserts that an intent is already there.
        view.performClick();
        waitFor(() -> started() != null);
        return next();
    }

    /** Idles the main looper for a while, so that answers that change nothing have arrived. */
    private void settle() throws Exception {
        // waitFor also requires that no server call is pending, so settle lasts at least 500 ms
        // and longer while calls are still running.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /**
     * setText replaces the whole field, so each call discards what an earlier call typed.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Puts a release of the app on the server; its package is the seed's file 1010. */
    private void offerVersion(String version) {
        JsonObject v = new JsonObject();
        // The id comes from the store's next free value in the versions table, so two offered
        // versions get distinct ids.
        v.addProperty("id", server.store.nextId("versions", "id"));
        v.addProperty("app", "a-galvevio");
        v.addProperty("appVersion", version);
        v.addProperty("content", "Changes of " + version);
        // The URL is built from this server's base URL, so the app downloads the package from it.
        v.addProperty("url", server.baseUrl() + "file/1010/app.apk");
        server.store.table("versions").add(v);
    }

    private static Intent started() {
        // peekNextStartedActivity leaves the intent queued, so a later next() or open() still
        // builds that screen.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    private static PopupWindow popup() {
        // This is the latest popup shown by any screen, so a test checks isShowing rather than
        // only that it exists.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private JsonObject user(long id) {
        // Finds the row in the users table whose userId matches.
        return server.store.find("users", "userId", id);
    }
}
