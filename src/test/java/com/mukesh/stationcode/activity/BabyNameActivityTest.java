/*
 * Checks the list screen that the home tiles open: each kind sorted by name with its icon,
 * filtering by index letter and by search text, and paging as the list is dragged. Each test opens
 * the list from a fresh home screen, and settle() runs the database queries that fill it. The page
 * size is a static that one test lowers, so the field captured at construction puts it back after
 * every test.
 */
package com.mukesh.stationcode.activity;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mukesh.stationcode.AppTest;
import com.mukesh.stationcode.R;
import com.mukesh.stationcode.other.utilHelper;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class BabyNameActivityTest extends AppTest {
    /**
     * The shipped database's station names in the order the list is expected to show them, sorted
     * by name.
     */
    private static final List<String> STATIONS = Arrays.asList("Agra Cantt", "Bhopal Junction",
            "Chennai Central", "Howrah Junction", "New Delhi", "Pune Junction");
    /**
     * LIMIT is static and lasts across tests in the same run, so its value is saved here, before
     * any test changes it.
     */
    private final int pageSize = utilHelper.LIMIT;

    @After
    public void restorePageSize() {
        utilHelper.LIMIT = pageSize;
    }

    /**
     * Clicks the tile on a new home screen and opens the activity that the click started, with its
     * queries already settled.
     */
    private BabyNameActivity list(int tile) throws Exception {
        return open(click(home(), tile));
    }

    private List<String> names(BabyNameActivity activity) {
        return rows((RecyclerView) activity.findViewById(R.id.rv_list_of_name), R.id.txt_name);
    }

    /**
     * The letter must be in the index, because the loop has no other exit. The click starts a
     * query, so settle() runs it before the caller reads the rows.
     */
    private void tapIndex(BabyNameActivity activity, String letter) {
        RecyclerView index = activity.findViewById(R.id.rv_index);
        for (int i = 0; ; i++) {
            View cell = row(index, i);
            if (((TextView) cell.findViewById(R.id.txt_char)).getText().toString().equals(letter)) {
                cell.performClick();
                settle();
                return;
            }
        }
    }

    /** Drags the list upwards, as a finger scrolling down it would. */
    private static void drag(View list) {
        // One gesture moves the pointer 100 px up from the list's centre over 100 ms, far enough
        // for the list to scroll towards its end.
        long time = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f, y = list.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, y - 100, 0));
    }

    @Test
    public void tilesListTheirKindSortedByNameWithItsIcon() throws Exception {
        BabyNameActivity stations = list(R.id.btnBabyBoy);
        assertEquals("Station", ((TextView) stations.findViewById(R.id.txtHeader)).getText().toString());
        // Once the first query has been delivered, the progress bar is expected to be gone.
        assertEquals(View.GONE, stations.findViewById(R.id.progrss_bar).getVisibility());
        assertEquals(STATIONS, names(stations));
        RecyclerView rows = stations.findViewById(R.id.rv_list_of_name);
        assertEquals(R.drawable.boy, drawableOf((ImageView) row(rows, 0).findViewById(R.id.img_icon)));

        BabyNameActivity sidings = list(R.id.btnBabyGirl);
        assertEquals("Siding", ((TextView) sidings.findViewById(R.id.txtHeader)).getText().toString());
        assertEquals(Arrays.asList("Cement Works Siding", "Fertilizer Plant Siding", "Oil Depot Siding",
                "Steel Plant Siding", "Thermal Power Siding"), names(sidings));
        rows = sidings.findViewById(R.id.rv_list_of_name);
        assertEquals(R.drawable.girl, drawableOf((ImageView) row(rows, 0).findViewById(R.id.img_icon)));
    }

    @Test
    public void indexLetterListsItsNamesAndHashListsAllAgain() throws Exception {
        BabyNameActivity stations = list(R.id.btnBabyBoy);
        // Index letters are lower case, so "c" matches the cell text only in that form.
        tapIndex(stations, "c");
        assertEquals(Arrays.asList("Chennai Central"), names(stations));
        tapIndex(stations, "#");
        assertEquals(STATIONS, names(stations));
    }

    @Test
    public void searchListsNamesStartingWithTheTextAndALetterClearsIt() throws Exception {
        BabyNameActivity sidings = list(R.id.btnBabyGirl);
        EditText search = sidings.findViewById(R.id.et_search);
        search.setText("st");
        settle();
        assertEquals(Arrays.asList("Steel Plant Siding"), names(sidings));
        search.setText("stx");
        settle();
        // Adding a letter that no siding starts with empties the list rather than keeping the last
        // matches.
        assertEquals(Arrays.asList(), names(sidings));

        // Choosing an index letter is expected to clear the search field and list only names that
        // start with that letter.
        tapIndex(sidings, "o");
        assertEquals("", search.getText().toString());
        assertEquals(Arrays.asList("Oil Depot Siding"), names(sidings));
    }

    @Test
    public void scrollingToTheEndLoadsNextPagesAndShowsEveryRowOnce() throws Exception {
        // With a page size of 2, the first query returns the first two stations. Each drag loads
        // one more page: 2, 4, 6, and then 6 again, which ends the loop.
        utilHelper.LIMIT = 2;
        BabyNameActivity stations = list(R.id.btnBabyBoy);
        assertEquals(STATIONS.subList(0, 2), names(stations));
        RecyclerView rows = stations.findViewById(R.id.rv_list_of_name);
        for (int shown = 0; shown != rows.getAdapter().getItemCount(); ) {
            shown = rows.getAdapter().getItemCount();
            drag(rows);
            settle();
        }
        // The assertion checks that every station appears exactly once and in order, so no page
        // was loaded twice and none was skipped.
        assertEquals(STATIONS, names(stations));
    }
}
