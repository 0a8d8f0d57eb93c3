/*
 * Tests the professional tab of a member's profile. An edit made in edit mode is saved and shows
 * again, upper-cased, when the profile is reopened. A call button asks for the phone permission
 * and dials only once it is granted. openTab reuses the ViewProfileActivityTest helpers, waiting
 * first for the info tab and then for the professional tab's data.
 */
package com.pelvara.rjmpadmin.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.pelvara.rjmpadmin.AppTest;
import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.activity.ViewProfileActivity;
import com.pelvara.rjmpadmin.activity.ViewProfileActivityTest;
import com.pelvara.rjmpadmin.helper.LoginHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

public class ProfessionalDetailsFragmentTest extends AppTest {

    @After
    public void tearDownGlide() {
        // Glide's process-wide instance is dropped so that photo loads of one test cannot finish
        // during the next.
        Glide.tearDown();
    }

    /** Member 1's profile on its professional tab, once the details are in. */
    private static ViewProfileActivity openTab() {
        ViewProfileActivity profile = ViewProfileActivityTest.open(1);
        ((ViewPager) profile.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        View page = ViewProfileActivityTest.page(profile, 1);
        idleMainUntil(() -> ViewProfileActivityTest.text(page, R.id.etOccupation).length() > 0);
        return profile;
    }

    @Test
    public void anEditIsSavedAndShowsAgain() {
        LoginHelper.getInstance().setUserData("{\"UserName\":\"admin\"}");
        ViewProfileActivity profile = openTab();
        View page = ViewProfileActivityTest.page(profile, 1);
        assertEquals("SHAH TRADERS", ViewProfileActivityTest.text(page, R.id.etName));
        click(profile.findViewById(R.id.llRight));
        ((EditText) page.findViewById(R.id.etOccupation)).setText("Consultant");
        ((EditText) page.findViewById(R.id.etMobileNumberTwo)).setText("9826100001");
        click(page.findViewById(R.id.btnSave));
        // Idling 200 ms of main-thread time lets delayed steps after the save run before the
        // message is awaited.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("Professional details updated successfully", ViewProfileActivityTest.awaitMessage());
        // The save button hides on success, ending edit mode on this tab.
        assertEquals(View.GONE, page.findViewById(R.id.btnSave).getVisibility());

        View again = ViewProfileActivityTest.page(openTab(), 1);
        // The typed occupation returns upper-cased, while the untouched firm name keeps its value.
        assertEquals("CONSULTANT", ViewProfileActivityTest.text(again, R.id.etOccupation));
        assertEquals("9826100001", ViewProfileActivityTest.text(again, R.id.etMobileNumberTwo));
        assertEquals("SHAH TRADERS", ViewProfileActivityTest.text(again, R.id.etName));
        // With a second mobile number now stored, the second call button shows.
        assertEquals(View.VISIBLE, again.findViewById(R.id.btnCallTwo).getVisibility());
    }

    @Test
    public void aCallButtonDialsOnceThePermissionIsGranted() {
        ViewProfileActivity profile = openTab();
        View page = ViewProfileActivityTest.page(profile, 1);
        click(page.findViewById(R.id.btnCallOne));
        ShadowActivity.PermissionsRequest asked = shadowOf(profile).getLastRequestedPermission();
        // The replayed permission results below use this same request code, 32.
        assertEquals(32, asked.requestCode);
        // Robolectric records a permission request as a started activity with the
        // request-permissions action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(profile).getNextStartedActivity().getAction());
        // a refusal does not ask again
        profile.onRequestPermissionsResult(32, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED});
        // assertSame proves that no new request was made after the refusal.
        assertSame(asked, shadowOf(profile).getLastRequestedPermission());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        profile.onRequestPermissionsResult(32, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dial uses the number behind the first call button, as a tel: URI with ACTION_CALL.
        assertEquals("tel:9826000001", call.getDataString());
    }
}
