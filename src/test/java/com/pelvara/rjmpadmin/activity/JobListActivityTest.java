/*
 * Drives the job list and the post-job screen end to end under Robolectric against the test
 * backend. It also provides static helpers that the news, member and request tests import. The
 * helpers step the main looper until a condition holds, lay the RecyclerView out at a fixed size
 * so rows get view holders, and read or tap rows. open() takes the intent a tap started and builds
 * the target screen from it. The tests change backend.jobNews through the screens and read it back
 * to check what was sent, so each one builds a screen, waits for its rows, acts, then awaits the
 * answer dialog.
 */
package com.pelvara.rjmpadmin.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelvara.rjmpadmin.AppTest;
import com.pelvara.rjmpadmin.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class JobListActivityTest extends AppTest {

    /** Waits until the dialog shown last has this message. */
    public static void awaitDialog(String message) {
        // Polls whichever dialog is latest rather than one captured earlier, so a dialog replaced
        // by a newer one is still seen. The null checks cover the time before any dialog exists
        // and a dialog that has no message view.
        idleMainUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView text = dialog == null ? null : dialog.findViewById(android.R.id.message);
            return text != null && dialog.isShowing() && message.equals(text.getText().toString());
        });
    }

    /** The rows of a list screen once its first page has come, laid out. */
    public static RecyclerView rows(Activity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits on the adapter count, not on visible children, because the page arrives
        // asynchronously. The count includes any loading footer, as in the 21 used for 20 jobs.
        idleMainUntil(() -> list.getAdapter().getItemCount() == count);
        // Measuring and laying out at a fixed 480x800 makes the RecyclerView create view holders.
        // Without it, findViewHolderForAdapterPosition in title() and in the tap helpers gives
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** Scrolls to the end while the server is down, then again once it is back, till the list has count rows. */
    public static void nextPageAfterAFailure(RecyclerView list, int count) {
        // The first scroll to the end asks for the next page while the backend is down, so the
        // screen shows its failure dialog instead of new rows.
        backend.down = true;
        list.scrollBy(0, 100_000);
        // Advances the looper clock by a second so delayed work queued by the scroll runs before
        // the dialog is awaited.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        awaitDialog("Service Unavailable");
        backend.down = false;
        // Scrolling back one pixel and then to the end again gives the list a fresh move to the
        // bottom, which is what retries the failed page. A list already at its end would not
        // scroll at all.
        list.scrollBy(0, -1);
        list.scrollBy(0, 100_000);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The count passed in covers the added page, e.g. 22 once the second page of jobs is in.
        idleMainUntil(() -> list.getAdapter().getItemCount() == count);
    }

    public static String title(RecyclerView list, int position) {
        // Only rows that layout has bound have a view holder; asking for any other position throws
        // a NullPointerException here.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvTitle)).getText().toString();
    }

    /** Taps the row and returns the screen it opens, set up. */
    public static <T extends Activity> T open(Activity from, View tapped, Class<T> screen) {
        click(tapped);
        // The shadow only records the intent and does not launch it, so the target screen is built
        // here from that same intent and its extras.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private JsonObject job(String title) {
        // Looks the job up in the backend's stored list by exact title. It gives null once the job
        // is deleted or renamed.
        return backend.jobNews.stream().filter(j -> j.get("title").getAsString().equals(title)).findFirst().orElse(null);
    }

    @Test
    public void listShowsNewestJobsFirstAndLoadsTheNextPageOnScroll() {
        JobListActivity screen = Robolectric.buildActivity(JobListActivity.class).setup().get();
        RecyclerView list = rows(screen, 21); // 20 jobs and the loading footer
        // Row 0 being DELIVERY BOY shows the newest job comes first.
        assertEquals("DELIVERY BOY", title(list, 0));

        nextPageAfterAFailure(list, 22);
        // Scrolling to the new last position and laying out again binds row 21, so its title can
        // be read.
        list.scrollToPosition(21);
        list.layout(0, 0, 480, 800);
        assertEquals("ACCOUNTANT", title(list, 21));
    }

    @Test
    public void postsEditsAndDeletesAJobWithItsFormats() {
        ActivityController<JobListActivity> controller = Robolectric.buildActivity(JobListActivity.class).setup();
        JobListActivity screen = controller.get();
        rows(screen, 21);
        // Tapping llRight on the list opens the post screen with empty fields.
        PostJobActivity post = open(screen, screen.findViewById(R.id.llRight), PostJobActivity.class);
        post.etTitle.setText("COOK");
        post.etEmailAddress.setText("hr@example.com");
        post.knifeText.setText("Night shift\nLicence needed");
        // Selections are character ranges of "Night shift\nLicence needed": 0-5 is Night, 6-11 is
        // shift, and 12-19 is Licence on the second line, which the bullet turns into a list item.
        post.knifeText.setSelection(0, 5);
        click(post.findViewById(R.id.bold));
        click(post.findViewById(R.id.underline));
        post.knifeText.setSelection(6, 11);
        click(post.findViewById(R.id.italic));
        post.knifeText.setSelection(12, 19);
        click(post.findViewById(R.id.bullet));
        click(post.btnPostJob);
        awaitDialog("Job added successfully");
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(post.isFinishing());
        // The backend keeps what the screen sent, so the stored detail HTML shows the bullet
        // became an li element.
        assertEquals("hr@example.com", job("COOK").get("email").getAsString());
        assertTrue(job("COOK").get("detail").getAsString().contains("<li dir=\"ltr\">Licence needed</li>"));

        // back on the list, the new job is first; it opens with its formats
        controller.pause().resume();
        // After the resume the list shows the new job on top, still 20 jobs plus the footer.
        RecyclerView list = rows(screen, 21);
        assertEquals("COOK", title(list, 0));
        // Tapping a row opens the same post screen in update mode, filled with that job's title
        // and text.
        PostJobActivity edit = open(screen, list.findViewHolderForAdapterPosition(0).itemView, PostJobActivity.class);
        assertEquals(string(R.string.str_update_job), edit.btnPostJob.getText().toString());
        assertEquals("Night shift\nLicence needed", edit.knifeText.getText().toString());
        // Each range is checked for the same formats that were set on it when posting, so the
        // formats survive the round trip through the stored HTML.
        edit.knifeText.setSelection(0, 5);
        assertTrue(edit.knifeText.contains(1) && edit.knifeText.contains(3) && !edit.knifeText.contains(2));
        edit.knifeText.setSelection(6, 11);
        assertTrue(edit.knifeText.contains(2) && !edit.knifeText.contains(5));
        edit.knifeText.setSelection(12, 19);
        assertTrue(edit.knifeText.contains(5));
        click(edit.findViewById(R.id.bullet)); // a second tap takes the bullet off
        assertFalse(edit.knifeText.contains(5));

        edit.etTitle.setText("HEAD COOK");
        click(edit.btnPostJob);
        awaitDialog("Job updated successfully");
        String detail = job("HEAD COOK").get("detail").getAsString();
        // Only the bullet was taken off, so the inline tags remain, with underline outside bold,
        // and no li is left.
        assertTrue(detail.contains("<u><b>Night</b></u> <i>shift</i>") && !detail.contains("<li"));

        // Counting before and after shows the delete removes exactly one stored entry.
        int jobs = backend.jobNews.size();
        click(edit.llRight);
        // Delete first asks for confirmation; the positive button confirms it.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        awaitDialog("Job deleted successfully");
        assertEquals(jobs - 1, backend.jobNews.size());
        assertNull(job("HEAD COOK"));
    }

    @Test
    public void postingWithoutTitleOrContactSaysSo() {
        PostJobActivity post = Robolectric.buildActivity(PostJobActivity.class).setup().get();
        post.etEmailAddress.setText("hr@example.com");
        post.knifeText.setText("Details");
        click(post.btnPostJob);
        // With no title, the title message shows even though contact and details are filled.
        assertEquals(string(R.string.str_please_enter_title), dialogMessage());

        post.etTitle.setText("COOK");
        post.etEmailAddress.setText("");
        click(post.btnPostJob);
        assertEquals(string(R.string.str_enter_email_address_or_mobile_number), dialogMessage());
        // Both checks stop the post before anything is sent, so no COOK job reaches the backend.
        assertNull(job("COOK"));
    }
}
