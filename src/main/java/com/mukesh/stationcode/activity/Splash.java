/*
 * Shows a splash screen for three seconds, then opens MainActivity and finishes itself so Back
 * does not return to it. Before the two titles are styled, getIntents reads the saved theme color
 * from shared preferences and copies the stored ad counter into the static adMobManager.counter,
 * so the color must be loaded before it is applied.
 */
package com.mukesh.stationcode.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.TextView;

import com.mukesh.stationcode.R;
import com.mukesh.stationcode.other.adMobManager;
import com.mukesh.stationcode.other.utilHelper;

public class Splash extends Activity {
    /**
     * Delay in milliseconds passed to postDelayed: 3000 means 3 seconds before MainActivity
     * starts.
     */
    private static int SPLASH_TIME_OUT = 3000;
    private TextView tx_splashtitle,tx_splashsubTitle;
    private int color;
    utilHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        setContentView(R.layout.activity_splash);
        // Must run before the setTextColor calls below, otherwise color is still 0, which is fully
        // transparent black.
        getIntents();
        tx_splashtitle = findViewById(R.id.tx_splashtitle);
        tx_splashsubTitle = findViewById(R.id.tx_splashsubTitle);
        Typeface mtypeface = utilHelper.getTypeFace(this);
        tx_splashtitle.setTextColor(color);
        tx_splashsubTitle.setTextColor(color);
        tx_splashtitle.setTypeface(mtypeface);
        tx_splashsubTitle.setTypeface(mtypeface);

        // The Handler is created on the main thread, so the Runnable runs there once the delay has
        // passed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent i = new Intent(Splash.this, MainActivity.class);
                startActivity(i);

                // close this activity
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    private void getIntents() {
        SharedPreferences sharedPreferences = getSharedPreferences(utilHelper.FILE_NAME,MODE_PRIVATE);
        // Falls back to utilHelper.DEFAULT_COLOR when no theme color has been saved yet, for
        // example on first launch.
        color = sharedPreferences.getInt(utilHelper.COLOR,utilHelper.DEFAULT_COLOR);
        adMobManager.counter = utilHelper.getAdCounter(this);

    }
}
