/*
 * Lists baby names of one gender from the local SQLite database and lets the user narrow them with
 * an alphabet index or a search box. onCreate reads the theme colour and the "Tag" extra, builds
 * the views, then loads the full list one page at a time through getListFromDatabaseWithLimit, and
 * onLoadMore asks for each further page. An index letter or a search edit instead loads one
 * unpaged result through getListFromDatabase, and isLoadDataWithLimit records which mode is active
 * so paging stops outside the full list. The loaded rows live in the static Name_List, which
 * DetailActivity reads by position when a row is tapped.
 */
package com.mukesh.stationcode.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mukesh.stationcode.R;
import com.mukesh.stationcode.adapter.BabyNameIndexAdapter;
import com.mukesh.stationcode.adapter.BabyNameListAdapter;
import com.mukesh.stationcode.other.BabyNameModel;
import com.mukesh.stationcode.other.adMobManager;
import com.mukesh.stationcode.other.utilHelper;
import com.mukesh.stationcode.sqlite.sqliteHelper;

import java.util.ArrayList;

import static com.mukesh.stationcode.other.utilHelper.BABY_NAME_ACTIVITY;
import static com.mukesh.stationcode.other.utilHelper.BOY;
import static com.mukesh.stationcode.other.utilHelper.COLOR;
import static com.mukesh.stationcode.other.utilHelper.DEFAULT_COLOR;
import static com.mukesh.stationcode.other.utilHelper.FILE_NAME;
import static com.mukesh.stationcode.other.utilHelper.FUNCTION_GET_NAME;
import static com.mukesh.stationcode.other.utilHelper.FUNCTION_GET_NAME_WITH_LIMIT;
import static com.mukesh.stationcode.other.utilHelper.GIRL;
import static com.mukesh.stationcode.other.utilHelper.LIMIT;
import static com.mukesh.stationcode.other.utilHelper.OFF_SET;

/**
 * Acts as the listener for both adapters and as the TextWatcher of the search box, so index taps,
 * row taps, paging requests and edits all arrive in this one object.
 */
