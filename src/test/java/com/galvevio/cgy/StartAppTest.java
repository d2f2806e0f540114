/*
 * Checks where launch leads. Without a stored sign-in, launch lands on Login. After one sign-in, a
 * second launch opens Main, and each tab shows its own fragment.
 */
package com.galvevio.cgy;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.galvevio.cgy.activity.LoginActivity;
import com.galvevio.cgy.activity.MainActivity;
import com.galvevio.cgy.fragment.FleetFragment;
import com.galvevio.cgy.fragment.HomeFragment;
import com.galvevio.cgy.fragment.ManageFragment;
import com.galvevio.cgy.fragment.MeFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's start: Splash opens Login with no stored sign-in, Main with one; Main's four tabs open. */
public class StartAppTest extends AppTest {

    @Test
    public void opensLoginWithoutStoredSignIn() throws Exception {
        Activity screen = startApp();
        // Prints the screen's class and all its text, which helps when the assertion fails.
        System.out.println("screen reached: " + screen.getClass().getName() + "\n" + texts(screen));
        assertEquals(LoginActivity.class, screen.getClass());
    }

    @Test
    public void opensMainWithStoredSignInAndEachTab() throws Exception {
        // Signing in stores the sign-in. Finishing that Main leaves the next launch to start from
        // Splash again.
        signIn(startApp(), "13800000001", "123456").finish();
        Activity main = startApp();
        assertEquals(MainActivity.class, main.getClass());
        // Tabs and fragments pair up by index. Home is clicked last, so it too is shown after
        // moving away from it.
        int[] tabs = {R.id.rbtn_fleet, R.id.rbtn_harbour, R.id.rbtn_me, R.id.rbtn_home};
        Class<?>[] fragments = {FleetFragment.class, ManageFragment.class, MeFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            waitFor(() -> true);
            boolean shown = false;
            // Fragments of other tabs can stay added but hidden, so the tab passes when any
            // fragment of the expected class is visible.
            for (Fragment f : ((AppCompatActivity) main).getSupportFragmentManager().getFragments()) {
                shown |= f.getClass() == fragments[i] && f.isVisible();
            }
            assertTrue(fragments[i].getSimpleName() + " shown", shown);
        }
    }
}
