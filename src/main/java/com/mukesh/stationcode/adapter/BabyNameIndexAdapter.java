/*
 * Shows an array of strings as a list of tappable index cells, each drawn in the given color and
 * the app typeface. It reports a tapped cell's string back through BabyNameIndexListener. The
 * array is held by reference and its length is the item count, so its contents must not change
 * without a notify call.
 */
package com.mukesh.stationcode.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mukesh.stationcode.R;
import com.mukesh.stationcode.other.utilHelper;

public class BabyNameIndexAdapter extends RecyclerView.Adapter<BabyNameIndexAdapter.BabyNameIndexHolder> {
    String[] charArray;
    Context context;
    BabyNameIndexListener listener;
    int color;

    public BabyNameIndexAdapter(String[] charArray, int color, Context context, BabyNameIndexListener listener) {
        this.charArray = charArray;
        this.context = context;
        this.listener = listener;
        this.color = color;
    }

    @Override
    public BabyNameIndexHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_item_index, parent, false);
        return new BabyNameIndexHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BabyNameIndexHolder holder, final int position) {

        Typeface mTypeFace = utilHelper.getTypeFace(context);
        holder.txtchar.setTypeface(mTypeFace);
        holder.txtchar.setText(charArray[position]);
        holder.txtchar.setTextColor(color);

        // The click listener is replaced on every bind and captures the bound position. For
        // example, position 2 of {"A","B","C"} reports "C".
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onIndexClick(charArray[position]);
            }
        });

    }

    @Override
    public int getItemCount() {
        return charArray.length;
    }

    /**
     * Implemented by the screen that owns the index. onIndexClick receives the exact string shown
     * in the tapped cell.
     */
    public interface BabyNameIndexListener{
        public void onIndexClick(String index);
    }

    public class BabyNameIndexHolder extends RecyclerView.ViewHolder {
        TextView txtchar;
        View view;
        public BabyNameIndexHolder(View itemView) {
            super(itemView);
            view = itemView;
            txtchar = itemView.findViewById(R.id.txt_char);
        }
    }
}
