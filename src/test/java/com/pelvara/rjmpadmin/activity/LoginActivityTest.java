/*
 * Logs in through the real login screen against the test backend and checks where it leads and
 * which toast it shows on bad input. logIn waits until the screen either finishes or shows a new
 * toast.
 */
package com.pelvara.rjmpadmin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.pelvara.rjmpadmin.AppTest;
import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.helper.LoginHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    /** Logs in through the login screen; returns it once the answer has arrived. */
    public static LoginActivity logIn(String userName, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Counting toasts first lets the wait tell a new toast from one left by an earlier call in
        // the same test, since wrongOrEmptyInputSaysSo makes three calls.
        int toasts = ShadowToast.shownToastCount();
        login.etUserName.setText(userName);
        login.etPassword.setText(password);
        click(login.findViewById(R.id.btnLogin));
        idleMainUntil(() -> login.isFinishing() || ShadowToast.shownToastCount() > toasts);
        return login;
    }

    @Test
    public void seededAdminReachesTheMainScreen() {
        LoginActivity login = logIn("admin", "admin123");
        // The seeded admin account opens MainActivity and the login helper keeps the user.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("admin", LoginHelper.getInstance().getUserData().getUserName());
    }

    @Test
    public void wrongOrEmptyInputSaysSo() {
        logIn("", "admin123");
        assertEquals(string(R.string.str_enter_user_name), ShadowToast.getTextOfLatestToast());
        logIn("admin", "");
        assertEquals(string(R.string.str_enter_password), ShadowToast.getTextOfLatestToast());
        LoginActivity login = logIn("admin", "wrong");
        assertEquals("Invalid user name or password", ShadowToast.getTextOfLatestToast());
        // A wrong password leaves the screen open and no one logged in.
        assertFalse(login.isFinishing());
        assertFalse(LoginHelper.getInstance().isLoggedIn());
    }
}
