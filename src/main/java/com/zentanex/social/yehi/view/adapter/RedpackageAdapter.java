/*
 * Shows a list of tip strings in a RecyclerView, one text row per string, using the
 * redpackageadapter layout. The caller hands over the strings through the setter, which swaps the
 * list and redraws every row; the holder reads the adapter's current list when it binds, so row
 * count and text come from the same list.
 */
package com.zentanex.social.yehi.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentanex.social.yehi.R;

import java.util.ArrayList;
import java.util.List;

public class RedpackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so the adapter reports zero rows until the setter is called.
     */
    private List<String> city_redpackage_tips = new ArrayList<>();

    public void setCity_redpackage_tips(List<String> city_redpackage_tips) {
        // Keeps the caller's list itself, so later edits to it appear only after another notify
        // call.
        this.city_redpackage_tips = city_redpackage_tips;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RedpackageAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.redpackageadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((RedpackageAdapterHolder) holder).showRedpackageAdapterHolder(position);

    }

    @Override
    public int getItemCount() {
        return city_redpackage_tips.size();
    }

    public class RedpackageAdapterHolder extends RecyclerView.ViewHolder {
        TextView red_tv;

        public RedpackageAdapterHolder(@NonNull View itemView) {
            super(itemView);
            red_tv = itemView.findViewById(R.id.red_tv);

        }

        /**
         * The position indexes the list directly, since there is no header row.
         */
        void showRedpackageAdapterHolder(int position) {
            red_tv.setText(city_redpackage_tips.get(position));
        }
    }
}
