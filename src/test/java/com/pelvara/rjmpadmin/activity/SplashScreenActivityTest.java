/*
 * Runs the splash screen through three outcomes. A matching version moves on after a delay, to
 * login or to the main screen depending on stored user data. A different version from the backend
 * shows the update dialog and starts nothing. No network shows the retry message.
 */
package com.pelvara.rjmpadmin.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.pelvara.rjmpadmin.AppTest;
import com.pelvara.rjmpadmin.helper.LoginHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class SplashScreenActivityTest extends AppTest {

    private SplashScreenActivity start() {
        return Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    }

    @Test
    public void matchingVersionGoesOnAfterTheDelayToLoginOrMain() {
        SplashScreenActivity splash = start();
        // The delay is timed from when the handler appears, after the version answer has been
        // handled.
        idleMainUntil(() -> splash.handler != null);
        // Idling 2900 ms and then 100 ms more brackets a 3 s delay: nothing has started just
        // before it, and login starts right at it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // With user data stored, the same delay leads to the main screen instead of login.
        LoginHelper.getInstance().setUserData("{\"UserName\":\"admin\"}");
        SplashScreenActivity loggedIn = start();
        idleMainUntil(() -> loggedIn.handler != null);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(loggedIn).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherVersionShowsTheUpdateDialog() {
        // The stub backend answers the version call with this property, so 1.2 differs from the
        // version that passes.
        System.setProperty("stub.version", "1.2");
        SplashScreenActivity splash = start();
        idleMainUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("New Update is available on Play store, Would you like to Update app?", dialogMessage());
        // Five seconds is well past the 3 s delay, yet no handler was set and no screen starts.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(splash.handler);
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    @Test
    public void noNetworkShowsTheRetryDialog() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network stands for no connection; the message is checked right after
        // setup, without idling.
        shadowOf(manager).setActiveNetworkInfo(null);
        start();
        assertEquals("No Connection Available..", dialogMessage());
    }
}
