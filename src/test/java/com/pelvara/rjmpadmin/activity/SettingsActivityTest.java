/*
 * Checks that each settings row opens the shared page screen with its own title and text, and that
 * a word made bold is saved as HTML and still bold when the page is reopened.
 */
package com.pelvara.rjmpadmin.activity;

import static com.pelvara.rjmpadmin.activity.JobListActivityTest.awaitDialog;
import static com.pelvara.rjmpadmin.activity.JobListActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.pelvara.rjmpadmin.AppTest;
import com.pelvara.rjmpadmin.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingsActivityTest extends AppTest {

    /**
     * Builds a fresh settings screen for every call and waits until the page text starts as
     * expected, because the body arrives after setup.
     */
    private AboutUsActivity page(int row, String title, String text) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AboutUsActivity page = open(settings, settings.findViewById(row), AboutUsActivity.class);
        assertEquals(title, page.tvTitle.getText().toString());
        idleMainUntil(() -> page.knifeText.getText().toString().startsWith(text));
        return page;
    }

    @Test
    public void eachRowShowsItsPageAndAnEditedPageIsSaved() {
        page(R.id.llAboutUs, "About Us", "About us\n");
        page(R.id.llContactUs, "Contact Us", "Contact us\n");
        AboutUsActivity help = page(R.id.llHelp, "Help", "Help\n");

        help.knifeText.setText("Call the office");
        // Characters 9 to 15 of "Call the office" are the word "office", so only that word turns
        // bold, as the stored HTML check expects.
        help.knifeText.setSelection(9, 15);
        help.knifeText.bold(true);
        click(help.btnSave);
        awaitDialog("Page updated successfully");
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(help.isFinishing());
        assertTrue(backend.pages.get("Help").getAsString().contains("Call the <b>office</b>"));

        AboutUsActivity again = page(R.id.llHelp, "Help", "Call the office");
        again.knifeText.setSelection(9, 15);
        assertTrue(again.knifeText.contains(1));
        // Reopening About Us afterwards shows that saving Help left the other pages as they were.
        page(R.id.llAboutUs, "About Us", "About us\n");
    }
}
