/*
 * Checks the launch path: the manifest's launcher is Splash, and Splash waits exactly 3000 ms
 * before it starts MainActivity and finishes. The home screen it opens then shows the
 * default-coloured Station tile.
 */
package com.mukesh.stationcode.activity;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.mukesh.stationcode.R;
import com.mukesh.stationcode.other.utilHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launcherOpensTheHomeScreenAfterItsDelay() {
        Application app = RuntimeEnvironment.getApplication();
        // The intent is resolved from the manifest, so the assertion tests which activity is the
        // launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());

        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        // At 2900 ms nothing has started and Splash is not finishing. The next 100 ms, 3000 ms in
        // all, must both start MainActivity and finish Splash.
        ShadowLooper.idleMainLooper(2900, MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        ShadowLooper.idleMainLooper(100, MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TextView station = main.findViewById(R.id.txtBoy);
        assertEquals("Station", station.getText().toString());
        // With no saved colour, the tile label is expected in the default colour.
        assertEquals(utilHelper.DEFAULT_COLOR, station.getCurrentTextColor());
    }
}
