/*
 * Checks the add screen opened from home: the kind buttons, saving a new entry, refusing empty
 * fields and hiding the keyboard on an outside touch. Saved entries are read back through the
 * siding list, which runs its own queries. For the keyboard, a shadow input manager hides the
 * keyboard only for the window token that the test stores in its static field.
 */
package com.mukesh.stationcode.fragments;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mukesh.stationcode.AppTest;
import com.mukesh.stationcode.R;
import com.mukesh.stationcode.activity.BabyNameActivity;
import com.mukesh.stationcode.activity.fragmentLaunchActivity;
import com.mukesh.stationcode.other.utilHelper;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddNameFragmentTest extends AppTest {

    /** As on a device, the keyboard hides only for the token of the window that shows it. */
    @Implements(InputMethodManager.class)
    public static class WindowInputMethodManager extends ShadowInputMethodManager {
        static IBinder window;

        @Implementation
        protected boolean hideSoftInputFromWindow(IBinder token, int flags, ResultReceiver result) {
            // Short-circuiting means the base shadow hides the keyboard only when the token
            // matches the stored window.
            return token != null && token == window && super.hideSoftInputFromWindow(token, flags, result);
        }
    }

    /**
     * Reads the fill colour of a kind button's rounded background, which marks which kind is
     * selected.
     */
    private static int fill(fragmentLaunchActivity screen, int buttonId) {
        return ((GradientDrawable) screen.findViewById(buttonId).getBackground()).getColor().getDefaultColor();
    }

    private List<String> sidings() throws Exception {
        BabyNameActivity list = open(click(home(), R.id.btnBabyGirl));
        return rows((RecyclerView) list.findViewById(R.id.rv_list_of_name), R.id.txt_name);
    }

    /**
     * Opens the add screen from a fresh home screen and types the name and code before any button
     * is pressed.
     */
    private fragmentLaunchActivity addScreen(String name, String code) throws Exception {
        fragmentLaunchActivity screen = open(click(home(), R.id.btnAddName));
        ((EditText) screen.findViewById(R.id.et_baby_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_mean_name)).setText(code);
        return screen;
    }

    @Test
    public void saveInsertsTheEntryOfTheChosenKind() throws Exception {
        fragmentLaunchActivity screen = addScreen("Zinc Smelter Siding", "ZSS");
        // Station is selected by default, with its button filled in the default colour and the
        // siding button white. Clicking siding is expected to swap the two fills.
        assertEquals(utilHelper.DEFAULT_COLOR, fill(screen, R.id.btnrgBoy));
        assertEquals(Color.WHITE, fill(screen, R.id.btnrgGirl));
        screen.findViewById(R.id.btnrgGirl).performClick();
        assertEquals(utilHelper.DEFAULT_COLOR, fill(screen, R.id.btnrgGirl));
        assertEquals(Color.WHITE, fill(screen, R.id.btnrgBoy));

        // Saving runs as a database task, so settle() runs the insert and the toast it posts.
        screen.findViewById(R.id.relSave).performClick();
        settle();
        assertEquals("Successfully inserted", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Cement Works Siding", "Fertilizer Plant Siding", "Oil Depot Siding",
                "Steel Plant Siding", "Thermal Power Siding", "Zinc Smelter Siding"), sidings());
        // Name_List is the static list behind the list screen, and index 5 is the new entry after
        // the five sorted sidings. A new entry is expected to start as not favourite.
        assertEquals(0, BabyNameActivity.Name_List.get(5).getIsFav());
    }

    @Test
    public void saveWithAnEmptyFieldAsksForDetailsAndInsertsNothing() throws Exception {
        // An empty code field is expected to give the "Enter Details" toast and leave the five
        // sidings unchanged.
        fragmentLaunchActivity screen = addScreen("Zinc Smelter Siding", "");
        screen.findViewById(R.id.btnrgGirl).performClick();
        screen.findViewById(R.id.relSave).performClick();
        settle();
        assertEquals("Enter Details", ShadowToast.getTextOfLatestToast());
        assertEquals(5, sidings().size());
    }

    @Test
    @Config(shadows = WindowInputMethodManager.class)
    public void touchOutsideTheFocusedFieldHidesTheKeyboard() throws Exception {
        fragmentLaunchActivity screen = addScreen("", "");
        EditText name = screen.findViewById(R.id.et_baby_name);
        // The shadow hides the keyboard only for this token, so the test passes only if the hide
        // uses this screen's window.
        WindowInputMethodManager.window = screen.getWindow().getDecorView().getWindowToken();
        InputMethodManager keyboard = screen.getSystemService(InputMethodManager.class);
        name.requestFocus();
        keyboard.showSoftInput(name, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        // A down event at the screen's top-left corner, outside the focused field, is expected to
        // hide the keyboard.
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }
}
