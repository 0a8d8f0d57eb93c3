/*
 * Takes one family member through add, list, view, edit, call and delete, checking each step
 * against what the backend stores. The list activity is kept in a controller so it can be paused
 * and resumed to reload. A row is opened by laying out the RecyclerView, clicking a view inside
 * that row, then building the screen the click started. Dialog helpers pick list items and confirm
 * the server's answers, and member id 5, set first, has to appear in the stored record.
 */
package com.pelvara.rjmpadmin.activity;

import static com.pelvara.rjmpadmin.activity.AddMemberActivityTest.answer;
import static com.pelvara.rjmpadmin.activity.AddMemberActivityTest.answerPlace;
import static com.pelvara.rjmpadmin.activity.AddMemberActivityTest.pickDate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.pelvara.rjmpadmin.ApplicationLoader;
import com.pelvara.rjmpadmin.AppTest;
import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.helper.LoginHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class FamilyMemberListActivityTest extends AppTest {

    /**
     * Kept between helpers so reload can pause and resume the same activity instance.
     */
    private ActivityController<FamilyMemberListActivity> controller;
    private FamilyMemberListActivity list;

    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    private void reload(int rows) {
        // Resuming makes the screen fetch its list again; the wait ends when the adapter holds the
        // expected number of rows.
        controller.pause().resume();
        idleMainUntil(() -> list.familyInfoAdapter.getItemCount() == rows);
    }

    /** Clicks a view of a row, then opens the screen that click started. */
    private AddFamilyMemberActivity openRow(int position, int viewId) {
        RecyclerView rv = list.recyclerView;
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        click(rv.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId));
        Intent started = shadowOf(list).getNextStartedActivity();
        // The delete click also goes through this helper; it shows a confirmation dialog, and the
        // return value is ignored.
        return started == null ? null : Robolectric.buildActivity(AddFamilyMemberActivity.class, started).setup().get();
    }

    private static void pickItem(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A null view is enough here, since the item listener is given the position.
        dialog.getListView().performItemClick(null, which, which);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Sends the form and presses OK on the server's answer; returns that answer. */
    private static String send(AddFamilyMemberActivity add) {
        click(add.btnAdd);
        // The reply arrives later, so this waits for a showing AlertDialog and reads its message
        // before OK dismisses it.
        idleMainUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        String message = dialogMessage();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        return message;
    }

    @Test
    public void addsViewsEditsAndDeletesAFamilyMember() {
        LoginHelper.getInstance().setUserData("{\"UserName\":\"admin\"}");
        ApplicationLoader.getInstance().setMemberId(5);
        controller = Robolectric.buildActivity(FamilyMemberListActivity.class).setup();
        list = controller.get();
        // Member 5 has one seeded family member before anything is added.
        idleMainUntil(() -> list.familyInfoAdapter.getItemCount() == 1);

        click(list.btnAdd);
        AddFamilyMemberActivity add = Robolectric.buildActivity(AddFamilyMemberActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        add.etFamilyMember.setText("vikram prakash shah");
        click(add.tvRelation);
        // Item 5 of the relation list is "Son".
        pickItem(5);
        assertEquals("Son", add.tvRelation.getText().toString());
        click(add.llBirthDate);
        // A 2015 birth date with eligible checked makes the send below fail with the marriage
        // message; the date is then moved to 2000.
        pickDate(2015, 0, 10);
        click(add.tvBloodGroup);
        pickItem(2);
        click(add.tvEducation);
        assertEquals("education", answer(add, new Intent().putExtra("native", "b.e.")).getStringExtra("native"));
        add.cbEligible.setChecked(true);
        // Checking eligible reveals llEligiblePart, which holds the birth time, place and nanihal
        // gotra.
        assertEquals(View.VISIBLE, add.llEligiblePart.getVisibility());
        click(add.btnAdd);
        assertEquals(string(R.string.str_you_must_have_marriage), dialogMessage());

        click(add.llBirthDate);
        pickDate(2000, 0, 10);
        click(add.llBirthTime);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(10, 30);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        click(add.tvBirthPlace);
        // 69.67 / 15 rounds to 5, which matches GMT+05:00 in the stored record below.
        answerPlace(add, "Bhuj", "23.25", "69.67");
        click(add.tvNanihalGotra);
        // The nanihal gotra choices arrive from the backend, so the test waits until the dialog
        // exists.
        idleMainUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        pickItem(0);
        assertEquals("Family member added successfully", send(add));
        assertTrue(add.isFinishing());

        JsonObject f = backend.family.get(backend.family.size() - 1);
        // Typed fields are stored upper-case, the date as yyyy/MM/dd with January as 01, and
        // memberid is the 5 set at the start.
        assertEquals("VIKRAM PRAKASH SHAH|Son|2000/01/10|B+|B.E.|true|10:30|BHUJ|23.25|69.67|GMT+05:00|ATRI|5",
                String.join("|", f.get("name").getAsString(), f.get("relation").getAsString(), f.get("dob").getAsString(),
                        f.get("bloodgroup").getAsString(), f.get("occupation").getAsString(),
                        f.get("IsMarriageEligible").getAsString(), f.get("birthtime").getAsString(),
                        f.get("birthplace").getAsString(), f.get("BirthPlaceLatitude").getAsString(),
                        f.get("BirthPlaceLongitude").getAsString(), f.get("BirthPlaceTimeZone").getAsString(),
                        f.get("NanihalGotra").getAsString(), f.get("memberid").getAsString()));
        // The new row comes second, after the seeded one.
        reload(2);
        assertEquals("VIKRAM PRAKASH SHAH", list.familyInfoModels.get(1).getName());

        AddFamilyMemberActivity view = openRow(1, R.id.tvView);
        assertEquals(string(R.string.str_view_family_member), view.tvTitle.getText().toString());
        assertEquals(View.GONE, view.btnAdd.getVisibility());
        // The view screen shows the date as dd/MM/yyyy, unlike the stored yyyy/MM/dd.
        assertEquals("10/01/2000 BHUJ ATRI", view.tvBirthDate.getText() + " " + view.tvBirthPlace.getText()
                + " " + view.tvNanihalGotra.getText());
        assertTrue(view.cbEligible.isChecked());
        // In view mode every input is disabled.
        for (View v : new View[]{view.etFamilyMember, view.tvRelation, view.etMobileNumber, view.tvBloodGroup,
                view.llBirthDate, view.tvEducation, view.cbEligible, view.llBirthTime, view.tvBirthPlace}) {
            assertFalse(v.isEnabled());
        }

        AddFamilyMemberActivity edit = openRow(1, R.id.tvEdit);
        assertEquals(string(R.string.str_update), edit.btnAdd.getText().toString());
        edit.etMobileNumber.setText("9825055555");
        assertEquals("Family member updated successfully", send(edit));
        // f is the object the backend holds, so the update shows here without a fresh lookup.
        assertEquals("9825055555", f.get("mobile").getAsString());
        // Fields the edit did not touch keep their values.
        assertEquals("BHUJ", f.get("birthplace").getAsString());

        // Calling: a refusal of CALL_PHONE does not ask again; a grant dials.
        click(edit.btnCall);
        ShadowActivity.PermissionsRequest asked = shadowOf(edit).getLastRequestedPermission();
        // 24 is the request code the screen uses for CALL_PHONE.
        assertEquals(24, asked.requestCode);
        edit.onRequestPermissionsResult(24, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        // The same request object means no new request was made after the refusal.
        assertSame(asked, shadowOf(edit).getLastRequestedPermission());
        shadowOf(edit).grantPermissions(Manifest.permission.CALL_PHONE);
        edit.onRequestPermissionsResult(24, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Once the permission is granted, the dial Intent carries the edited number.
        assertEquals("tel:9825055555", shadowOf(edit).getNextStartedActivity().getDataString());

        openRow(1, R.id.tvDelete);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        idleMainUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && dialogMessage().equals("Family member deleted successfully"));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // After OK the list reloads down to the one seeded row.
        idleMainUntil(() -> list.familyInfoAdapter.getItemCount() == 1);
        // contains compares with JsonObject equality, so any record equal to f left in the list
        // would fail this check.
        assertFalse(backend.family.contains(f));
    }
}
