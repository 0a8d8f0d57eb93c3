/*
 * Tests the member request detail screen opened from the request list in MainActivity, using list
 * helpers from RequestListFragmentTest. The detail shows profile, professional and reference pages
 * in tabs, each filled by its own server answer, so page() selects a tab and waits for a known
 * field. The tests then go through a call that needs a runtime permission, a reject with a comment
 * whose result makes the list reload, and the history screen.
 */
package com.pelvara.rjmpadmin.activity;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.pelvara.rjmpadmin.fragments.RequestListFragmentTest.names;
import static com.pelvara.rjmpadmin.fragments.RequestListFragmentTest.openRequests;
import static com.pelvara.rjmpadmin.fragments.RequestListFragmentTest.row;
import static com.pelvara.rjmpadmin.fragments.RequestListFragmentTest.showStatus;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.pelvara.rjmpadmin.AppTest;
import com.pelvara.rjmpadmin.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class RequestDetailActivityTest extends AppTest {

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The page's view once its server answer has filled the view with the id. */
    private static View page(RequestDetailActivity detail, int index, int filledId) {
        ((TabLayout) detail.findViewById(R.id.tabLayout)).getTabAt(index).select();
        // The page's view comes from the activity's page list; waiting for one field to be
        // non-empty tells that page's answer has arrived.
        View view = detail.viewPagerModels.get(index).getFragment().getView();
        idleMainUntil(() -> text(view, filledId).length() > 0);
        return view;
    }

    private static RequestDetailActivity openRow(MainActivity main, int position) {
        click(row(main, position).findViewById(R.id.llData));
        // Builds the detail screen from the intent the tapped row started.
        return Robolectric.buildActivity(RequestDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsTheRequestInTabsCallsAReferenceAndRejectsIt() {
        MainActivity main = openRequests();
        click(row(main, 0).findViewById(R.id.llData));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The list starts the detail for a result with code 1000; the same intent is used below to
        // return the result.
        assertEquals(1000, started.requestCode);
        ActivityController<RequestDetailActivity> controller = Robolectric.buildActivity(RequestDetailActivity.class, started.intent).setup();
        RequestDetailActivity detail = controller.get();

        View info = page(detail, 0, R.id.tvProfileName);
        assertEquals("AMIT KOTHARI (PALANPUR)", text(info, R.id.tvProfileName));
        assertEquals("amit.kothari@example.com", text(info, R.id.tvEmailAddress));
        View professional = page(detail, 1, R.id.tvName);
        assertEquals("KOTHARI AGENCIES", text(professional, R.id.tvName));
        assertEquals("TRADER SERVICES", text(professional, R.id.tvOccupationDetails));
        View reference = page(detail, 2, R.id.tvRefNameInAhm);
        assertEquals("KANTILAL SHAH", text(reference, R.id.tvRefNameInAhm));
        assertEquals("BHARAT VORA", text(reference, R.id.tvRefNameInYourCity));
        // A recreated screen shows the loaded references again and hands results to its pages.
        detail = controller.recreate().get();
        // page() is run on the recreated activity, since the earlier views belong to the old one.
        reference = page(detail, 2, R.id.tvRefNameInAhm);

        // Without the permission the call waits for it; the grant then dials.
        click(reference.findViewById(R.id.btnAhmedabadCall));
        // No call is started yet; instead the permission is asked for under code 37, and the same
        // code is passed back with the grant.
        assertNotEquals(Intent.ACTION_CALL, shadowOf(detail).getNextStartedActivity().getAction());
        assertEquals(37, shadowOf(detail).getLastRequestedPermission().requestCode);
        // Granting on the shadow application and then calling onRequestPermissionsResult directly
        // plays the system's reply. The call then dials the Ahmedabad reference's number.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.onRequestPermissionsResult(37, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9825011111", call.getDataString());

        // Reject first asks for confirmation and then opens a text dialog for the comment; both
        // positive taps are needed before the request is sent.
        click(detail.findViewById(R.id.btnReject));
        clickDialogButton(BUTTON_POSITIVE);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etText)).setText("REFERENCE UNKNOWN");
        clickDialogButton(BUTTON_POSITIVE);
        idleMainUntil(() -> dialogMessage().equals("Member rejected successfully"));
        clickDialogButton(BUTTON_POSITIVE);
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        // The result is handed to MainActivity directly; the list reloads and the rejected request
        // drops out, leaving two names.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null);
        idleMainUntil(() -> names(main).size() == 2);
        assertEquals(asList("POOJA SANJAY MEHTA", "SANJAY KANTI DESAI"), names(main));
    }

    @Test
    public void historyListsEachStatusChangeWithItsComment() {
        MainActivity main = openRequests();
        // Moves the request list to status 2 with JAYESH BABULAL MODI in it; the history below
        // belongs to that request.
        showStatus(main, 2, "JAYESH BABULAL MODI");
        RequestDetailActivity detail = openRow(main, 0);

        click(detail.findViewById(R.id.btnViewHistory));
        RequestHistoryActivity history = Robolectric.buildActivity(RequestHistoryActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        idleMainUntil(() -> history.recyclerView.getAdapter().getItemCount() > 0);
        // Measuring with zero specs and laying out 2000 high gives room for both entries, so the
        // child count equals the entry count.
        history.recyclerView.measure(0, 0);
        history.recyclerView.layout(0, 0, 480, 2000);
        assertEquals(2, history.recyclerView.getChildCount());
        // The entries show in order: the rejection with its comment, then the reapply with its
        // own.
        assertEquals("Rejected", text(history.recyclerView.getChildAt(0), R.id.tvStatus));
        assertEquals("PHOTO MISSING", text(history.recyclerView.getChildAt(0), R.id.tvComment));
        assertEquals("Reapplied", text(history.recyclerView.getChildAt(1), R.id.tvStatus));
        assertEquals("PHOTO ADDED", text(history.recyclerView.getChildAt(1), R.id.tvComment));

        // A request already rejected can only be accepted.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnReject).getVisibility());
        // Status 1 lists RAKESH MOHAN SHAH, whose detail hides the Reject button.
        showStatus(main, 1, "RAKESH MOHAN SHAH");
        assertEquals(View.GONE, openRow(main, 0).findViewById(R.id.btnReject).getVisibility());
    }
}
