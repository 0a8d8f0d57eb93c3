/*
 * Tests the membership request list on the main screen: listing by status, accepting a request so
 * the member becomes searchable, rejecting only with a comment, and paging. The public helpers
 * open the list, lay out and read rows, and switch the status filter, and other tests share them.
 * search() calls the member-search API directly through ApiCallingHelper to see what the backend
 * now returns, apart from the UI.
 */
package com.pelvara.rjmpadmin.fragments;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static com.pelvara.rjmpadmin.activity.JobListActivityTest.nextPageAfterAFailure;
import static com.pelvara.rjmpadmin.activity.JobListActivityTest.rows;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelvara.rjmpadmin.AppTest;
import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.activity.MainActivity;
import com.pelvara.rjmpadmin.api.ApiCallingHelper;
import com.pelvara.rjmpadmin.api.ApiCallingInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class RequestListFragmentTest extends AppTest {

    /** Opens the main screen and waits for the request list (Pending at first) to fill. */
    public static MainActivity openRequests() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait needs at least one row, so it assumes that the starting status has rows in the
        // test data.
        idleMainUntil(() -> names(main).size() > 0);
        return main;
    }

    /** The list's row at position, laid out. */
    public static View row(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // A 4000 px tall layout gives view holders to many rows at once; a row outside it has
        // none, and findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static List<String> names(MainActivity main) {
        List<String> names = new ArrayList<>();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // row() measures and lays out the list again for every position it reads.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            names.add(((TextView) row(main, i).findViewById(R.id.tvName)).getText().toString());
        return names;
    }

    /** Picks a status in the filter (0 Pending, 1 Rejected, 2 Reapplied) and waits for its rows. */
    public static void showStatus(MainActivity main, int index, String firstName) {
        Spinner spinner = main.findViewById(R.id.spinnerFilter);
        // Robolectric's own AbsSpinner.setSelection would tell the listener once more than Android does.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        spinner.setSelection(index);
        // The property is cleared right away so that it affects only this one selection.
        System.clearProperty("robolectric.useRealSpinnerSelection");
        // Waiting for a name known to be under the new status avoids reading rows left over from
        // the old filter.
        idleMainUntil(() -> names(main).contains(firstName));
    }

    /** The body of a member search (SearchMembernew without IsActive) for one registration number. */
    private static String search(MainActivity main, String regNo) {
        JsonObject query = new JsonObject();
        query.addProperty("regNo", regNo);
        // One page of 20 is plenty for the match on a single registration number.
        query.addProperty("pageNumber", 1);
        query.addProperty("pageSize", 20);
        AtomicReference<String> body = new AtomicReference<>();
        // The success body or the failure message is captured into body, so the wait below ends
        // either way.
        new ApiCallingHelper().callPostApi(main, "AdminMember/SearchMembernew", query, new ApiCallingInterface() {
            @Override
            public void onSuccess(String response, String message) {
                body.set(response);
            }

            @Override
            public void onFailure(String message) {
                body.set(message);
            }
        }, false);
        // The answer arrives asynchronously, so the main looper is idled until one callback has
        // filled body.
        idleMainUntil(() -> body.get() != null);
        return body.get();
    }

    private static void answer(String message) {
        idleMainUntil(() -> dialogMessage().equals(message));
        clickDialogButton(BUTTON_POSITIVE);
    }

    @Test
    public void listsPendingAndAcceptsOneIntoTheMemberSearch() {
        MainActivity main = openRequests();
        assertEquals(asList("AMIT RAJNIKANT KOTHARI", "POOJA SANJAY MEHTA", "SANJAY KANTI DESAI"), names(main));
        // Before acceptance, the pending member is missing from the search of accepted members.
        assertFalse(search(main, "RJ0024").contains("KOTHARI"));

        click(row(main, 0).findViewById(R.id.btnAccept));
        // This click confirms the accept; answer() then waits for the success message and closes
        // it.
        clickDialogButton(BUTTON_POSITIVE);
        answer("Member accepted successfully");

        assertEquals(asList("POOJA SANJAY MEHTA", "SANJAY KANTI DESAI"), names(main));
        assertTrue(search(main, "RJ0024").contains("AMIT RAJNIKANT KOTHARI"));
    }

    @Test
    public void pagesOnAfterAFailureAndDropsAPageAskedForUnderTheOldFilter() {
        // Fifty copies of seed member index 24 raise the pending count from 3 to 53, more than one
        // page of 50.
        for (int i = 0; i < 50; i++) backend.members.add(backend.members.get(24).deepCopy()); // 53 pending
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        rows(main, 51).scrollBy(0, 100_000); // 50 and the loading footer; the next page waits a second
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        ((Spinner) main.findViewById(R.id.spinnerFilter)).setSelection(1); // Rejected
        System.clearProperty("robolectric.useRealSpinnerSelection");
        // The filter changes while the delayed second page is still due. After the one-second wait
        // only the two rejected rows remain, so that late page was dropped.
        rows(main, 2);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        idleMainUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // a first page shows progress
        assertEquals(asList("RAKESH MOHAN SHAH", "DIMPLE NITIN VORA"), names(main));

        // A fresh main screen holding all 53 pending rows goes to the shared JobListActivityTest
        // check that paging resumes after a failed page.
        nextPageAfterAFailure(rows(Robolectric.buildActivity(MainActivity.class).setup().get(), 51), 53);
    }

    @Test
    public void rejectsWithACommentOnlyAndMovesItToRejected() {
        MainActivity main = openRequests();
        click(row(main, 1).findViewById(R.id.btnReject));
        clickDialogButton(BUTTON_POSITIVE);
        // The first click confirmed the reject and opened the comment dialog; this one submits it
        // empty, which is refused with a toast.
        clickDialogButton(BUTTON_POSITIVE);
        assertEquals("Please Enter Comment", ShadowToast.getTextOfLatestToast());
        // Nothing was sent: the list keeps its three rows and the stored member is still Pending.
        assertEquals(3, names(main).size());
        assertEquals("Pending", backend.members.get(24).get("status").getAsString());

        click(row(main, 1).findViewById(R.id.btnReject));
        clickDialogButton(BUTTON_POSITIVE);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etText)).setText("NO REFERENCE");
        clickDialogButton(BUTTON_POSITIVE);
        answer("Member rejected successfully");
        assertEquals(asList("AMIT RAJNIKANT KOTHARI", "SANJAY KANTI DESAI"), names(main));

        // Status index 1 is Rejected; the newly rejected request now heads the rejected list.
        showStatus(main, 1, "POOJA SANJAY MEHTA");
        assertEquals(asList("POOJA SANJAY MEHTA", "RAKESH MOHAN SHAH", "DIMPLE NITIN VORA"), names(main));
        // Rows shown under the Rejected filter hide the reject button.
        assertEquals(View.GONE, row(main, 0).findViewById(R.id.btnReject).getVisibility());
        // The comment is stored with the newest status-history entry.
        assertEquals("NO REFERENCE", backend.history.get(backend.history.size() - 1).get("Comment").getAsString());
    }
}
