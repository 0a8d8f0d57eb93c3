/*
 * Exercises the news list and the add-news screen using the job list helpers, on the same backend
 * jobNews list that also holds jobs. Adding, editing and deleting go through AddNewsActivity and
 * are checked against the stored entry's type and HTML detail. Paging is checked by padding the
 * backend before the list screen is built.
 */
package com.pelvara.rjmpadmin.activity;

import static com.pelvara.rjmpadmin.activity.JobListActivityTest.awaitDialog;
import static com.pelvara.rjmpadmin.activity.JobListActivityTest.nextPageAfterAFailure;
import static com.pelvara.rjmpadmin.activity.JobListActivityTest.open;
import static com.pelvara.rjmpadmin.activity.JobListActivityTest.rows;
import static com.pelvara.rjmpadmin.activity.JobListActivityTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelvara.rjmpadmin.AppTest;
import com.pelvara.rjmpadmin.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LatestNewsActivityTest extends AppTest {

    private JsonObject news(String title) {
        // Finds an entry by exact title in the combined store, or gives null when it is absent.
        return backend.jobNews.stream().filter(j -> j.get("title").getAsString().equals(title)).findFirst().orElse(null);
    }

    @Test
    public void addsEditsAndDeletesNews() {
        ActivityController<LatestNewsActivity> controller = Robolectric.buildActivity(LatestNewsActivity.class).setup();
        LatestNewsActivity screen = controller.get();
        assertEquals("NEW MEMBER DIRECTORY", title(rows(screen, 4), 0)); // news only, newest first

        AddNewsActivity add = open(screen, screen.findViewById(R.id.llRight), AddNewsActivity.class);
        add.etTitle.setText("DIWALI MEET");
        add.knifeText.setText("At the hall");
        // Range 7-11 of "At the hall" is hall, so only that word is bolded.
        add.knifeText.setSelection(7, 11);
        click(add.findViewById(R.id.bold));
        click(add.btnAddNews);
        awaitDialog("News added successfully");
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(add.isFinishing());
        // The stored entry carries type n, which the screen sets itself since nothing typed here
        // gives it.
        assertEquals("n", news("DIWALI MEET").get("type").getAsString());
        assertTrue(news("DIWALI MEET").get("detail").getAsString().contains("At the <b>hall</b>"));

        controller.pause().resume();
        // Five rows now: the four seen before plus the new one on top.
        RecyclerView list = rows(screen, 5);
        assertEquals("DIWALI MEET", title(list, 0));
        AddNewsActivity edit = open(screen, list.findViewHolderForAdapterPosition(0).itemView, AddNewsActivity.class);
        assertEquals(string(R.string.str_update_news), edit.btnAddNews.getText().toString());
        assertEquals("At the hall", edit.knifeText.getText().toString());
        edit.etTitle.setText("DIWALI MEET 2026");
        click(edit.btnAddNews);
        awaitDialog("News updated successfully");
        // The update renames the same entry instead of adding one, so the old title is gone and
        // the bold survives.
        assertNull(news("DIWALI MEET"));
        assertTrue(news("DIWALI MEET 2026").get("detail").getAsString().contains("At the <b>hall</b>"));

        int items = backend.jobNews.size();
        click(edit.llRight);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        awaitDialog("News deleted successfully");
        assertEquals(items - 1, backend.jobNews.size());
        assertNull(news("DIWALI MEET 2026"));
    }

    @Test
    public void aLaterPageThatFailedLoadsOnTheNextScroll() {
        // The 18 copies plus the 4 seeded news make 22. The first page shows 20 and a footer (21
        // rows), and after the retry all 22 are shown.
        for (int i = 0; i < 18; i++) backend.jobNews.add(news("NEW MEMBER DIRECTORY").deepCopy());
        LatestNewsActivity screen = Robolectric.buildActivity(LatestNewsActivity.class).setup().get();
        nextPageAfterAFailure(rows(screen, 21), 22); // 20 news and the loading footer, then all 22
    }

    @Test
    public void emptyTitleOrDescriptionSaysSo() {
        AddNewsActivity add = Robolectric.buildActivity(AddNewsActivity.class).setup().get();
        add.knifeText.setText("At the hall");
        click(add.btnAddNews);
        assertEquals(string(R.string.str_please_enter_title), dialogMessage());

        add.etTitle.setText("DIWALI MEET");
        add.knifeText.setText("");
        click(add.btnAddNews);
        // The blank description is caught after the title check, and nothing is stored.
        assertEquals(string(R.string.str_please_enter_description), dialogMessage());
        assertNull(news("DIWALI MEET"));
    }
}
