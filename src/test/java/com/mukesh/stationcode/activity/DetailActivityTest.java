/*
 * Checks the detail pager that a list row opens. It covers which page comes up first, swiping to
 * another row, sharing the page on screen and flipping that page's favourite flag. Each test goes
 * from home to a list tile to a row, and every screen's database work is settled as it opens. The
 * favourite test then reopens the detail and the favourites screen to check that the flag was
 * stored.
 */
package com.mukesh.stationcode.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mukesh.stationcode.AppTest;
import com.mukesh.stationcode.R;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailActivityTest extends AppTest {

    /**
     * Binds the row at the given position, clicks it and opens the detail activity that the click
     * started.
     */
    private DetailActivity detailOfRow(int tile, int position) throws Exception {
        BabyNameActivity list = open(click(home(), tile));
        row((RecyclerView) list.findViewById(R.id.rv_list_of_name), position).performClick();
        return open(shadowOf(list).getNextStartedActivity());
    }

    /** The name on the page that the pager shows. */
    private static String shownName(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return ((TextView) page.findViewById(R.id.txtName)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void rowOpensItsPageAndSwipingMovesThroughTheShownList() throws Exception {
        // Row 2 of the sorted sidings is "Oil Depot Siding", so the pager is expected to start on
        // that page.
        DetailActivity detail = detailOfRow(R.id.btnBabyGirl, 2);
        assertEquals("Siding", ((TextView) detail.findViewById(R.id.txtHeader)).getText().toString());
        assertEquals(R.drawable.girl, drawableOf((ImageView) detail.findViewById(R.id.imgGender)));
        ViewPager pager = detail.findViewById(R.id.viewpager);
        // The pager holds all five sidings from the list it was opened from, not only the row that
        // was clicked.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("Oil Depot Siding", shownName(pager));

        // A jump without smooth scrolling, followed by settle() so the new page is laid out before
        // it is read.
        pager.setCurrentItem(3, false);
        settle();
        assertEquals("Steel Plant Siding", shownName(pager));
    }

    @Test
    public void shareSendsTheShownNameAndItsCode() throws Exception {
        // Row 4 opens "New Delhi" and the pager then moves to item 5, "Pune Junction". Share is
        // expected to use the page on screen, not the row that was clicked.
        DetailActivity detail = detailOfRow(R.id.btnBabyBoy, 4);
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(5, false);
        detail.findViewById(R.id.img_btn_share).performClick();

        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The shared text pairs the name with its code, here "Pune Junction" with "PUNE".
        assertTrue(text, text.contains("Name : Pune Junction\n\nMeaning : PUNE"));
    }

    @Test
    public void favouriteButtonFlipsTheShownRowsFlagWhichStaysAndListsItInFavourites() throws Exception {
        // Opening row 0 and moving to item 1 puts "Bhopal Junction" on screen, so the flag that
        // flips is that row's.
        DetailActivity detail = detailOfRow(R.id.btnBabyBoy, 0);
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        ImageButton fav = detail.findViewById(R.id.img_btn_fav);
        assertEquals(R.drawable.unfav, drawableOf(fav));
        fav.performClick();
        // The icon is expected to change at once on click, and the database write follows in
        // settle().
        assertEquals(R.drawable.fav, drawableOf(fav));
        settle();
        detail.finish();

        // Opening row 1 directly reads the flag back from the database, so a fav icon here shows
        // that the write was stored.
        DetailActivity again = detailOfRow(R.id.btnBabyBoy, 1);
        assertEquals(R.drawable.fav, drawableOf((ImageView) again.findViewById(R.id.img_btn_fav)));
        favoriteActivity favourites = open(click(home(), R.id.btnFavorite));
        assertEquals(Arrays.asList("Bhopal Junction"),
                rows((RecyclerView) favourites.findViewById(R.id.rel_fav_data), R.id.txt_name));
    }
}
