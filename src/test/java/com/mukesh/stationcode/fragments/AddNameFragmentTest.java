package com.mukesh.stationcode.fragments;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mukesh.stationcode.AppTest;
import com.mukesh.stationcode.R;
import com.mukesh.stationcode.activity.BabyNameActivity;
import com.mukesh.stationcode.activity.fragmentLaunchActivity;
import com.mukesh.stationcode.other.utilHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class AddNameFragmentTest extends AppTest {

    private static int fill(fragmentLaunchActivity screen, int buttonId) {
        return ((GradientDrawable) screen.findViewById(buttonId).getBackground()).getColor().getDefaultColor();
    }

    private List<String> sidings() throws Exception {
        BabyNameActivity list = open(click(home(), R.id.btnBabyGirl));
        return rows((RecyclerView) list.findViewById(R.id.rv_list_of_name), R.id.txt_name);
    }

    private fragmentLaunchActivity addScreen(String name, String code) throws Exception {
        fragmentLaunchActivity screen = open(click(home(), R.id.btnAddName));
        ((EditText) screen.findViewById(R.id.et_baby_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_mean_name)).setText(code);
        return screen;
    }

    @Test
    public void saveInsertsTheEntryOfTheChosenKind() throws Exception {
        fragmentLaunchActivity screen = addScreen("Zinc Smelter Siding", "ZSS");
        assertEquals(utilHelper.DEFAULT_COLOR, fill(screen, R.id.btnrgBoy));
        assertEquals(Color.WHITE, fill(screen, R.id.btnrgGirl));
        screen.findViewById(R.id.btnrgGirl).performClick();
        assertEquals(utilHelper.DEFAULT_COLOR, fill(screen, R.id.btnrgGirl));
        assertEquals(Color.WHITE, fill(screen, R.id.btnrgBoy));

        screen.findViewById(R.id.relSave).performClick();
        settle();
        assertEquals("Successfully inserted", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Cement Works Siding", "Fertilizer Plant Siding", "Oil Depot Siding",
                "Steel Plant Siding", "Thermal Power Siding", "Zinc Smelter Siding"), sidings());
        assertEquals(0, BabyNameActivity.Name_List.get(5).getIsFav());
    }

    @Test
    public void saveWithAnEmptyFieldAsksForDetailsAndInsertsNothing() throws Exception {
        fragmentLaunchActivity screen = addScreen("Zinc Smelter Siding", "");
        screen.findViewById(R.id.btnrgGirl).performClick();
        screen.findViewById(R.id.relSave).performClick();
        settle();
        assertEquals("Enter Details", ShadowToast.getTextOfLatestToast());
        assertEquals(5, sidings().size());
    }
}
