/*
 * Lets the user type a name and its meaning, pick one of two gender buttons, and store the entry
 * through the SQLite async task. onCreateView reads the saved theme color, binds views and
 * listeners, then paints them, and setTheme depends on the color and helper set up before it. Save
 * runs validation, which fills the shared bModel only when both fields hold text; addName then
 * hands that model to the task and toasts the result. Taps and focus on the text fields hide the
 * banner ad, and tapping the main layout shows it again.
 */
package com.mukesh.stationcode.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.mukesh.stationcode.R;
import com.mukesh.stationcode.other.BabyNameModel;
import com.mukesh.stationcode.other.adMobManager;
import com.mukesh.stationcode.other.utilHelper;
import com.mukesh.stationcode.sqlite.sqliteHelper;

import java.util.ArrayList;

public class AddNameFragment extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {
    AdView adView;
    RelativeLayout relMain;
    private View view;
    /**
     * Stroke color for whichever gender button is not selected, set once in getIntents.
     */
    int borderColor;
    private GradientDrawable gd;
    adMobManager ad;
    utilHelper helper;
    BabyNameModel bModel;
    RelativeLayout relBabyName, relMeanName, relAdd, relSavebtn;
    EditText et_babyName, et_meanName;
    Button rg_boy, rg_girl;
    TextView txt_babyName, txt_meanName, txt_rgBoy, txt_rgGirl, txt_btn_save;
    int color;
    /**
     * Gender written into the model on save; kept in step with the button setRadioubtnTheme paints
     * as selected.
     */
    String Gender;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_add_name, container, false);
        // Must run before setTheme, which paints with the color read here.
        getIntents();
        // Creates helper and sets the default gender, both needed by setTheme on the next line.
        intializeView();
        setTheme();
        return view;
    }

    private void getIntents() {
        SharedPreferences prfs = getContext().getSharedPreferences(utilHelper.FILE_NAME, Context.MODE_PRIVATE);
        color = prfs.getInt(utilHelper.COLOR, utilHelper.DEFAULT_COLOR);
        borderColor = Color.parseColor("#968D7C");
    }

    private void intializeView() {
        ad = new adMobManager();
        adView = view.findViewById(R.id.adView);
        relMain = view.findViewById(R.id.rel_main);
        relBabyName = view.findViewById(R.id.rel_baby_name);
        relMeanName = view.findViewById(R.id.rel_mean_name);
        relSavebtn = view.findViewById(R.id.relSave);
        relAdd = view.findViewById(R.id.rel_ad);
        rg_boy = view.findViewById(R.id.btnrgBoy);
        rg_girl = view.findViewById(R.id.btnrgGirl);
        txt_babyName = view.findViewById(R.id.txt_babyname);
        txt_meanName = view.findViewById(R.id.txt_mean_name);
        txt_rgBoy = view.findViewById(R.id.txtBoy);
        txt_rgGirl = view.findViewById(R.id.txtGirl);
        txt_btn_save = view.findViewById(R.id.txtSave);
        et_babyName = view.findViewById(R.id.et_baby_name);
        et_meanName = view.findViewById(R.id.et_mean_name);
        rg_boy.setOnClickListener(this);
        rg_girl.setOnClickListener(this);
        relSavebtn.setOnClickListener(this);
        et_babyName.setOnClickListener(this);
        et_babyName.setOnFocusChangeListener(this);
        et_meanName.setOnFocusChangeListener(this);
        et_meanName.setOnClickListener(this);
        relMeanName.setOnClickListener(this);
        relBabyName.setOnClickListener(this);
        relMain.setOnClickListener(this);
        helper = new utilHelper();
        bModel = new BabyNameModel();
        // Starts as boy, matching setTheme, which paints rg_boy as the selected button.
        Gender = utilHelper.BOY;
        // Loads the banner inside this fragment's view; when the ads flag resource is not "yes"
        // nothing is loaded.
        ad.LoadBannerAdd(getActivity(), view);
    }

    private void setTheme() {
        // The title is not "no", so the header text is replaced with it.
        helper.setActionBar(color, getActivity(), view, "add Station/Siding", 0);
        gd = helper.setRelativeLayoutTheme(color);
        relBabyName.setBackground(gd);
        gd = helper.setRelativeLayoutTheme(color);
        relMeanName.setBackground(gd);
        gd = helper.setRelativeLayoutTheme(color);
        relSavebtn.setBackground(gd);
        txt_rgGirl.setTextColor(color);
        txt_rgBoy.setTextColor(color);
        txt_btn_save.setTextColor(color);
        txt_babyName.setTextColor(color);
        txt_meanName.setTextColor(color);
        setRadioubtnTheme(rg_boy, rg_girl);
        Typeface typeFace = utilHelper.getTypeFace(getContext());
        txt_rgBoy.setTypeface(typeFace);
        txt_meanName.setTypeface(typeFace);
        txt_babyName.setTypeface(typeFace);
        txt_btn_save.setTypeface(typeFace);
        txt_rgGirl.setTypeface(typeFace);
    }

    /**
     * The selected button gets a solid fill in the theme color with a white ring, and the other a
     * white fill with a borderColor ring, so swapping the arguments moves the highlight.
     */
    private void setRadioubtnTheme(Button selectedGender, Button nonSelectedGender) {
        gd = helper.setRadioButtonTheme(color, Color.WHITE);
        selectedGender.setBackground(gd);
        gd = helper.setRadioButtonTheme(Color.WHITE, borderColor);
        nonSelectedGender.setBackground(gd);
    }

    @Override
    public void onClick(View view) {
        // The two wrapper layouts also send clicks here but match no case, so tapping them does
        // nothing.
        switch (view.getId()) {
            case R.id.relSave:
                if (validation()) {
                    addName();
                }
                break;
            case R.id.btnrgBoy:
                Gender = utilHelper.BOY;
                setRadioubtnTheme(rg_boy, rg_girl);
                break;
            case R.id.btnrgGirl:
                Gender = utilHelper.GIRL;
                setRadioubtnTheme(rg_girl, rg_boy);
                break;
            case R.id.rel_main:
                showAd();
                break;
            case R.id.et_baby_name:
                hideAd();
                break;
            case R.id.et_mean_name:
                hideAd();
                break;
        }
    }

    private void showAd() {
        adView.setVisibility(View.VISIBLE);
    }

    private void hideAd() {
        // INVISIBLE keeps the ad's space in the layout, unlike GONE, so the screen does not reflow
        // when it hides or reappears.
        adView.setVisibility(View.INVISIBLE);
    }

    private void addName() {
        // The task gets bModel as filled by validation; the callback reports success only when the
        // first returned model's result string equals "success", and a null list shows no message
        // at all.
        sqliteHelper.sqliteAsyncTask task = new sqliteHelper.sqliteAsyncTask(getActivity(), utilHelper.FUNCTION_ADD_NAME, bModel, new sqliteHelper.sqliteAsyncTask.getData() {
            @Override
            public void getBabyName(ArrayList<BabyNameModel> nameList) {
                if (nameList != null) {
                    if (nameList.get(0).getRes().equals("success")) {
                        showDialog("Successfully inserted");
                    } else {
                        showDialog("Insertion failed try again");
                    }
                }

            }
        });
        task.execute();
    }

    /**
     * On success it fills bModel with name, meaning, current gender and a favorite flag of 0; if
     * either field is empty it toasts a prompt and returns false. Text made only of spaces counts
     * as filled, since isEmpty does not trim.
     */
    private Boolean validation() {
        String name = et_babyName.getText().toString();
        String mean = et_meanName.getText().toString();

        if (!name.isEmpty() && !mean.isEmpty()) {
            bModel.setName(name);
            bModel.setMean(mean);
            bModel.setGender(Gender);
            bModel.setIsFav(0);
            return true;
        } else {
            showDialog("Enter Details");
        }

        return false;
    }

    private void showDialog(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Log.e("tag", String.valueOf(hasFocus));
        hideAd();
    }
}
