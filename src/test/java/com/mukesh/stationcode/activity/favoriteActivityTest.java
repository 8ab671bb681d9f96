/*
 * Checks the favourites screen's tabs, its empty state, opening a row and reloading when the
 * screen comes back. Rows are marked favourite by writing to the database before the screen opens.
 * The activity's controller is kept so that it can be stopped and restarted after a favourite is
 * removed in the detail screen.
 */
package com.mukesh.stationcode.activity;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mukesh.stationcode.AppTest;
import com.mukesh.stationcode.R;
import com.mukesh.stationcode.other.utilHelper;
import com.mukesh.stationcode.sqlite.sqliteHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class favoriteActivityTest extends AppTest {

    /**
     * Marks rows favourite straight in the database, by exact name, through a helper on the test
     * application's context. An UPDATE on a name that is not present changes nothing.
     */
    private static void markFavourite(String... names) {
        SQLiteDatabase db = new sqliteHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        for (String name : names) {
            db.execSQL("UPDATE tblName SET is_favorite = '1' WHERE name = ?", new Object[]{name});
        }
        db.close();
    }

    @Test
    public void tabsListTheirFavouritesAndARowOpensItsDetail() throws Exception {
        // Marked in the order Pune then Agra, but listed Agra first, so the list is expected to be
        // sorted by name.
        markFavourite("Pune Junction", "Agra Cantt");
        // The controller is kept so that the same activity can be taken through a restart later in
        // the test.
        ActivityController<favoriteActivity> controller =
                Robolectric.buildActivity(favoriteActivity.class, click(home(), R.id.btnFavorite)).setup();
        settle();
        favoriteActivity favourites = controller.get();
        RecyclerView list = favourites.findViewById(R.id.rel_fav_data);
        TextView stationTab = favourites.findViewById(R.id.txt_boy);
        TextView notFound = favourites.findViewById(R.id.txt_data_not_found);
        // The selected station tab is expected to be filled with the default colour and to have
        // white text.
        assertEquals(utilHelper.DEFAULT_COLOR, ((ColorDrawable) stationTab.getBackground()).getColor());
        assertEquals(Color.WHITE, stationTab.getCurrentTextColor());
        assertEquals(Arrays.asList("Agra Cantt", "Pune Junction"), rows(list, R.id.txt_name));

        // No siding is a favourite, so the siding tab is expected to show the not-found text and
        // hide the list as INVISIBLE rather than GONE.
        favourites.findViewById(R.id.txt_girl).performClick();
        settle();
        assertEquals(View.VISIBLE, notFound.getVisibility());
        assertEquals(View.INVISIBLE, list.getVisibility());
        stationTab.performClick();
        settle();
        assertEquals(View.GONE, notFound.getVisibility());

        // Row 1 is "Pune Junction", and the detail is expected to open at pager item 1, over the
        // favourites list.
        row(list, 1).performClick();
        DetailActivity detail = open(shadowOf(favourites).getNextStartedActivity());
        assertEquals("Station", ((TextView) detail.findViewById(R.id.txtHeader)).getText().toString());
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.viewpager)).getCurrentItem());
        // Clicking the favourite button in the detail unmarks Pune, and settle() writes the change
        // before the detail is finished.
        detail.findViewById(R.id.img_btn_fav).performClick();
        settle();
        detail.finish();

        // Coming back through stop and restart is expected to reload the list, which then holds
        // only Agra.
        controller.pause().stop().restart().start().resume();
        settle();
        assertEquals(Arrays.asList("Agra Cantt"), rows(list, R.id.txt_name));
    }
}
