/*
 * Exercises the member profile screen against the backend. It covers the info, professional and
 * family tabs, the edit mode toggled from the toolbar, validation and saving with a new photo,
 * recreation, and deletion back into the member list. The static helpers open a profile for a
 * member id, reach a tab's view, read text and wait for an answer's message. Other test classes
 * reuse these helpers, so their waits must stay general.
 */
package com.pelvara.rjmpadmin.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.pelvara.rjmpadmin.ApplicationLoader;
import com.pelvara.rjmpadmin.AppTest;
import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.helper.LoginHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

public class ViewProfileActivityTest extends AppTest {

    @After
    public void tearDownGlide() {
        // Glide keeps a process-wide instance; tearing it down after each test stops image loads
        // from one test finishing in the next.
        Glide.tearDown();
    }

    /** Opens the member's profile; returns it once the registered info is in. */
    public static ViewProfileActivity open(int memberId) {
        // The profile reads which member to show from the application-wide member id, so it must
        // be set before the activity is built.
        ApplicationLoader.getInstance().setMemberId(memberId);
        ViewProfileActivity profile = Robolectric.buildActivity(ViewProfileActivity.class).setup().get();
        // The fragment view exists right after setup, but its data card turns visible only once
        // the registered details have arrived.
        View info = page(profile, 0);
        idleMainUntil(() -> info.findViewById(R.id.cvData).getVisibility() == View.VISIBLE);
        return profile;
    }

    public static View page(ViewProfileActivity profile, int tab) {
        // Tabs are in pager order (0 info, 1 professional, 2 family); getView is null until that
        // fragment has created its view.
        return profile.viewPagerModels.get(tab).getFragment().getView();
    }

    public static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Waits for the answer's message dialog (the progress dialog shows before it). */
    public static String awaitMessage() {
        // A progress dialog shows first, so only an AlertDialog that is showing marks the answer's
        // message.
        idleMainUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return dialogMessage();
    }

    @Test
    public void showsTheMemberAndChecksTheEmail() {
        LoginHelper.getInstance().setUserData("{\"UserName\":\"admin\"}");
        ViewProfileActivity profile = open(5);
        View info = page(profile, 0);
        assertEquals("PRAKASH SHAH (RADHANPUR)", text(info, R.id.tvProfileName));
        assertEquals("9827000005", text(info, R.id.etMobileNumberTwo));
        assertEquals(View.VISIBLE, info.findViewById(R.id.btnCallPhoneOne).getVisibility());
        assertEquals(View.INVISIBLE, info.findViewById(R.id.btnCallPhoneTwo).getVisibility());

        // llRight switches the profile into edit mode, which is what makes the save button
        // visible.
        click(profile.findViewById(R.id.llRight));
        assertEquals(View.VISIBLE, info.findViewById(R.id.btnSave).getVisibility());
        ((EditText) info.findViewById(R.id.etEmailAddress)).setText("prakash.example.com");
        // An address without @ is refused on the device, with the message from string resources.
        // The stored email stays as seeded.
        click(info.findViewById(R.id.btnSave));
        assertEquals(string(R.string.str_please_enter_valid_email_address), dialogMessage());
        // The stub numbers seed members from 1 in list order, so index 4 is member 5.
        assertEquals("prakash.shah@example.com", backend.members.get(4).get("emailr").getAsString());
    }

    @Test
    public void anEditWithANewPhotoIsSavedAndShowsAgain() throws Exception {
        LoginHelper.getInstance().setUserData("{\"UserName\":\"admin\"}");
        // Storage permissions are granted up front so that picking the photo does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ViewProfileActivity profile = open(5);
        View info = page(profile, 0);
        click(profile.findViewById(R.id.llRight));
        click(info.findViewById(R.id.llEdit));
        // The shared helper from AddMemberActivityTest picks and crops the photo that llEdit asked
        // for.
        AddMemberActivityTest.pickAndCropPhoto(profile);
        ((EditText) info.findViewById(R.id.etArea)).setText("kandivali");
        click(info.findViewById(R.id.btnSave));
        assertEquals("Profile updated successfully", awaitMessage());
        // A successful save leaves edit mode, so the save button is gone.
        assertEquals(View.GONE, info.findViewById(R.id.btnSave).getVisibility());

        String photo = backend.members.get(4).get("photo").getAsString();
        // The stub keeps an uploaded file and answers with a URL under /photos/ on its own host,
        // so the stored photo must be one of those.
        assertTrue(photo.startsWith(backend.url().replace("/api/", "/photos/")));
        View again = page(open(5), 0);
        assertEquals("KANDIVALI", text(again, R.id.etArea));
        // An untouched field keeps its seeded value, showing that the update did not blank the
        // others.
        assertEquals("9825000005", text(again, R.id.etMobileNumberOne));
        // The stored photo comes back from the stub, cropped round to the view's size; the logo
        // shown while loading or on error keeps its own 48 px.
        ImageView image = again.findViewById(R.id.ivImage);
        idleMainUntil(() -> image.getDrawable().getIntrinsicWidth() == image.getLayoutParams().width);
    }

