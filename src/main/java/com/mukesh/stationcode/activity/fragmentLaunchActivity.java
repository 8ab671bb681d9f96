/*
 * Hosts one fragment chosen by the "tag" string extra: "setting" shows ThemesFragment and
 * "addname" shows AddNameFragment in frm_layout. It also hides the soft keyboard on any touch that
 * lands outside the focused EditText. It does this by checking each touch in dispatchTouchEvent
 * before normal dispatch.
 */
package com.mukesh.stationcode.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.mukesh.stationcode.R;
import com.mukesh.stationcode.fragments.AddNameFragment;
import com.mukesh.stationcode.fragments.ThemesFragment;
import com.mukesh.stationcode.other.adMobManager;

public class fragmentLaunchActivity extends AppCompatActivity {
    adMobManager ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_launch);
        ad = new adMobManager();
        // Callers must put a "tag" extra, and it is matched exactly, including case.
        String tag = getIntent().getStringExtra("tag");
        Fragment fragment = null;
        if (tag.equals("setting")) {
            fragment = new ThemesFragment();
        } else if (tag.equals("addname")) {
            fragment = new AddNameFragment();
        }

        getSupportFragmentManager().beginTransaction().add(R.id.frm_layout, fragment).commit();
        ad.LoadInterstitialAd(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ad.onbackPress(this);
    }

    //// Hide keyboard unless the touch is inside the focused EditText
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When no EditText has focus, every touch hides the keyboard; when one has focus, only
        // touches outside its bounds hide it.
        View v = getCurrentFocus();
        if (v instanceof EditText) {
            if (!isTouchInsideView(ev, v)) {
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } else {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // The event is still passed on in every case, so the touched view reacts normally even as
        // the keyboard closes.
        return super.dispatchTouchEvent(ev);
    }

    private boolean isTouchInsideView(MotionEvent ev, View v) {
        // coords receives the view's top-left corner in screen pixels, the same space as the raw
        // coordinates from getRawX and getRawY.
        int[] coords = new int[2];
        v.getLocationOnScreen(coords);
        final float x = ev.getRawX();
        final float y = ev.getRawY();
        // Bounds are exclusive. For a view at (100, 200) sized 300 by 50, a touch is inside only
        // when x is strictly between 100 and 400 and y is strictly between 200 and 250. A touch
        // exactly on an edge therefore hides the keyboard.
        if (x > coords[0] && y > coords[1] && x < (coords[0] + v.getWidth())
                && y < (coords[1] + v.getHeight())) {
            return true;
        }
        return false;
    }
    //// End
}