public class BabyNameActivity extends AppCompatActivity
        implements BabyNameIndexAdapter.BabyNameIndexListener,
        BabyNameListAdapter.BabyNameListener, TextWatcher {

    RecyclerView rv_list_name;
    RecyclerView rv_index;
    ProgressBar pb;
    BabyNameListAdapter adapter;
    utilHelper helper;
    EditText et_search;
    String title;
    adMobManager ad;
    /**
     * True only while the full "#" list is shown, and only then does onLoadMore fetch further
     * pages; letter and search results are loaded whole and set it to false.
     */
    Boolean isLoadDataWithLimit;
    RelativeLayout rel_ad,rel_search;

    int color=DEFAULT_COLOR;
    /**
     * Static so that DetailActivity can page through the same rows, in the same order, using the
     * position passed in its intent; each query replaces or extends this list.
     */
    public static ArrayList<BabyNameModel> Name_List;
    /**
     * Entries of the index column: "#" starts the paged full list, and each letter runs a single
     * query for that letter.
     */
    String[] charArray={"#", "a", "b", "c", "d", "e", "f", "g", "h",
            "i", "j", "k", "l", "m", "n", "o", "p", "q",
            "r", "s", "t", "u", "v", "w", "x", "y", "z"};
    private String gender;

    /*is_load value is 0 at initial stage
     *is_load value is 1 when pressing the character button
     *is_load value is 2 : data loaded
     */
    int is_load=0;
    /**
     * Current page window of the full list; onLoadMore moves offset forward by limit, and an index
     * tap on "#" resets both to their constants.
     */
    int limit=LIMIT,offset=OFF_SET;

    private DisplayMetrics metrics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_name);
        // Keeps the keyboard closed when the screen opens, even though the layout contains a
        // search box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getIntents();
        intializeView();
        SetTheme();
        setIndexRecyclerView();
        pb.setVisibility(View.VISIBLE);
        // The progress bar shown above is hidden only when a non-empty page with a success result
        // arrives.
        getListFromDatabaseWithLimit(offset,limit);
        isLoadDataWithLimit=true;
    }
    private void getIntents(){
        SharedPreferences sharedPreferences=getSharedPreferences(FILE_NAME,MODE_PRIVATE);
        color=sharedPreferences.getInt(COLOR,DEFAULT_COLOR);

        // The "Tag" extra must be present, because equals is called on it; "Siding" selects GIRL
        // and any other value, including the "Station" sent by MainActivity, selects BOY. The same
        // string becomes the action bar title.
        title=getIntent().getStringExtra("Tag");
        if(title.equals("Siding")){
            gender=GIRL;
        }else {
            gender=BOY;
        }
    }
    private void intializeView(){
        ad=new adMobManager();
        helper=new utilHelper();
        pb=findViewById(R.id.progrss_bar);
        rv_list_name=findViewById(R.id.rv_list_of_name);
        rv_index=findViewById(R.id.rv_index);
        rel_search=findViewById(R.id.rel_search);
        rel_ad=findViewById(R.id.rel_ad);
        rel_ad.setVisibility(View.VISIBLE);

        et_search=findViewById(R.id.et_search);
        et_search.addTextChangedListener(this);
        // Losing focus hides the keyboard, and hideKeyboard also shows the ad container again;
        // gaining focus hides the ad container.
        et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(v);
                } else {
                    rel_ad.setVisibility(View.GONE);
                }
            }
        });

        rv_index.setLayoutManager(new LinearLayoutManager(this));
        rv_list_name.setLayoutManager(new LinearLayoutManager(this));
        // Replaces any list left in the static field by an earlier screen before the first page
        // arrives.
        BabyNameActivity.Name_List =new ArrayList<>();
        ad.LoadBannerAdd(this,null);
        ad.LoadInterstitialAd(this);
    }
    private void SetTheme(){
        helper.setActionBar(color,this,null,title,0);
        rel_search.setBackgroundColor(color);
        // metrics is passed to the list adapter in setNameListRecyclerView, so SetTheme has to run
        // before any list is built.
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

    }
    private void setIndexRecyclerView(){
        BabyNameIndexAdapter adapter=new BabyNameIndexAdapter(charArray,color,this,this);
        rv_index.setAdapter(adapter);
    }
    private void setNameListRecyclerView(){
        adapter=new BabyNameListAdapter(Name_List,this,rv_list_name,
                this,color,metrics);
        rv_list_name.setAdapter(adapter);
    }
    /**
     * Queries one page of names for the current gender with the search character "#". The first
     * element of the result carries a result flag, and only "success" is acted on. A page with
     * offset 0 replaces Name_List and builds a new adapter, while later pages are appended and the
     * existing adapter is notified. An empty result changes nothing, so the progress bar stays
     * visible.
     */
    private void getListFromDatabaseWithLimit(final int offset, int limit){
        BabyNameModel model=new BabyNameModel();
        model.setGender(gender);
        model.setCharToSearch("#");
        new sqliteHelper.sqliteAsyncTask(this,FUNCTION_GET_NAME_WITH_LIMIT, model,
                offset, limit, new sqliteHelper.sqliteAsyncTask.getData() {
            @Override
            public void getBabyName(ArrayList<BabyNameModel> list) {
                if(list.size()!=0){
                    String successAck=list.get(0).getRes();
                    if(successAck.equals("success")){
                        pb.setVisibility(View.GONE);
                        if(offset==0){
                            Name_List=list;
                            setNameListRecyclerView();
                        }else {
                            Name_List.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                        is_load=2;
                    }
                }
            }}).execute();
    }
    /**
     * Runs one unpaged query for the given letter or search text; a success result replaces
     * Name_List and rebuilds the adapter.
     */
    private void getListFromDatabase(String charToSearch){
        BabyNameModel model=new BabyNameModel();
        model.setGender(gender);
        model.setCharToSearch(charToSearch);
        new sqliteHelper.sqliteAsyncTask(this,FUNCTION_GET_NAME, model,
                new sqliteHelper.sqliteAsyncTask.getData() {
            @Override
            public void getBabyName(ArrayList<BabyNameModel> list) {
                if(list.size()!=0){
                    String successAck=list.get(0).getRes();
                    if(successAck.equals("success")){
                        Name_List=list;
                        setNameListRecyclerView();
                        is_load=2;
                    }
                }else {
                    // Nothing matches, so the list shows no rows.
                    Name_List=list;
                    setNameListRecyclerView();
                }
            }}).execute();
    }
    @Override
    public void onIndexClick(String charToSearch) {
        // For "#", offset and limit are reset so paging starts again from the first page; for a
        // letter, paging is turned off.
        if(charToSearch.equals("#")){
            this.offset=OFF_SET;
            this.limit=LIMIT;
            isLoadDataWithLimit=true;
            getListFromDatabaseWithLimit(offset,limit);
        }else {
            isLoadDataWithLimit=false;
            getListFromDatabase(charToSearch);
        }
        // is_load=1 makes afterTextChanged ignore the setText("") below. Otherwise clearing the
        // search box would start a second query that replaces the index result. It is reset
        // right after, so typing searches again even when the index query finds nothing.
        is_load=1;
        et_search.setText("");
        is_load=0;

         rel_ad.setVisibility(View.VISIBLE);
    }
    @Override
    public void onItemClick(BabyNameModel model,int position) {
        // DetailActivity gets only the position and reads the row from the static Name_List.
        // "Gender" carries the title string, which DetailActivity maps to a gender the same way
        // getIntents does here.
        Intent detailActivity=new Intent(this,DetailActivity.class);
        detailActivity.putExtra("Tag",BABY_NAME_ACTIVITY);
        detailActivity.putExtra("Gender",title);
        detailActivity.putExtra("position",position);
        detailActivity.putExtra("charToSearch",model.getCharToSearch());
        startActivity(detailActivity);
    }

    @Override
    public void onLoadMore() {
        // No page is requested while the adapter reports that a load is in progress, and none
        // outside the full list.
        if(adapter.getLoading()){
        }else {
            if(isLoadDataWithLimit){
                // The next page starts at the first unread row. For example, with offset 0 and
                // limit 20 the next page starts at 20.
                offset=offset+limit;
                getListFromDatabaseWithLimit(offset,limit);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Any edit hides the ad container; it comes back on the next touch or when focus leaves
        // the box.
        rel_ad.setVisibility(View.GONE);
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
    @Override
    public void afterTextChanged(Editable s) {
        // Every edit queries the database, except the clearing of the box by an index click,
        // during which is_load is 1.
        if(is_load!=1){
            isLoadDataWithLimit=false;
            getListFromDatabase(s.toString());
        }
    }
    //hide keyboard on touch
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View view = this.getCurrentFocus();
        if ( view instanceof EditText &&  isTouchInsideView(ev, view)) {
        } else {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        rel_ad.setVisibility(View.VISIBLE);
        return super.dispatchTouchEvent(ev);
    }
    /**
     * Compares the touch's raw screen coordinates with the view's on-screen bounds. The
     * comparisons are strict, so for a view at x 100 with width 200 only x values strictly between
     * 100 and 300 count, and points on the edge count as outside.
     */
    private boolean isTouchInsideView(final MotionEvent ev, final View view) {
        final int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        return ev.getRawX() > loc[0] &&
                ev.getRawY() > loc[1] &&
                ev.getRawX() < (loc[0] + view.getWidth()) &&
                ev.getRawY() < (loc[1] + view.getHeight());
    }
    /**
     * Hides the keyboard for the window of the given view and shows the ad container again.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =(InputMethodManager)getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

        rel_ad.setVisibility(View.VISIBLE);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ad.onbackPress(this);
    }
}
