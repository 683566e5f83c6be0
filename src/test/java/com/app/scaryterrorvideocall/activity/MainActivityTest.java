/*
 * Robolectric tests that drive MainActivity end to end: the seeded list and its search, tapping to
 * toggle selection during a search, and reuse of a stored list on the next start. Helpers start
 * the activity, type a query and wait for the asynchronous filter, and force a layout so row views
 * can be read.
 */
package com.app.scaryterrorvideocall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.scaryterrorvideocall.R;
import com.app.scaryterrorvideocall.adapter.GirlsListAdapter;
import com.app.scaryterrorvideocall.constant.SharedPrefer;
import com.app.scaryterrorvideocall.model.GirlsList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private RecyclerView recyclerView;

    private void start() {
        // setup() runs create, start and resume, so the list and the search box are wired before
        // any test step.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        recyclerView = activity.findViewById(R.id.recyclerView);
    }

    private void search(String text, int rows) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.editTextSearch)).setText(text);
        // Polls up to 200 times, sleeping 10 ms and draining the main looper each time, so
        // published filter results have about two seconds to land; the assert fails if the count
        // never matches.
        for (int i = 0; i < 200 && recyclerView.getAdapter().getItemCount() != rows; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(rows, recyclerView.getAdapter().getItemCount());
    }

    private View row(int position) {
        // Without a measure and layout pass no view holders exist, and
        // findViewHolderForAdapterPosition would return null.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private String name(int position) {
        return ((TextView) row(position).findViewById(R.id.textViewName)).getText().toString();
    }

    @Test
    public void browseAndSearch() throws Exception {
        start();
        assertEquals(5, recyclerView.getAdapter().getItemCount());
        assertEquals("Annabelle", name(0));
        assertNotNull(((ImageView) row(0).findViewById(R.id.imageViewFeed)).getDrawable());

        // Matching ignores case, so "sAM" leaves only Samara; the empty query below restores all
        // five rows.
        search("sAM", 1);
        assertEquals("Samara", name(0));
        search("nobody", 0);
        search("", 5);

        // Android filters on a worker thread; the shown rows change only when results are published.
        Method performFiltering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        // performFiltering is protected, so reflection must open it; calling it computes matches
        // without publishing them.
        performFiltering.setAccessible(true);
        performFiltering.invoke(((GirlsListAdapter) recyclerView.getAdapter()).getFilter(), "sAM");
        // Still five rows, because nothing was published.
        assertEquals(5, recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void tapTogglesTheCelebrityShownWhileSearching() throws InterruptedException {
        start();
        SharedPrefer sharedPrefer = new SharedPrefer(activity);
        // The single match has id "2", so it sits at row 0 even though its unfiltered position is
        // 2.
        search("val", 1);

        row(0).findViewById(R.id.linearLayoutList).performClick();
        assertTrue(sharedPrefer.isAddCelebrity("2"));
        assertEquals("Valak", sharedPrefer.getSelectedCelebrityList().get(0).getName());

        // A second tap, on the add icon of the same row, undoes the selection and empties the
        // selected list.
        row(0).findViewById(R.id.imageAdd).performClick();
        assertFalse(sharedPrefer.isAddCelebrity("2"));
        assertTrue(sharedPrefer.getSelectedCelebrityList().isEmpty());
    }

    @Test
    public void defaultListKeptAndShownOnNextStart() {
        start();
        SharedPrefer sharedPrefer = new SharedPrefer(activity);
        assertEquals(5, sharedPrefer.getCelebrityList().size());

        // Replacing the stored list shows that the second start reads it instead of reseeding from
        // resources.
        sharedPrefer.setCelebrityList(new ArrayList<>(Collections.singletonList(new GirlsList("9", "Kept", "0"))));
        start();
        assertEquals(1, recyclerView.getAdapter().getItemCount());
        assertEquals("Kept", name(0));
    }
}
