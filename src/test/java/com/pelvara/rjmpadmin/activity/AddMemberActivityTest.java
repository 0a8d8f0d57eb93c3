/*
 * Drives the add-member screen end to end. It fills the form, answers each picker screen the
 * activity starts with a result Intent, checks the validation messages, then asserts the record
 * the backend stored. The static helpers are reused by other screen tests; each consumes the next
 * started activity from the shadow, so they have to be called in the order the screen starts those
 * activities.
 */
package com.pelvara.rjmpadmin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.gson.JsonObject;
import com.pelvara.rjmpadmin.ApplicationLoader;
import com.pelvara.rjmpadmin.AppTest;
import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.cropimage.CropImage;
import com.pelvara.rjmpadmin.cropimage.CropImageActivity;
import com.pelvara.rjmpadmin.helper.LoginHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class AddMemberActivityTest extends AppTest {

    @After
    public void tearDownGlide() {
        // Glide holds a process-wide instance; it is torn down so that each test starts with a
        // fresh one.
        Glide.tearDown();
    }

    /** Answers the screen the activity started last with the given result. */
    public static Intent answer(Activity activity, Intent result) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Always reports RESULT_OK, so the screen's success branch runs; the started Intent is
        // returned so the caller can check what was asked for.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, result);
        return started;
    }

    /** Answers the Places stand-in's screen, opened last, with a place typed into it. */
    public static void answerPlace(Activity activity, String name, String lat, String lng) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The place picker is built as a live activity from the started Intent, so its own code
        // produces the result that is handed back.
        AutocompleteActivity places = Robolectric.buildActivity(AutocompleteActivity.class, started).setup().get();
        places.etName.setText(name);
        places.etLatitude.setText(lat);
        places.etLongitude.setText(lng);
        click(places.btnDone);
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, shadowOf(places).getResultIntent());
    }

    /** Picks a 40x30 PNG in the chooser, then crops it on the crop screen. */
    public static void pickAndCropPhoto(Activity activity) throws Exception {
        File png = File.createTempFile("pick", ".png");
        png.deleteOnExit();
        // An all-black image is enough: only a non-empty cropped file is checked.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        // The first request is the system chooser; once it is answered with the file's Uri, the
        // next started activity is the crop request.
        assertEquals(Intent.ACTION_CHOOSER, answer(activity, new Intent().setData(Uri.fromFile(png))).getAction());
        Intent cropRequest = shadowOf(activity).getNextStartedActivity();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropRequest).setup().get();
        click(crop.findViewById(R.id.btnCrop));
        Intent cropped = shadowOf(crop).getResultIntent();
        assertTrue(new File(CropImage.getActivityResult(cropped).getUri().getPath()).length() > 0);
        shadowOf(activity).receiveResult(cropRequest, Activity.RESULT_OK, cropped);
    }

    public static void pickDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month is zero-based, as in DatePicker, so (1985, 2, 5) is 5 March 1985.
        picker.updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void addsTheMemberThenOpensItsFamilyList() throws Exception {
        // The screen needs a logged-in user, and the storage permissions are granted up front so
        // no permission request interrupts the photo pick.
        LoginHelper.getInstance().setUserData("{\"UserName\":\"admin\"}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddMemberActivity add = Robolectric.buildActivity(AddMemberActivity.class).setup().get();

        click(add.ivImage);
        pickAndCropPhoto(add);
        click(add.findViewById(R.id.btnAddMember));
        // With only a photo set, the surname message is the one shown.
        assertEquals(string(R.string.str_please_enter_surname), dialogMessage());

        add.etSurname.setText("joshi");
        add.etName.setText("Karan");
        add.etFatherName.setText("Vijay");
        click(add.tvBirthDate);
        pickDate(1985, 2, 5);
        click(add.tvGotra);
        // Each picker is started with a "native" extra naming its list, and it answers with the
        // chosen value under that same key.
        assertEquals("gotra", answer(add, new Intent().putExtra("native", "Kashyap")).getStringExtra("native"));
        click(add.tvNative);
        assertEquals("native", answer(add, new Intent().putExtra("native", "deesa")).getStringExtra("native"));
        click(add.tvSociety);
        assertEquals("society", answer(add, new Intent().putExtra("native", "patel samaj")).getStringExtra("native"));
        click(add.tvCity);
        // Empty latitude and longitude are passed through exactly as typed.
        answerPlace(add, "Bhuj", "", "");
        add.etAddressOne.setText("5, station road");
        add.etMobileNumberOne.setText("98250");
        click(add.findViewById(R.id.btnAddMember));
        // Five digits are rejected as a first mobile number; the ten-digit one below passes.
        assertEquals(string(R.string.str_please_enter_valid_first_mobile_number), dialogMessage());

        add.etMobileNumberOne.setText("9825012345");
        click(add.findViewById(R.id.btnAddMember));
        // The screen finishes once the backend's reply arrives, so waiting on isFinishing waits
        // for the save.
        idleMainUntil(add::isFinishing);

        // The new member is the last element of the backend's list.
        JsonObject m = backend.members.get(backend.members.size() - 1);
        // Every text field is stored upper-case, whatever case was typed.
        assertEquals("JOSHI KARAN VIJAY", m.get("lastname").getAsString() + " " + m.get("firstname").getAsString()
                + " " + m.get("middlename").getAsString());
        assertEquals("1985/03/05", m.get("dob").getAsString());
        assertEquals("KASHYAP DEESA PATEL SAMAJ BHUJ", m.get("gothra").getAsString() + " " + m.get("native").getAsString()
                + " " + m.get("socity").getAsString() + " " + m.get("city").getAsString());
        assertEquals("5, STATION ROAD", m.get("address1").getAsString());
        assertEquals("9825012345", m.get("mobiler").getAsString());
        assertEquals("Accepted", m.get("status").getAsString());
        // The photo was uploaded: its stored URL lies under the backend's /photos/ path, the
        // sibling of /api/.
        assertTrue(m.get("photo").getAsString().startsWith(backend.url().replace("/api/", "/photos/")));
        // The id from the reply is kept in ApplicationLoader.
        assertEquals(m.get("memberid").getAsInt(), ApplicationLoader.getInstance().getMemberId());
        assertEquals(FamilyMemberListActivity.class.getName(),
                shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }
}
