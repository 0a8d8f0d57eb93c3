/*
 * Tests the member search. The filter screen collects gotra and city through NativeListActivity
 * pickers and starts the member list with them; the list can be narrowed through a second filter
 * screen whose result makes it reload. pick feeds the picker's answer straight back without
 * running the picker. shown waits for the list's answer and returns the registration numbers.
 */
package com.pelvara.rjmpadmin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvara.rjmpadmin.AppTest;
import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.models.ManageMemberModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ManageMemberFilterActivityTest extends AppTest {

    /** Taps a picker field; the pick list is asked for that kind and its answer comes back. */
    private static void pick(Activity screen, int field, String kind, String value) {
        click(screen.findViewById(field));
        // The picker is started for a result; the kind asked for travels in the native extra, and
        // the picked value comes back in the same extra.
        IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(NativeListActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(kind, picker.intent.getStringExtra("native"));
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("native", value));
    }

    /** The registration numbers the list shows once its answer is in (the loading footer left out). */
    static List<String> shown(ManageMemberListActivity list) {
        // Waits for either rows or the no-data view, so an empty result also ends the wait.
        idleMainUntil(() -> !list.manageMemberModels.isEmpty() || list.tvNoData.getVisibility() == View.VISIBLE);
        List<String> regNos = new ArrayList<>();
        // Entries without a registration number are left out, which drops the loading footer.
        for (ManageMemberModel m : list.manageMemberModels) if (m.getRegNo() != null) regNos.add(m.getRegNo());
        return regNos;
    }

    @Test
    public void filtersByGotraAndCityThenNarrowsFromTheList() {
        ManageMemberFilterActivity filter = Robolectric.buildActivity(ManageMemberFilterActivity.class).setup().get();
        pick(filter, R.id.tvGotra, "gotra", "Kashyap");
        pick(filter, R.id.tvCity, "city", "Ahmedabad");
        click(filter.findViewById(R.id.btnSearch));
        Intent next = shadowOf(filter).getNextStartedActivity();
        ManageMemberListActivity list = Robolectric.buildActivity(ManageMemberListActivity.class, next).setup().get();
        // Of the seeded members, only RJ0001 and RJ0007 match both Kashyap and Ahmedabad.
        assertEquals(Arrays.asList("RJ0001", "RJ0007"), shown(list));

        click(list.findViewById(R.id.llRight));
        IntentForResult refine = shadowOf(list).getNextStartedActivityForResult();
        ManageMemberFilterSecondActivity second = Robolectric.buildActivity(ManageMemberFilterSecondActivity.class, refine.intent).setup().get();
        // The second screen receives the current filter and shows the gotra in capitals, though
        // Kashyap was picked.
        assertEquals("KASHYAP", ((TextView) second.findViewById(R.id.tvGotra)).getText().toString());
        ((EditText) second.findViewById(R.id.etName)).setText("mahesh");
        click(second.findViewById(R.id.btnSearch));
        assertTrue(second.isFinishing());
        // Only the second screen's result code is handed back, with no data. That is enough for
        // the list to reload and show only RJ0007 for the name mahesh.
        shadowOf(list).receiveResult(refine.intent, shadowOf(second).getResultCode(), null);
        assertEquals(Arrays.asList("RJ0007"), shown(list));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        ManageMemberListActivity list = Robolectric.buildActivity(ManageMemberListActivity.class).setup().get();
        // The first page gives 20 members and the model list holds one more entry for the loading
        // footer.
        assertEquals(20, shown(list).size());
        assertEquals(21, list.manageMemberModels.size()); // with the loading footer

        RecyclerView recyclerView = list.findViewById(R.id.recyclerView);
        // The list needs a size before the scroll helper can reach its end.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
        // After the failure and the retry the adapter holds 23 entries, with RJ0023 at index 22.
        JobListActivityTest.nextPageAfterAFailure(recyclerView, 23);
        assertEquals("RJ0023", list.manageMemberModels.get(22).getRegNo());
    }
}
