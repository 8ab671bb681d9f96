/*
 * Shows one baby name per page in a ViewPager over a list left by the calling screen, starting at
 * the position passed in the intent, and lets the user share the name on screen or mark it as a
 * favourite. intializeView picks BabyNameActivity.Name_List or favoriteActivity.Name_List
 * according to the "Tag" extra and builds the pager. The fields id, isFav, shareName and shareMean
 * mirror the current page and are refreshed on each page change, so the share and favourite
 * buttons act on the visible name. A favourite tap writes the flipped flag to SQLite and copies
 * the stored value into the list on success.
 */
package com.mukesh.stationcode.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.mukesh.stationcode.R;
import com.mukesh.stationcode.adapter.detailedViewPagerAdapter;
import com.mukesh.stationcode.other.BabyNameModel;
import com.mukesh.stationcode.other.adMobManager;
import com.mukesh.stationcode.other.utilHelper;
import com.mukesh.stationcode.sqlite.sqliteHelper;

import java.util.ArrayList;

import static com.mukesh.stationcode.other.utilHelper.BABY_NAME_ACTIVITY;
import static com.mukesh.stationcode.other.utilHelper.BOY;
import static com.mukesh.stationcode.other.utilHelper.COLOR;
import static com.mukesh.stationcode.other.utilHelper.DEFAULT_COLOR;
import static com.mukesh.stationcode.other.utilHelper.FAV_ACTIVITY;
import static com.mukesh.stationcode.other.utilHelper.FAV_DETAIL_PAGE_CHAR;
import static com.mukesh.stationcode.other.utilHelper.FILE_NAME;
import static com.mukesh.stationcode.other.utilHelper.FUNCTION_GET_FAV;
import static com.mukesh.stationcode.other.utilHelper.FUNCTION_GET_NAME;
import static com.mukesh.stationcode.other.utilHelper.FUNCTION_UPDATE_IS_FAV;
import static com.mukesh.stationcode.other.utilHelper.GIRL;

public class DetailActivity extends AppCompatActivity implements View.OnClickListener {

    ViewPager viewpager;
    ImageButton btn_share,btn_fav;
    ImageView img_icon;
    RelativeLayout rel_ad;
    private utilHelper helper;
    String Tag,funcion_name;
    private String title,gender;
    private int color;
    long id;

    private String shareName,shareMean;
    private String charToSearch;
    adMobManager ad;
    /**
     * Static, so the current page and favourite flag are shared by every DetailActivity instance;
     * position starts at the intent's value and then follows page changes.
     */
    static int isFav=0,position=0;

    /**
     * Holds the caller's list object itself, not a copy, so setIsFav in updateIsFav also changes
     * the row that the calling screen sees.
     */
    static ArrayList<BabyNameModel> Name_List;

