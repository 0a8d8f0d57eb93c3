/*
 * Checks the dashboard tiles on the main screen. Each tile opens its own screen. The
 * manage-members tile clears a search kept in the application object, so the filter screen starts
 * empty.
 */
package com.pelvara.rjmpadmin.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelvara.rjmpadmin.AppTest;
import com.pelvara.rjmpadmin.ApplicationLoader;
import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.activity.AddMemberActivity;
import com.pelvara.rjmpadmin.activity.AnalyticsActivity;
import com.pelvara.rjmpadmin.activity.JobListActivity;
import com.pelvara.rjmpadmin.activity.LatestNewsActivity;
import com.pelvara.rjmpadmin.activity.MainActivity;
import com.pelvara.rjmpadmin.activity.ManageMemberFilterActivity;
import com.pelvara.rjmpadmin.activity.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DashboardFragmentTest extends AppTest {

    @Test
    public void eachTileOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tiles and screens are parallel arrays: entry i of one pairs with entry i of the other,
        // so both must change together.
        int[] tiles = {R.id.llAddMember, R.id.llManageMember, R.id.llLatestNews, R.id.llFindJobs, R.id.llSettings, R.id.llAnalytics};
        Class<?>[] screens = {AddMemberActivity.class, ManageMemberFilterActivity.class, LatestNewsActivity.class,
                JobListActivity.class, SettingsActivity.class, AnalyticsActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(main.findViewById(tiles[i]));
            // getNextStartedActivity removes the intent it returns, so each pass checks only what
            // the latest click started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void manageMembersTileClearsAnEarlierSearch() {
        ApplicationLoader app = ApplicationLoader.getInstance();
        // An earlier search is set straight on the application object: gender, name, gotra,
        // marital status and eligibility.
        app.setGender("male");
        app.setName("MAHESH");
        app.setGotra("KASHYAP");
        app.setMaritalStatus("married");
        app.setEligibleForMarriage(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.llManageMember));
        Intent next = shadowOf(main).getNextStartedActivity();

        // The filter screen is built with the tile's own intent so that anything it carries
        // reaches the screen.
        ManageMemberFilterActivity filter = Robolectric.buildActivity(ManageMemberFilterActivity.class, next).setup().get();
        assertFalse(((RadioButton) filter.findViewById(R.id.rbMale)).isChecked());
        assertFalse(((RadioButton) filter.findViewById(R.id.rbMarried)).isChecked());
        assertFalse(((RadioButton) filter.findViewById(R.id.rbElligibleForMarriage)).isChecked());
        assertEquals("", ((EditText) filter.findViewById(R.id.etName)).getText().toString());
        assertEquals("", ((TextView) filter.findViewById(R.id.tvGotra)).getText().toString());
        // The application's stored gender is empty as well, so the tile reset the stored values
        // and not only the form.
        assertEquals("", app.getGender());
    }
}
