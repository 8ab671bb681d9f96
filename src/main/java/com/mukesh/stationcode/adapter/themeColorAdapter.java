/*
 * Shows a list of color buttons built from an array of color strings. It reports the parsed color
 * int of the tapped button through colorAdapterListener. Each string goes through Color.parseColor
 * both when binding and when clicked, so every entry must be in a form it accepts, such as
 * "#RRGGBB" or "#AARRGGBB"; otherwise binding throws IllegalArgumentException.
 */
package com.mukesh.stationcode.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.mukesh.stationcode.R;
import com.mukesh.stationcode.other.utilHelper;

public class themeColorAdapter extends RecyclerView.Adapter<themeColorAdapter.themeColorAdapterHolder> {
    String[] colOfBtn;
    Context context;
    colorAdapterListener listener;

    public themeColorAdapter(String[] colOfBtn, colorAdapterListener listener, Context context) {
        this.colOfBtn = colOfBtn;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public themeColorAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_color_btn, parent, false);
        return new themeColorAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(themeColorAdapterHolder holder, final int position) {

        utilHelper helper = new utilHelper();
        // The button background comes from setButtonTheme with the parsed color. For example,
        // "#FF0000" gives 0xFFFF0000, opaque red.
        GradientDrawable gradDrawable = helper.setButtonTheme(Color.parseColor(colOfBtn[position]));
        holder.btn.setBackground(gradDrawable);

        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The string is parsed again at tap time rather than cached, so the listener
                // receives the same int the button was drawn with.
                listener.onColorClick(Color.parseColor(colOfBtn[position]));
            }
        });
    }

    @Override
    public int getItemCount() {

        return colOfBtn.length;
    }


    /**
     * onColorClick receives an ARGB color int.
     */
    public interface colorAdapterListener {
        public void onColorClick(int color);
    }

    public class themeColorAdapterHolder extends RecyclerView.ViewHolder {
        Button btn;

        public themeColorAdapterHolder(View itemView) {
            super(itemView);

            btn = itemView.findViewById(R.id.btn_color);

        }
    }
}