    detailedViewPagerAdapter pageradapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_page);
        getIntents();
        intializeView();
        SetTheme();

    }
    private void getIntents(){
        SharedPreferences sharedPreferences=getSharedPreferences(FILE_NAME,MODE_PRIVATE);
        color=sharedPreferences.getInt(COLOR,DEFAULT_COLOR);

        Intent intent=getIntent();
        Tag =intent.getStringExtra("Tag");

        title=intent.getStringExtra("Gender");
        // Title is the caller's "Tag" value: "Siding" maps to GIRL and anything else to BOY, the
        // same as in BabyNameActivity.
        if(title.equals("Siding")){
            gender=GIRL;
        }else {
            gender=BOY;
        }

        // Defaults to 0 when the extra is missing; it indexes the caller's list, so it has to lie
        // within that list's bounds.
        position=intent.getIntExtra("position",0);
        charToSearch=intent.getStringExtra("charToSearch");
    }
    private void intializeView(){
        ad=new adMobManager();
        helper=new utilHelper();
        btn_share=findViewById(R.id.img_btn_share);
        btn_fav=findViewById(R.id.img_btn_fav);
        img_icon=findViewById(R.id.imgGender);
        rel_ad=findViewById(R.id.rel_ad);
        Name_List =new ArrayList<>();

        btn_fav.setOnClickListener(this);
        btn_share.setOnClickListener(this);
         ad.LoadBannerAdd(this,null);
        ad.LoadInterstitialAd(this);

        // If Tag matches neither constant, the list stays empty, and setNameListRecyclerView below
        // needs an element at position.
        if(Tag.equals(BABY_NAME_ACTIVITY)){
            Name_List =BabyNameActivity.Name_List;
        }
        else if(Tag.equals(FAV_ACTIVITY)){
            Name_List =favoriteActivity.Name_List;
        }
        setNameListRecyclerView();

    }
    private void SetTheme(){
        helper.setActionBar(color,this,null,title,0);
        btn_share.setBackground(helper.setButtonTheme(color));
        setFavBtn();
        // Only GIRL and BOY set an icon; getIntents always assigns one of the two.
        if(gender.equals(GIRL)){
            img_icon.setImageResource(R.drawable.girl);
            img_icon.setColorFilter(color);
        }else if(gender.equals(BOY)){
            img_icon.setImageResource(R.drawable.boy);
            img_icon.setColorFilter(color);
        }
    }
    private void getListFromDatabase(String charToSearch){

        BabyNameModel model=new BabyNameModel();
        model.setGender(gender);
        model.setCharToSearch(charToSearch);
        if(charToSearch.equals(FAV_DETAIL_PAGE_CHAR)){
            funcion_name=FUNCTION_GET_FAV;
        }else {
            funcion_name=FUNCTION_GET_NAME;
        }
        if(Name_List.size()==0){
            new sqliteHelper.sqliteAsyncTask(this,funcion_name, model,
                    new sqliteHelper.sqliteAsyncTask.getData() {
                @Override
                public void getBabyName(ArrayList<BabyNameModel> list) {
                    if(list.size()!=0){
                        String successAck=list.get(0).getRes();
                        if(successAck.equals("success")){
                            Name_List=list;
                            setNameListRecyclerView();
                        }
                    }
                }}).execute();
        }
    }
    /**
     * The fields for the starting row are read here because the page listener is added after
     * setCurrentItem and so does not see the initial selection.
     */
    private void setNameListRecyclerView(){
        pageradapter = new detailedViewPagerAdapter(this, Name_List,color,this);
        id=Name_List.get(position).getId();
        isFav=Name_List.get(position).getIsFav();
        shareName= Name_List.get(position).getName();
        shareMean=Name_List.get(position).getMean();
        setFavBtn();

        viewpager = findViewById(R.id.viewpager);
        viewpager.setAdapter(pageradapter);
        viewpager.setCurrentItem(position);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Updates the static position so that a later favourite tap works on the visible
                // row.
                DetailActivity.position=position;
                id=Name_List.get(position).getId();
                isFav=Name_List.get(position).getIsFav();
                shareName= Name_List.get(position).getName();
                shareMean=Name_List.get(position).getMean();

                setFavBtn();
            }
            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }
    private void setFavBtn(){
        // Only the values 0 and 1 change the icon, while the themed background is reset on every
        // call.
        if(isFav==0){
            btn_fav.setImageResource(R.drawable.unfav);
        }else if(isFav==1){
            btn_fav.setImageResource(R.drawable.fav);
        }
        btn_fav.setBackground(helper.setButtonTheme(color));

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_btn_share:
                shareNameAndMean();
                break;
            case R.id.img_btn_fav:
                // updateIsFav flips isFav at once, so setFavBtn shows the new state before the
                // database write finishes.
                updateIsFav();
                setFavBtn();
                break;
        }
    }
    private void shareNameAndMean(){
        // The shared text is the gender title and a blank line, then "Name : " and "Meaning : "
        // lines for the current page, then a store link built from this package name; the subject
        // is fixed.
        Intent s = new Intent(Intent.ACTION_SEND);
        s.setType("text/plain");
        String subject="Name : "+shareName+"\n\nMeaning : "+shareMean;
        String extraText=subject +"\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
        s.putExtra(Intent.EXTRA_SUBJECT,"Baby Name");
        s.putExtra(Intent.EXTRA_TEXT, title +"\n\n"+extraText);
        startActivity(Intent.createChooser(s, "Share via"));
    }
    /**
     * Flips isFav between 0 and 1 (any other value stays as it is) and sends the row id with the
     * new flag to SQLite. The in-memory row changes only when the result reports success, and then
     * it takes the flag returned by the query.
     */
    private void updateIsFav(){
        BabyNameModel model=new BabyNameModel();
        if(isFav==0){
            isFav=1;
        }else if(isFav==1){
            isFav=0;
        }
        model.setId(id);
        model.setIsFav(isFav);
        final int favPosition=position;
        new sqliteHelper.sqliteAsyncTask(this,FUNCTION_UPDATE_IS_FAV, model,
                new sqliteHelper.sqliteAsyncTask.getData(){
                    @Override
                    public void getBabyName(ArrayList<BabyNameModel> list) {
                        if(list.size()!=0){
                            String successAck=list.get(0).getRes();
                            if(successAck.equals("success")){
                                // Uses the position of the tap, so a swipe before the update
                                // completes still updates the tapped item.
                                Name_List.get(favPosition).setIsFav(list.get(0).getIsFav());
                            }
                        }
                    }   }).execute();

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ad.onbackPress(this);
    }
}