    @Test
    public void aRecreatedProfileShowsItsTabAndKeepsAnEditWhileDragged() {
        ApplicationLoader.getInstance().setMemberId(1);
        ActivityController<ViewProfileActivity> controller = Robolectric.buildActivity(ViewProfileActivity.class).setup();
        ((ViewPager) controller.get().findViewById(R.id.viewPager)).setCurrentItem(1, false);
        idleMainUntil(() -> text(page(controller.get(), 1), R.id.etOccupation).length() > 0);
        // recreate() destroys and rebuilds the activity, so the tab's view has to be fetched again
        // from the new instance.
        ViewProfileActivity profile = controller.recreate().get();
        View professional = page(profile, 1);
        idleMainUntil(() -> text(professional, R.id.etOccupation).length() > 0);

        click(profile.findViewById(R.id.llRight));
        assertEquals(View.VISIBLE, professional.findViewById(R.id.btnSave).getVisibility());
        ViewPager pager = profile.findViewById(R.id.viewPager);
        // A 20 px fake drag that settles back does not change the page, and edit mode must survive
        // those scroll events.
        pager.beginFakeDrag();
        pager.fakeDragBy(-20);
        pager.endFakeDrag();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, professional.findViewById(R.id.btnSave).getVisibility());
    }

    @Test
    public void theFamilyTabListsDeletesAndAdds() {
        LoginHelper.getInstance().setUserData("{\"UserName\":\"admin\"}");
        ViewProfileActivity profile = open(1);
        ViewPager pager = profile.findViewById(R.id.viewPager);
        pager.setCurrentItem(2, false); // shown twice in a row: two loads overlap
        pager.setCurrentItem(1, false);
        pager.setCurrentItem(2, false);
        RecyclerView rows = page(profile, 2).findViewById(R.id.recyclerView);
        // The rows are read only once every shown dialog has closed, that is, once both
        // overlapping loads are done; three rows show they were not added twice.
        idleMainUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertEquals(3, rows.getAdapter().getItemCount());
        // RecyclerView creates view holders only during layout, so the list is measured and laid
        // out at 480 by 800 before positions are read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        assertEquals("RAHUL RAMESH SHAH", text(rows.findViewHolderForAdapterPosition(1).itemView, R.id.tvName));

        click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvDelete));
        // This click confirms the delete; the one after the message closes the success dialog.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Family member deleted successfully", awaitMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The list reloads from 3 to 2 rows, and the backend also holds two family rows for member
        // 1.
        idleMainUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(2, backend.family.stream().filter(f -> f.get("memberid").getAsInt() == 1).count());

        click(page(profile, 2).findViewById(R.id.btnAdd));
        assertEquals(AddFamilyMemberActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteRemovesTheMemberFromTheSearch() {
        // The stored registration number acts as the search filter, so the list shows just that
        // member.
        ApplicationLoader.getInstance().setRegisteredNo("RJ0005");
        ManageMemberListActivity list = Robolectric.buildActivity(ManageMemberListActivity.class).setup().get();
        assertEquals(Collections.singletonList("RJ0005"), ManageMemberFilterActivityTest.shown(list));
        RecyclerView recyclerView = list.findViewById(R.id.recyclerView);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
        click(recyclerView.findViewHolderForAdapterPosition(0).itemView);
        // The list starts the profile for a result, so it can search again when the profile
        // closes.
        IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(ViewProfileActivity.class.getName(), opened.intent.getComponent().getClassName());

        // Clicking the row stored the member's id in the application object, and open() builds the
        // profile from that id.
        ViewProfileActivity profile = open(ApplicationLoader.getInstance().getMemberId());
        click(profile.findViewById(R.id.llDelete));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Member deleted successfully", awaitMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(profile.isFinishing());

        // Handing the profile's result code back to the list makes it search again. The deleted
        // member is gone, leaving the no-data message.
        shadowOf(list).receiveResult(opened.intent, shadowOf(profile).getResultCode(), null);
        assertEquals(Collections.emptyList(), ManageMemberFilterActivityTest.shown(list));
        assertEquals(View.VISIBLE, list.tvNoData.getVisibility());
    }
}
