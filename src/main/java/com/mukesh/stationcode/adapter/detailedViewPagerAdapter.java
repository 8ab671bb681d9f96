/*
 * Feeds a ViewPager with one page per BabyNameModel, each showing the name in the theme color and
 * its meaning below. getItemPosition always returns POSITION_NONE, so after removeItem calls
 * notifyDataSetChanged, the pager rebuilds every page rather than keeping old ones.
 * instantiateItem and destroyItem add and remove each page view directly in the container, and
 * isViewFromObject matches pages by identity.
 */
package com.mukesh.stationcode.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.mukesh.stationcode.R;
import com.mukesh.stationcode.other.BabyNameModel;
import com.mukesh.stationcode.other.utilHelper;

import java.util.List;

public class detailedViewPagerAdapter extends PagerAdapter {
    Context context;
    List<BabyNameModel> item_data;
    private int color;
    Activity activity;
    LayoutInflater inflater = null;

    public detailedViewPagerAdapter(Context context, List<BabyNameModel> item_data,int color,Activity activity) {
        this.context = context;
        this.item_data = item_data;
        this.color = color;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.item_data.size();
    }

    /**
     * itemIndex must be below the list size; canDelete only rules out an empty list.
     */
    public void removeItem(int itemIndex) {
        if (canDelete()) {
            // The list is the caller's, held by reference, so the removal also shows in the
            // caller's list.
            this.item_data.remove(itemIndex);
            Log.e("ad size", String.valueOf(this.item_data.size()));
            notifyDataSetChanged();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {

        return POSITION_NONE;

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        inflater = (LayoutInflater) this.context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.viewpager_cell, container, false);

        TextView txtName = view.findViewById(R.id.txtName);
        TextView txtMean = view.findViewById(R.id.txtMeaning);
        Typeface mTypeface = utilHelper.getTypeFace(context);
        txtName.setTypeface(mTypeface);
        txtMean.setTypeface(mTypeface);

        txtName.setText(this.item_data.get(position).getName());
        txtName.setTextColor(color);
        txtMean.setText(this.item_data.get(position).getMean());


        // The page must be added to the container here. The returned view is the key later passed
        // to isViewFromObject and destroyItem.
        container.addView(view);
        return view;
    }

    /**
     * True for any non-empty list. At size 0 it gives false, and removeItem then does nothing.
     */
    boolean canDelete() {
        if (this.item_data.size() > 0) {
            return true;
        }

        return false;
    }
}
