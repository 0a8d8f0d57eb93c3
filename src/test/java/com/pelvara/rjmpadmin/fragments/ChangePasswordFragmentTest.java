/*
 * Checks the change-password form on the main screen: refusals on the device for an empty old
 * password and for mismatched new ones, then a real change that clears the form and makes only the
 * new password work.
 */
package com.pelvara.rjmpadmin.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.pelvara.rjmpadmin.AppTest;
import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.activity.LoginActivityTest;
import com.pelvara.rjmpadmin.activity.MainActivity;
import com.pelvara.rjmpadmin.helper.LoginHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ChangePasswordFragmentTest extends AppTest {

    private MainActivity main;

    /**
     * Sets all three fields on every call so input from an earlier check never carries over, then
     * presses the button.
     */
    private void fill(String old, String newPassword, String confirm) {
        ((EditText) main.findViewById(R.id.etOldPassword)).setText(old);
        ((EditText) main.findViewById(R.id.etNewPassword)).setText(newPassword);
        ((EditText) main.findViewById(R.id.etConfirmNewPassword)).setText(confirm);
        click(main.findViewById(R.id.btnChangePassword));
    }

    @Test
    public void changesThePasswordAndChecksItsFields() {
        LoginHelper.getInstance().setUserData("{\"UserName\":\"admin\"}");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();

        fill("", "new1", "new1");
        assertEquals(string(R.string.str_enter_old_password), ShadowToast.getTextOfLatestToast());
        fill("admin123", "new1", "new2");
        assertEquals(string(R.string.str_both_must_be_same), ShadowToast.getTextOfLatestToast());

        fill("admin123", "new1", "new1");
        EditText old = main.findViewById(R.id.etOldPassword);
        // The old-password field is emptied only after a successful change, so the test waits for
        // that before logging in.
        idleMainUntil(() -> old.getText().length() == 0);

        // The old password no longer logs in (the login screen stays open) and the new one does
        // (the login screen finishes).
        assertFalse(LoginActivityTest.logIn("admin", "admin123").isFinishing());
        assertTrue(LoginActivityTest.logIn("admin", "new1").isFinishing());
    }
}
