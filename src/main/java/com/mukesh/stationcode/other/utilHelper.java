/*
 * Holds shared constants (preferences file and keys, table and column names, task function names,
 * gender values) and builds the GradientDrawable backgrounds the screens use for theming.
 * setActionBar paints a header found either in a given view or in the activity. The ad counter
 * helpers read and write an int in the same preferences file that stores the theme color. Each
 * theme method returns a new drawable, so callers can set one per view.
 */
package com.mukesh.stationcode.other;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mukesh.stationcode.R;

public class utilHelper {
    public static String COLOR = "color";
    /**
     * One preferences file holds both the theme color under COLOR and the ad counter under
     * COUNTER.
     */
    public static String FILE_NAME = "BabyName";
    /**
     * Used by the screens when no color has been saved yet.
     */
    public static int DEFAULT_COLOR = Color.parseColor("#0db846");
    private static final String COUNTER = "adCounter";

    //db detail
    public static String DB_NAME = "database.sqlite";
    public static int DATABASE_VERSON = 1;
    public static String TB_NAME = "tblName";
    public static String F_IS_FAV = "is_favorite";
    public static String F_GENDER = "gender";
    public static String F_MEAN = "meaning";
    public static String F_NAME = "name";
    public static String F_ID = "id";
    public static String FUNCTION_ADD_NAME = "addName";
    public static String FUNCTION_GET_NAME = "getName";
    public static String FUNCTION_GET_FAV = "getFav";
    public static String FUNCTION_UPDATE_IS_FAV = "updateIsFav";
    public static String FUNCTION_GET_NAME_WITH_LIMIT = "getNameWithLimit";


    public static String GIRL = "girl";
    public static String BOY = "boy";

    public static String FAV_DETAIL_PAGE_CHAR = "Fav";
    public static String BABY_NAME_ACTIVITY = "BabyNameActivity";
    public static String FAV_ACTIVITY = "favoriteActivity";


    public static int LIMIT = 3000;
    public static int OFF_SET = 0;

    /**
     * White rounded rectangle with a 1px border in the theme color; setStroke widths are in
     * pixels.
     */
    public GradientDrawable setRelativeLayoutTheme(int color) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(Color.WHITE);
        gd.setStroke(1, color);
        gd.setCornerRadius(15f);
        return gd;
    }

    /**
     * Fill and border both in the color, with square corners, for the header bar.
     */
    public GradientDrawable setTitleTheme(int color) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(color);
        gd.setStroke(1, color);
        return gd;
    }

    public GradientDrawable setButtonTheme(int color) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.OVAL);
        gd.setColor(color);
        gd.setStroke(1, color);
        gd.setCornerRadius(15f);
        return gd;
    }

    /**
     * Fill and stroke are black whatever color is passed.
     */
    public GradientDrawable setDullBackgroundTheme(int color) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(Color.BLACK);
        gd.setStroke(1, Color.BLACK);
        gd.setCornerRadius(15f);
        return gd;
    }

    /**
     * Oval with a 3px ring, thicker than the 1px strokes elsewhere; AddNameFragment swaps fill and
     * ring colors to mark the selected gender.
     */
    public GradientDrawable setRadioButtonTheme(int color, int borderColor) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.OVAL);
        gd.setColor(color);
        gd.setStroke(3, borderColor);
        gd.setCornerRadius(15f);
        return gd;
    }

    /**
     * Border only; no fill color is set here.
     */
    public GradientDrawable setTabTheme(int color) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setStroke(1, color);
        return gd;
    }

    public GradientDrawable setItemsOfAdapterTheme(int fillColour, int borderColor) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(fillColour);
        gd.setStroke(1, borderColor);
        gd.setCornerRadius(10f);
        return gd;
    }

    /**
     * Reads the font from the app's assets on every call; a missing asset makes createFromAsset
     * throw.
     */
    public static Typeface getTypeFace(Context context) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Regular.ttf");
        return typeface;
    }

    /**
     * With a non-null view the header parts are found in it, otherwise in the activity, and all
     * five ids must exist there. A title of "no" keeps whatever header text the layout already
     * has.
     */
    public void setActionBar(int color, Activity activityClass, View view, String title, int drawable) {
        RelativeLayout headerRel, dullBackgroundRel;
        ImageView imgLogo, imgBack;
        TextView txt_header;
        if (view != null) {
            headerRel = view.findViewById(R.id.relHeader);
            dullBackgroundRel = view.findViewById(R.id.relSubHeaderDull);
            imgLogo = view.findViewById(R.id.imgLogo);
            imgBack = view.findViewById(R.id.img_back);
            txt_header = view.findViewById(R.id.txtHeader);
        } else {
            headerRel = activityClass.findViewById(R.id.relHeader);
            dullBackgroundRel = activityClass.findViewById(R.id.relSubHeaderDull);
            imgLogo = activityClass.findViewById(R.id.imgLogo);
            imgBack = activityClass.findViewById(R.id.img_back);
            txt_header = activityClass.findViewById(R.id.txtHeader);
        }

        GradientDrawable gd = setTitleTheme(color);
        headerRel.setBackground(gd);
        gd = setDullBackgroundTheme(color);
        dullBackgroundRel.setBackground(gd);
        imgLogo.setImageResource(R.drawable.logo);
        // Tints the logo with the theme color.
        imgLogo.setColorFilter(color);
        txt_header.setTypeface(getTypeFace(activityClass));
        if (!title.equals("no")) {
            txt_header.setText(title);
        }
    }

    public static int getAdCounter(Activity activityClass) {
        SharedPreferences sharedPreferences = activityClass.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // Returns 0 when no counter has been saved.
        return sharedPreferences.getInt(COUNTER, 0);
    }

    public static void addAdCounter(Activity activityClass, int counter) {
        SharedPreferences sharedPreferences = activityClass.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(COUNTER, counter);
        // commit writes synchronously and returns only after the value is stored.
        editor.commit();
    }
}
