/*
 * Checks the analytics dashboard and its per-native breakdown against the backend's seed data.
 * Expected totals are either counted from the backend's lists or fixed numbers that hold for the
 * seed. rows lays the RecyclerView out in a fixed 480x2000 box so every row is bound, then reads
 * each row's native name and count; counts and choose wait on the main looper until the list
 * appears or changes.
 */
package com.pelvara.rjmpadmin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelvara.rjmpadmin.AppTest;
import com.pelvara.rjmpadmin.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AnalyticsActivityTest extends AppTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The rows shown, as "NATIVE=count" joined by commas. */
    private static String rows(AnalyticsMemberActivity screen) {
        RecyclerView rv = screen.recyclerView;
        // The 2000 px height has to fit every row: a row outside it has no holder, and the lookup
        // below throws NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            sb.append(i > 0 ? "," : "").append(text(row, R.id.tvNativeName)).append('=').append(text(row, R.id.tvNativeCount));
        }
        return sb.toString();
    }

    private static long count(java.util.List<JsonObject> rows, String field, String value) {
        // Matches case-insensitively, so "accepted" and "Accepted" both count.
        return rows.stream().filter(o -> o.get(field).getAsString().equalsIgnoreCase(value)).count();
    }

    @Test
    public void showsTheTotalsAndTheTilesOpenTheirScreens() {
        AnalyticsActivity screen = Robolectric.buildActivity(AnalyticsActivity.class).setup().get();
        // The job total reads "0" until the reply arrives, so waiting for any other text waits for
        // the counts.
        idleMainUntil(() -> !text(screen.getWindow().getDecorView(), R.id.tvTotalJob).equals("0"));
        View root = screen.getWindow().getDecorView();
        assertEquals(string(R.string.str_analytics), text(root, R.id.tvTitle));
        assertEquals(String.valueOf(count(backend.members, "status", "Accepted")), text(root, R.id.tvTotalMember));
        assertEquals(String.valueOf(count(backend.jobNews, "type", "j")), text(root, R.id.tvTotalJob));
        assertEquals(String.valueOf(count(backend.jobNews, "type", "n")), text(root, R.id.tvTotalNews));
        // A fixed number from the seed data rather than one counted here.
        assertEquals("11", text(root, R.id.tvTotalFamilyMember));
        int male = Integer.parseInt(text(root, R.id.tvTotalMarriageElligibleMale));
        int female = Integer.parseInt(text(root, R.id.tvTotalMarriageElligibleFemale));
        // The overall figure is checked only as the sum of the two gender counts.
        assertEquals(String.valueOf(male + female), text(root, R.id.tvTotalMarriageElligible));

        click(root.findViewById(R.id.llTotalFamilyMember));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AnalyticsMemberActivity.class.getName(), next.getComponent().getClassName());
        // The tile passes a key as "title", which the breakdown screen shows as "Total Family
        // Member".
        assertEquals("TotalFamilyMember", next.getStringExtra("title"));

        click(root.findViewById(R.id.llNews));
        assertEquals(LatestNewsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Opening news also finishes the dashboard.
        assertTrue(screen.isFinishing());
    }

    private static AnalyticsMemberActivity counts(String title) {
        AnalyticsMemberActivity screen = Robolectric.buildActivity(AnalyticsMemberActivity.class,
                new Intent(Intent.ACTION_MAIN).putExtra("title", title)).setup().get();
        // The first city is chosen as soon as the city list arrives.
        idleMainUntil(() -> screen.spinnerFilter.getAdapter() != null && !rows(screen).isEmpty());
        return screen;
    }

    private static String choose(AnalyticsMemberActivity screen, String city) {
        String before = rows(screen);
        for (int i = 0; i < screen.spinnerFilter.getAdapter().getCount(); i++)
            if (screen.spinnerFilter.getAdapter().getItem(i).equals(city)) screen.spinnerFilter.setSelection(i);
        // Waits until the rows differ, so choosing a city whose rows match the current ones would
        // time out.
        idleMainUntil(() -> !rows(screen).equals(before));
        return rows(screen);
    }

    @Test
    public void countsMembersPerNativeOfTheChosenCity() {
        AnalyticsMemberActivity family = counts("TotalFamilyMember");
        assertEquals("Total Family Member", family.tvTitle.getText().toString());
        assertEquals("AHMEDABAD", family.spinnerFilter.getSelectedItem());
        // The AHMEDABAD seed gives 7 + 7 + 1 = 15 family members.
        assertEquals("DEESA=7,PALANPUR=7,PATAN=1", rows(family));
        assertEquals("DEESA=1,PALANPUR=2,PATAN=1,SIDHPUR=4", choose(family, "SURAT"));

        AnalyticsMemberActivity members = counts("TotalMember");
        assertEquals("Total Member", members.tvTitle.getText().toString());
        // SURAT has 1+2+1+2 = 6 members against 1+2+1+4 = 8 family members; only SIDHPUR differs,
        // with 2 against 4.
        assertEquals("DEESA=1,PALANPUR=2,PATAN=1,SIDHPUR=2", choose(members, "SURAT"));
    }
}
