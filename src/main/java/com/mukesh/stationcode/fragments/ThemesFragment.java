/*
 * Shows a grid of theme colors and saves the one the user taps as the app-wide color. onCreateView
 * creates the helper first, then reads the stored color, binds views, paints the heading and fills
 * the grid, and setTheme needs both helper and color already set. Colors come from a string array
 * resource handed to the adapter, which calls back onColorClick; that stores the value under
 * utilHelper.COLOR, the key AddNameFragment also reads when it builds its views, then leaves the
 * screen.
 */
package com.mukesh.stationcode.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mukesh.stationcode.R;
import com.mukesh.stationcode.adapter.themeColorAdapter;
import com.mukesh.stationcode.other.adMobManager;
import com.mukesh.stationcode.other.utilHelper;

public class ThemesFragment extends Fragment implements themeColorAdapter.colorAdapterListener {
    private View view;
    private GradientDrawable gd;
    private int color = Color.parseColor("#303F9F");
    private int noOfBtn = 12;
    TextView heading;
    RecyclerView rvColor;
    private String[] colOfBtns;
    utilHelper helper;
    adMobManager ad;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_themes, container, false);
        helper = new utilHelper();
        getIntents();
        initializeView();
        setTheme();
        setRecyclerView();
        return view;
    }

    private void getIntents() {
        SharedPreferences prfs = getContext().getSharedPreferences(utilHelper.FILE_NAME, Context.MODE_PRIVATE);
        // Replaces the field's initial value; with nothing saved, utilHelper.DEFAULT_COLOR is
        // used.
        color = prfs.getInt(utilHelper.COLOR, utilHelper.DEFAULT_COLOR);
    }

    private void initializeView() {
        ad = new adMobManager();

        heading = view.findViewById(R.id.txt_heading);
        rvColor = view.findViewById(R.id.rel_btnview);
        colOfBtns = new String[noOfBtn];
        // The grid size follows the length of this resource array.
        colOfBtns = getContext().getResources().getStringArray(R.array.colors);
        ad.LoadBannerAdd(getActivity(), view);
    }

    private void setTheme() {
        // The title is not "no", so the header text is replaced.
        helper.setActionBar(color, getActivity(), view, "setting", 0);
        gd = helper.setRelativeLayoutTheme(color);
        heading.setBackground(gd);
        Typeface typeFace = utilHelper.getTypeFace(getContext());
        heading.setTypeface(typeFace);
        heading.setTextColor(color);
    }

    private void setRecyclerView() {
        // Four columns, so for example twelve colors fill three rows.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        rvColor.setLayoutManager(manager);
        themeColorAdapter adapter = new themeColorAdapter(colOfBtns, this, getContext());
        rvColor.setAdapter(adapter);
    }

    @Override
    public void onColorClick(int selectedColor) {
        // Saves the tapped color under the key the other screens read. commit writes
        // synchronously, so the value is stored before returning to the previous screen.
        SharedPreferences prfs = getContext().getSharedPreferences(utilHelper.FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prfs.edit();
        editor.putInt(utilHelper.COLOR, selectedColor);
        editor.commit();
        getActivity().onBackPressed();

    }
}
