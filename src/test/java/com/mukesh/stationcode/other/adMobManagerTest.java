/*
 * Checks how the ad manager behaves in tests: a failed banner load hides the ad strip, and the
 * back-press counter lives both in a static field and in preferences. Splash loads the saved count
 * into the static field. Each back press then counts up from it, and the press after 3 restarts
 * the count at 1 in both places.
 */
package com.mukesh.stationcode.other;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mukesh.stationcode.AppTest;
import com.mukesh.stationcode.R;
import com.mukesh.stationcode.activity.Splash;
import com.mukesh.stationcode.activity.infoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class adMobManagerTest extends AppTest {

    @Test
    public void failedBannerLoadHidesTheAdStrip() {
        // The test expects the banner to fail to load here, and expects both the strip and the ad
        // view to be GONE after setup.
        Activity info = Robolectric.buildActivity(infoActivity.class).setup().get();
        assertEquals(View.GONE, info.findViewById(R.id.rel_ad).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void backPressesCountOnFromTheSavedCountAndRestartAtTheInterstitial() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Saves 2 and clears the static counter, so only a new Splash reading preferences can
        // bring it back to 2.
        utilHelper.addAdCounter(splash, 2);
        adMobManager.counter = 0;
        Robolectric.buildActivity(Splash.class).setup();
        assertEquals(2, adMobManager.counter);

        Intent info = new Intent(RuntimeEnvironment.getApplication(), infoActivity.class);
        Activity first = open(info);
        // One press counts from 2 to 3 and saves 3.
        first.onBackPressed();
        assertEquals(3, adMobManager.counter);
        assertEquals(3, utilHelper.getAdCounter(first));
        Activity second = open(info);
        // The press after 3 is expected to set the count back to 1 in memory and in preferences.
        second.onBackPressed();
        assertEquals(1, adMobManager.counter);
        assertEquals(1, utilHelper.getAdCounter(second));
    }
}
