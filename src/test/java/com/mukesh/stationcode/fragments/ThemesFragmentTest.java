/*
 * Checks the theme screen: tapping a colour saves it to preferences and closes the screen. The
 * home screen, after pausing and resuming, and screens opened later then use that colour. The home
 * controller is kept so that the same home can be paused and resumed after the colour is chosen.
 */
package com.mukesh.stationcode.fragments;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mukesh.stationcode.AppTest;
import com.mukesh.stationcode.R;
import com.mukesh.stationcode.activity.BabyNameActivity;
import com.mukesh.stationcode.activity.MainActivity;
import com.mukesh.stationcode.activity.fragmentLaunchActivity;
import com.mukesh.stationcode.other.utilHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ThemesFragmentTest extends AppTest {

    @Test
    public void tappedColourIsSavedAndThemesHomeOnReturnAndLaterScreens() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        fragmentLaunchActivity settings = open(click(home.get(), R.id.btnSetting));
        RecyclerView colours = settings.findViewById(R.id.rel_btnview);
        // The theme screen offers 12 colours.
        assertEquals(12, colours.getAdapter().getItemCount());

        // The third swatch is expected to be the colour #D32F2F.
        row(colours, 2).findViewById(R.id.btn_color).performClick();
        int red = Color.parseColor("#D32F2F");
        // One tap is expected both to finish the theme screen and to store the colour as an int
        // under COLOR in the preferences file FILE_NAME.
        assertTrue(settings.isFinishing());
        assertEquals(red, settings.getSharedPreferences(utilHelper.FILE_NAME, Context.MODE_PRIVATE)
                .getInt(utilHelper.COLOR, 0));

        // The home screen is expected to read the saved colour again on resume, without being
        // recreated.
        home.pause().resume();
        assertEquals(red, headerColor(home.get()));
        assertEquals(red, ((TextView) home.get().findViewById(R.id.txtSetting)).getCurrentTextColor());
        BabyNameActivity stations = open(click(home.get(), R.id.btnBabyBoy));
        assertEquals(red, headerColor(stations));
        // List rows are expected to take the theme colour for their names as well as for the
        // header.
        assertEquals(red, ((TextView) row((RecyclerView) stations.findViewById(R.id.rv_list_of_name), 0)
                .findViewById(R.id.txt_name)).getCurrentTextColor());
    }
}
