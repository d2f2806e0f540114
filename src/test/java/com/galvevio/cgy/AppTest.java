package com.galvevio.cgy;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alretra.basemodule.base.BundleConst;
import com.alretra.basemodule.common.util.ClickUtil;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.ServiceGenerator;
import com.galvevio.cgy.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Base of the tests that run the app from its start against the stand-in server on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** One port for all tests: HttpUtil keeps its services, and so the base URL, for the whole run. */
    private static int port;
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        resetStatics();
        server = StubServer.start(port);
        port = server.port();
        BundleConst.BASE_URL = server.baseUrl();
    }

    /** Process-wide state that one test must not hand to the next: the click debounce, the toast timer, FileProvider's folders. */
    private static void resetStatics() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(ToastHelper.class, "clickUtil", new ClickUtil(2000));
        ReflectionHelpers.setStaticField(ToastHelper.class, "mToast", null);
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Launches SplashActivity as the launcher does and returns the screen it opens after its second. */
    protected Activity startApp() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
        return next();
    }

    /** Signs in on the login screen as a user does and returns the main screen it opens. */
    protected Activity signIn(Activity login, String phone, String password) throws Exception {
        ((TextView) login.findViewById(R.id.edt_username)).setText(phone);
        ((TextView) login.findViewById(R.id.edt_userpasswd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next();
    }

    /** Creates and shows the activity that the app started last, as the system would. */
    protected Activity next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no activity was started", intent != null);
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Runs the main looper until the condition holds and no call to the server is under way with
     * its answer unhandled (network answers arrive there), 10 s at most.
     */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        Dispatcher calls = ((OkHttpClient) ReflectionHelpers.getStaticField(ServiceGenerator.class, "client")).dispatcher();
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (calls.runningCallsCount() + calls.queuedCallsCount() == 0) {
                shadowOf(getMainLooper()).idle();
                if (calls.runningCallsCount() + calls.queuedCallsCount() == 0 && condition.call()) {
                    return;
                }
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** The texts that the activity shows, in layout order. */
    protected static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
