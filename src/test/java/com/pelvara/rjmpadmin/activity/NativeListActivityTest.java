/*
 * Tests the pick list that other screens open for a gotra or city. It lists the backend's values
 * after an add-new row, filters them through a search view, and finishes with the chosen or newly
 * typed value, in capitals, in the native extra. open builds the screen for one kind and waits for
 * rows. clickRow lays the list out and taps a row. addNew goes through the add-new row's text
 * dialog.
 */
package com.pelvara.rjmpadmin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvara.rjmpadmin.AppTest;
import com.pelvara.rjmpadmin.R;
import com.pelvara.rjmpadmin.adapters.NativeListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class NativeListActivityTest extends AppTest {

    /**
     * The screen opened last, used by clickRow, addNew and the tests.
     */
    private NativeListActivity list;

    private NativeListAdapter open(String kind) {
        list = Robolectric.buildActivity(NativeListActivity.class,
                new Intent(Intent.ACTION_MAIN).putExtra("native", kind)).setup().get();
        NativeListAdapter adapter = (NativeListAdapter) list.recyclerView.getAdapter();
        idleMainUntil(() -> adapter.getItemCount() > 0);
        return adapter;
    }

    private void clickRow(int position) {
        RecyclerView rv = list.recyclerView;
        // A 2000 pixel high layout lets more rows get view holders than the 800 used on the other
        // lists.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        click(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    private void addNew(String text) {
        // Row 0 is the add-new entry; tapping it opens a dialog with a text field.
        clickRow(0);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etText)).setText(text);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void listsSearchesAndReturnsTheTappedGotra() {
        NativeListAdapter adapter = open("gotra");
        assertEquals(string(R.string.str_gotra_list), list.tvTitle.getText().toString());
        // Row 0 is the add-new entry, so real values start at position 1.
        assertTrue(adapter.getItem(0).isAddition());
        assertEquals(string(R.string.str_add_new), adapter.getItem(0).getTitle());
        assertEquals("ATRI", adapter.getItem(1).getTitle());
        for (int i = 0; i < backend.lists.getAsJsonArray("gotra").size(); i++) {
            String gotra = backend.lists.getAsJsonArray("gotra").get(i).getAsString();
            boolean found = false;
            // Starts at 1 to skip the add-new row. Every gotra in the backend must appear
            // somewhere, in any order.
            for (int j = 1; j < adapter.getItemCount(); j++) found |= adapter.getItem(j).getTitle().equals(gotra);
            assertTrue(gotra, found);
        }

        click(list.findViewById(R.id.llRight));
        assertTrue(list.searchingView.isSearchOpen());
        EditText search = (EditText) list.searchingView.getChildAt(0);
        search.setText("zzz");
        // Filtering happens on the main looper, hence the wait. zzz matches nothing, and the count
        // of 0 shows the add-new row is hidden while searching too.
        idleMainUntil(() -> adapter.getItemCount() == 0);
        assertEquals(View.VISIBLE, list.tvNoData.getVisibility());
        search.setText("Kash");
        // Kash matches exactly one value.
        idleMainUntil(() -> adapter.getItemCount() == 1);
        assertEquals(View.VISIBLE, list.recyclerView.getVisibility());

        // Back first closes the search and brings the whole list back.
        list.onBackPressed();
        idleMainUntil(() -> adapter.getItemCount() > 1);
        assertFalse(list.searchingView.isSearchOpen());
        assertFalse(list.isFinishing());

        // Lower case kash also gives one row, so the search ignores case, and tapping that row
        // returns KASHYAP.
        search.setText("kash");
        idleMainUntil(() -> adapter.getItemCount() == 1);
        clickRow(0);
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("KASHYAP", shadowOf(list).getResultIntent().getStringExtra("native"));
    }

    @Test
    public void addNewReturnsTheTypedValueInCapitalsButNothingWhenEmpty() {
        open("city");
        assertEquals(string(R.string.str_city_list), list.tvTitle.getText().toString());
        // An empty entry is ignored: the screen stays open and sets no result.
        addNew("");
        assertFalse(list.isFinishing());
        assertNull(shadowOf(list).getResultIntent());

        // Bhuj is returned as BHUJ and the screen finishes.
        addNew("Bhuj");
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("BHUJ", shadowOf(list).getResultIntent().getStringExtra("native"));
    }
}
