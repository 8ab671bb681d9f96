/*
 * Lists the favorite entries stored in SQLite and splits them across two tabs that map to
 * utilHelper.BOY and utilHelper.GIRL; tapping an entry opens DetailActivity. onCreate loads the
 * saved theme color first, then builds the views and starts the first query, then applies the
 * theme and reads display metrics. Each query runs through sqliteHelper.sqliteAsyncTask with
 * FUNCTION_GET_FAV and a model carrying only the gender. Its callback stores the result in the
 * static Name_List and rebuilds the adapter. The query runs again on every onResume, so the list
 * is refreshed each time the screen returns to the foreground.
 */
package com.mukesh.stationcode.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mukesh.stationcode.R;
import com.mukesh.stationcode.adapter.BabyNameListAdapter;
import com.mukesh.stationcode.other.BabyNameModel;
import com.mukesh.stationcode.other.adMobManager;
import com.mukesh.stationcode.other.utilHelper;
import com.mukesh.stationcode.sqlite.sqliteHelper;

import java.util.ArrayList;

public class favoriteActivity extends AppCompatActivity implements View.OnClickListener, BabyNameListAdapter.BabyNameListener {
    RecyclerView rel_fav_data;
    LinearLayout tab;
    TextView txt_boy, txt_girl,txt_data_not_found;
    utilHelper helper;
    /**
     * Holds the current tab. It starts on BOY to match the tab styling and the first query in
     * intializeView, and it decides the label sent in onItemClick.
     */
    String gender = utilHelper.BOY;
    int color;
    BabyNameListAdapter bAdapter;
    /**
     * Static and public, so the list from the last successful query can be reached outside this
     * instance; each such query replaces it rather than appending to it.
     */
    public static ArrayList<BabyNameModel> Name_List;
    private DisplayMetrics metrics;
    GradientDrawable gd;
    adMobManager ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        getIntents();
        intializeView();
        SetTheme();

    }

    private void intializeView() {
        ad = new adMobManager();
        helper = new utilHelper();
        rel_fav_data = findViewById(R.id.rel_fav_data);
        tab = findViewById(R.id.tab);
        txt_boy = findViewById(R.id.txt_boy);
        txt_girl = findViewById(R.id.txt_girl);
        txt_data_not_found = findViewById(R.id.txt_data_not_found);

        // Styles the boy tab as selected, matching the initial gender value.
        setTextviewTheme(txt_boy, txt_girl);

        txt_boy.setOnClickListener(this);
        txt_girl.setOnClickListener(this);

        Name_List = new ArrayList<BabyNameModel>();

        rel_fav_data.setLayoutManager(new LinearLayoutManager(this));

        // The adapter, which needs metrics, is built only in the async callback. That callback
        // runs after onCreate returns, and by then SetTheme has filled metrics.
        getFavBabyList(gender);
        ad.LoadBannerAdd(this,null);
        ad.LoadInterstitialAd(this);

    }

    private void SetTheme() {
        helper.setActionBar(color, this, null, "Favorite", 0);
        gd = helper.setTabTheme(color);
        tab.setBackground(gd);
        Typeface mTypefaace = utilHelper.getTypeFace(this);
        txt_boy.setTypeface(mTypefaace);
        txt_girl.setTypeface(mTypefaace);
        txt_data_not_found.setTypeface(mTypefaace);

        // Handed to each BabyNameListAdapter, which uses half the screen width as the start offset
        // of its slide-in animation.
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

    }

    private void getIntents() {
        SharedPreferences sharedPreferences = getSharedPreferences(utilHelper.FILE_NAME, MODE_PRIVATE);
        color = sharedPreferences.getInt(utilHelper.COLOR, utilHelper.DEFAULT_COLOR);


    }

    //// set textview background color
    private void setTextviewTheme(TextView txt1, TextView txt2) {
        // The first view gets the selected look (color background, white text) and the second the
        // inverted look, so callers pass the tapped tab first.
        txt1.setBackgroundColor(color);
        txt2.setTextColor(color);
        txt1.setTextColor(Color.WHITE);
        txt2.setBackgroundColor(Color.WHITE);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each branch updates gender before querying, so a later onItemClick uses the tab that is
        // showing.
        switch (id) {
            case R.id.txt_boy:
                gender = utilHelper.BOY;
                setTextviewTheme(txt_boy, txt_girl);
                getFavBabyList(gender);
                break;

            case R.id.txt_girl:
                gender = utilHelper.GIRL;
                setTextviewTheme(txt_girl, txt_boy);
                getFavBabyList(gender);
                break;

        }

    }

    private void getFavBabyList(String gender) {
        // Only the gender is set; it is the filter that the FUNCTION_GET_FAV query receives.
        BabyNameModel bModel = new BabyNameModel();
        bModel.setGender(gender);
        sqliteHelper.sqliteAsyncTask asyncTask = new sqliteHelper.sqliteAsyncTask(favoriteActivity.this, utilHelper.FUNCTION_GET_FAV, bModel, new sqliteHelper.sqliteAsyncTask.getData() {
            @Override
            public void getBabyName(ArrayList<BabyNameModel> list) {

                // An empty list means no favorites: the list is hidden with INVISIBLE and the
                // not-found text is shown. A non-empty list is used only when its first element's
                // res is "success"; otherwise the views keep their previous state.
                if(list.size() != 0) {
                    if (list.get(0).getRes().equals("success")) {
                        favoriteActivity.Name_List = list;
                        rel_fav_data.setVisibility(View.VISIBLE);
                        txt_data_not_found.setVisibility(View.GONE);

                        setRecyclerView();
                        Log.e("status", "success");
                    } else {
                        Log.e("status", "failed");
                    }
                }else{
                    Log.e("status", "no data found");
                    rel_fav_data.setVisibility(View.INVISIBLE);
                    txt_data_not_found.setVisibility(View.VISIBLE);
                }

            }

        });

        asyncTask.execute();
    }

    /**
     * A new adapter is made on every load, and each one replaces the scroll listener of the one
     * before.
     */
    private void setRecyclerView() {
        if (Name_List.size() != 0) {
            bAdapter = new BabyNameListAdapter(Name_List, this, rel_fav_data,this,color,metrics);
            rel_fav_data.setAdapter(bAdapter);

        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(BabyNameModel model, int position) {
        // Maps the tab to the label passed as "Gender": BOY becomes "Station", and anything else
        // becomes "Siding".
        String gen = "Station";
        if(gender.equals(utilHelper.BOY)){
            gen = "Station";
        }else{
            gen = "Siding";
        }

        Intent newAct = new Intent(this,DetailActivity.class);
        // DetailActivity receives the source tag, the label, the tapped position within Name_List
        // and the entry's search key.
        newAct.putExtra("Tag",utilHelper.FAV_ACTIVITY);
        newAct.putExtra("Gender",gen);
        newAct.putExtra("position",position);
        newAct.putExtra("charToSearch",model.getCharToSearch());
        startActivity(newAct);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, so opening the screen starts two queries, and
        // whichever callback runs last sets the list.
        getFavBabyList(gender);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ad.onbackPress(this);
    }
}
