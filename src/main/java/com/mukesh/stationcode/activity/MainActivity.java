/*
 * Home screen that reads the theme colour from shared preferences, paints five menu tiles, four
 * buttons and their labels with it, and routes each click to another screen or to a store or share
 * intent. onResume repeats the colour read and the styling, so a colour changed on another screen
 * shows when the user returns. On first start the styling therefore runs twice, once from onCreate
 * and once from onResume.
 */
package com.mukesh.stationcode.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mukesh.stationcode.R;
import com.mukesh.stationcode.other.utilHelper;

import static com.mukesh.stationcode.other.utilHelper.COLOR;
import static com.mukesh.stationcode.other.utilHelper.DEFAULT_COLOR;
import static com.mukesh.stationcode.other.utilHelper.FILE_NAME;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    RelativeLayout relBabyGirl,relBabyBoy,relFavorite,relSetting,relAddName;
    ImageButton btnShare,btnMoreApp,btnInfo,btnRate;
    TextView txtBoy,txtGirl,txtSetting,txtAddName,txtFavorite;
    utilHelper helper;
    GradientDrawable gd;

    int color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getIntents();
        intializeView();
        // setTheme uses the views and the helper created in intializeView, so it must come after
        // it.
        setTheme();


    }
    private void getIntents(){
        SharedPreferences sharedPreferences=getSharedPreferences(FILE_NAME,MODE_PRIVATE);
        color=sharedPreferences.getInt(COLOR,DEFAULT_COLOR);
    }
    private void intializeView(){
        relBabyBoy=findViewById(R.id.btnBabyBoy);
        relBabyGirl=findViewById(R.id.btnBabyGirl);
        relFavorite=findViewById(R.id.btnFavorite);
        relAddName=findViewById(R.id.btnAddName);
        relSetting=findViewById(R.id.btnSetting);

        btnRate=findViewById(R.id.rate);
        btnShare=findViewById(R.id.share);
        btnMoreApp=findViewById(R.id.more);
        btnInfo=findViewById(R.id.info);

        txtBoy=findViewById(R.id.txtBoy);
        txtGirl=findViewById(R.id.txtBaby);
        txtFavorite=findViewById(R.id.txtFavorite);
        txtAddName=findViewById(R.id.txtAddName);
        txtSetting=findViewById(R.id.txtSetting);

        relSetting.setOnClickListener(this);
        relAddName.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnInfo.setOnClickListener(this);
        btnMoreApp.setOnClickListener(this);
        btnRate.setOnClickListener(this);
        relFavorite.setOnClickListener(this);
        relBabyBoy.setOnClickListener(this);
        relBabyGirl.setOnClickListener(this);
        helper=new utilHelper();
    }
    private void setTheme(){
        helper.setActionBar(color,this,null,"no",-1);
        // One drawable is shared by all five tiles, and a second one, set below, by all four
        // buttons.
        gd=helper.setRelativeLayoutTheme(color);
        relBabyBoy.setBackground(gd);
        relBabyGirl.setBackground(gd);
        relFavorite.setBackground(gd);
        relAddName.setBackground(gd);
        relSetting.setBackground(gd);

        gd=helper.setButtonTheme(color);
        btnRate.setBackground(gd);
        btnShare.setBackground(gd);
        btnMoreApp.setBackground(gd);
        btnInfo.setBackground(gd);

        txtGirl.setTextColor(color);
        txtBoy.setTextColor(color);
        txtAddName.setTextColor(color);
        txtFavorite.setTextColor(color);
        txtSetting.setTextColor(color);

        Typeface typeFace=utilHelper.getTypeFace(this);
        txtGirl.setTypeface(typeFace);
        txtBoy.setTypeface(typeFace);
        txtAddName.setTypeface(typeFace);
        txtFavorite.setTypeface(typeFace);
        txtSetting.setTypeface(typeFace);
    }
    @Override
    public void onClick(View v) {
        // Cases that open a screen build an intent here, and it is started once at the end; more,
        // rate and share start their own intents and leave it null.
        Intent intent=null;
        switch (v.getId()){
            case R.id.btnBabyBoy:
                intent=new Intent(this,BabyNameActivity.class);
                // BabyNameActivity treats any Tag other than "Siding" as the boy list.
                intent.putExtra("Tag","Station");
                break;
            case R.id.btnBabyGirl:
                intent=new Intent(this,BabyNameActivity.class);
                intent.putExtra("Tag","Siding");
                break;
            case R.id.btnFavorite:
                intent=new Intent(this,favoriteActivity.class);
                break;
            case R.id.btnSetting:
                intent=new Intent(this,fragmentLaunchActivity.class);
                // The key here is the lowercase "tag", not the "Tag" used for BabyNameActivity.
                intent.putExtra("tag","setting");
                break;
            case R.id.btnAddName:
                intent=new Intent(this,fragmentLaunchActivity.class);
                intent.putExtra("tag","addname");
                break;
            case R.id.more:
                moreApps();
                break;
            case R.id.rate:
                rateApp();
                break;
            case R.id.share:
                shareApp();
                break;
            case R.id.info:
                intent=new Intent(this,infoActivity.class);
                break;
        }
        if(intent!=null){
            startActivity(intent);
        }
    }
    private void moreApps(){
        // Opens the store developer page, whose id comes from the more_apps string resource,
        // through ACTION_VIEW.
        String moreApp="https://play.google.com/store/apps/developer?id="+getString(R.string.more_apps);
        Uri uri=Uri.parse(moreApp);
        startActivity(new Intent(Intent.ACTION_VIEW,uri));
    }
    private void rateApp() {
        // Opens this package's own store page through ACTION_VIEW.
        String appUrl="https://play.google.com/store/apps/details?id="+getPackageName();
        Uri uri=Uri.parse(appUrl);
        startActivity(new Intent(Intent.ACTION_VIEW,uri));
    }
    private void shareApp(){
        Intent share=new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // Asks that the chosen share target be cleared from the task when the task is reset.
        share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        String sharing_text=getString(R.string.sharing_text);
        // The shared text is the sharing_text string followed on a new line by this package's
        // store link.
        String extraText=sharing_text+"\nhttps://play.google.com/store/apps/details?id="+getPackageName();
        share.putExtra(Intent.EXTRA_TEXT,extraText);
        startActivity(Intent.createChooser(share,"Share Link!"));
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.e("resume","resume");

        // Re-reads the colour and restyles every time the screen comes back to the front.
        getIntents();
        setTheme();
    }
}
