/*
 * Starts the app from its launcher under Robolectric with native graphics on a 360 by 640 dp
 * screen, then lets the clock run past the Splash delay and follows the intent that Splash started
 * into MainActivity. It prints each shown text and each image button's description from the home
 * screen's view tree. It then draws the decor view into a bitmap and saves it as a PNG.
 */
package com.mukesh.stationcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mukesh.stationcode.activity.MainActivity;
import com.mukesh.stationcode.activity.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric from its launcher: Splash, its delay, then the screen that
 * Splash asks for. Prints that screen's texts and writes it to target/home.png.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Three seconds of main-looper time covers the Splash delay that SplashTest fixes at 3000
        // ms, so the delayed start has already run when the next started activity is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash started " + next.getComponent().getShortClassName());
        // Building MainActivity with the intent Splash sent makes it start the same way the launch
        // path would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View root = main.getWindow().getDecorView();
        print(root);
        // The bitmap takes the decor view's size after setup has laid it out at the configured
        // qualifiers, so it is 360 by 640 dp in pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/home.png");
    }

    /**
     * A depth-first walk in child order. The TextView check comes first, so a hidden TextView
     * prints nothing. An ImageButton prints its description whether or not it is shown, and only
     * view groups are walked into.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("text:   " + ((TextView) view).getText());
        } else if (view instanceof ImageButton) {
            System.out.println("button: " + view.getContentDescription());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
