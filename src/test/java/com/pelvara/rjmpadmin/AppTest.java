/*
 * Base class for the screen tests. It boots one shared StubBackend, points the app at it through
 * the rjmp.api.url system property, and provides helpers that drive the Robolectric main looper so
 * that clicks and network callbacks finish before assertions. Tests call idleMainUntil after any
 * action that waits on the backend, and read dialogs through ShadowDialog.
 */
package com.pelvara.rjmpadmin;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import stub.StubBackend;

/**
 * Runs the app under Robolectric against the stub backend, which starts once on a free port and
 * goes back to its seed data before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static so it outlives each test instance: one server serves every test in the JVM.
     */
    protected static StubBackend backend;

    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            // Port 0 lets the system pick a free port, and the property is set before any screen
            // asks for the API address.
            backend = StubBackend.start(0);
            System.setProperty("rjmp.api.url", backend.url());
        }
        backend.reset();
    }

    @After
    public void idleAfter() {
        // DebouncingOnClickListener re-enables clicks only from a main-looper task.
        shadowOf(getMainLooper()).idle();
        // Cleared after every test so a version one test sets does not carry over to the next.
        System.clearProperty("stub.version");
    }

    /** Runs the main looper until the condition holds: Retrofit posts its callbacks there. */
    public static void idleMainUntil(BooleanSupplier done) {
        // Polls every 10 ms for up to ten seconds; a condition that never holds fails with "timed
        // out" instead of hanging.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void click(View view) {
        view.performClick();
        // Idling runs whatever the click posted, such as a dialog or a started request, before the
        // test goes on.
        shadowOf(getMainLooper()).idle();
    }

    public static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The message of the dialog shown last. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Expects the latest dialog to show its text in android.R.id.message.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Presses a button (DialogInterface.BUTTON_POSITIVE, ...) of the dialog shown last. */
    public static void clickDialogButton(int which) {
        // The latest dialog has to be an AppCompat AlertDialog, or the cast throws
        // ClassCastException.
        click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(which));
    }
}
