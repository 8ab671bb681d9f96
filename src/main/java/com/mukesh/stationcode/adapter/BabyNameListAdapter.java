/*
 * Binds a list of BabyNameModel entries to themed rows showing a name, a gender icon and an arrow.
 * It passes row taps and end-of-list scrolls to a BabyNameListener. The constructor needs the
 * RecyclerView with a LinearLayoutManager already set, and it installs the scroll listener that
 * drives onLoadMore; isLoading, set through setIsLoading, gates those calls. Each bind restyles
 * the row in the theme color, alternates white and faint black backgrounds by position, and
 * replays a slide-in animation.
 */
package com.mukesh.stationcode.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mukesh.stationcode.R;
import com.mukesh.stationcode.other.BabyNameModel;
import com.mukesh.stationcode.other.utilHelper;

import java.util.ArrayList;

public class BabyNameListAdapter extends RecyclerView.Adapter<BabyNameListAdapter.BabyNameAdapterHolder> {
    ArrayList<BabyNameModel> bModelList;
    Context context;
    private DisplayMetrics metrics;
    BabyNameListener listener;
    /**
     * Starts false, so the first scroll that reaches the end of the list triggers onLoadMore.
     */
    Boolean isLoading = false;
    private int mode = 1;
    int color;

    public BabyNameListAdapter(ArrayList<BabyNameModel> bModelList, BabyNameListener listener, RecyclerView rel_list_data, Context context, int color, DisplayMetrics metrics) {
        this.bModelList = bModelList;
        this.listener = listener;
        this.context = context;
        this.color = color;
        this.metrics = metrics;

        // The cast happens once here and its result is captured by the scroll listener. A
        // RecyclerView with a different layout manager type throws ClassCastException at this
        // line.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) rel_list_data.getLayoutManager();


        // onLoadMore fires when scrolling changes state while the last item is visible and
        // isLoading is false. The listener should call setIsLoading(true) to stop repeated calls
        // while fetching. The listener of an earlier adapter on this list is removed first.
        rel_list_data.clearOnScrollListeners();
        rel_list_data.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Checked only when the scroll state changes, such as when a drag ends or a fling
                // settles, not on every scrolled pixel.
                int totalItem = layoutManager.getItemCount();
                int lastItem = layoutManager.findLastVisibleItemPosition();
                Log.e("lastItem",String.valueOf(lastItem));
                if(getLoading() == false){
                    // The pre-increment turns the last visible index into a count. With 20 items
                    // and index 19 visible, 19 + 1 equals 20, so onLoadMore fires.
                    if(totalItem == ++lastItem){
                        listener.onLoadMore();
                    }
                }
            }
        });


    }

    @Override
    public BabyNameAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_item_name, parent, false);
        return new BabyNameAdapterHolder(v);
    }

    @Override
    public void onBindViewHolder(BabyNameAdapterHolder holder, final int position) {
        Typeface mTypeface = utilHelper.getTypeFace(context);
        holder.txt_name.setTypeface(mTypeface);

        holder.txt_name.setText(bModelList.get(position).getName());

        // Rows whose gender equals utilHelper.BOY get the boy icon; every other value gets the
        // girl icon.
        if (bModelList.get(position).getGender().equals(utilHelper.BOY)) {
            holder.img_icon.setImageResource(R.drawable.boy);
        } else {
            holder.img_icon.setImageResource(R.drawable.girl);
        }


        //// set theme
        utilHelper helper = new utilHelper();
        // Colors are reapplied on every bind because rows are recycled and may carry styling from
        // another position.
        holder.img_icon.setColorFilter(color);
        holder.txt_name.setTextColor(color);
        holder.img_arrow.setColorFilter(color);
        // This background is always replaced by one of the alternating backgrounds set below.
        GradientDrawable gradientDrawable = helper.setRelativeLayoutTheme(color);
        holder.rel_main.setBackground(gradientDrawable);

        //// for click on item
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time, but the model is read from bModelList at
                // tap time.
                listener.onItemClick(bModelList.get(position),position);
            }
        });

        //// Alternate color for listview item
        if (position % 2 == 0) {
            GradientDrawable gr = helper.setItemsOfAdapterTheme(Color.WHITE, color);
            holder.rel_main.setBackground(gr);
        } else {
            GradientDrawable gr = helper.setItemsOfAdapterTheme(Color.BLACK, color);
            holder.rel_main.setBackground(gr);
            holder.rel_main.getBackground().setAlpha(25);
        }


        ///// Animation
        Animation mAnimation = new TranslateAnimation(metrics.widthPixels/2, 0, 0, 0);
        mAnimation.setDuration(400);
        holder.itemView.startAnimation(mAnimation);
    }

    @Override
    public int getItemCount() {
        return bModelList.size();
    }

    public  Boolean getLoading(){
        return isLoading;
    }

    /**
     * The listener should set this to true while fetching more and back to false when done; while
     * it is true, end-of-list scrolls are ignored.
     */
    public void setIsLoading(boolean loading){
        isLoading = loading;
    }

    /**
     * onItemClick gets the tapped model and its adapter position. onLoadMore is called on a scroll
     * state change while the last item is visible.
     */
    public interface BabyNameListener {
        public void onItemClick(BabyNameModel model,int position);
        public void onLoadMore();
    }

    public class BabyNameAdapterHolder extends RecyclerView.ViewHolder {
        ImageView img_icon, img_arrow;
        TextView txt_name;
        RelativeLayout rel_main;
        View view;

        public BabyNameAdapterHolder(View itemView) {
            super(itemView);

            view = itemView;
            txt_name = itemView.findViewById(R.id.txt_name);
            img_icon = itemView.findViewById(R.id.img_icon);
            img_arrow = itemView.findViewById(R.id.img_Arrow);
            rel_main = itemView.findViewById(R.id.rel_cell);


        }
    }
}
