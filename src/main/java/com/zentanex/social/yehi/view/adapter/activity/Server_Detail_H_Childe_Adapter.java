/*
 * Shows a list of text tags, each drawn on the tag_type background. setTags copies the given
 * strings into the adapter's list and refreshes. getItemCount and each bind read that same list by
 * position. The holder looks up its one TextView once, when it is created, and resets background
 * and text on every bind.
 */
package com.zentanex.social.yehi.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentanex.social.yehi.R;

import java.util.ArrayList;
import java.util.List;

public class Server_Detail_H_Childe_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter-owned copy, filled only through setTags. A null argument there throws in addAll.
     */
    private List<String> tags = new ArrayList<>();

    public void setTags(List<String> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_server_detail_commit_h,parent,false);
        return new Server_Detail_H_Childe_Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Server_Detail_H_Childe_Holder) holder).showServer_Detail_H_Childe_Holder(position);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public class Server_Detail_H_Childe_Holder extends RecyclerView.ViewHolder {
        /**
         * Found once in the constructor, so binds reuse it without another lookup.
         */
        TextView commit_tv;
        public Server_Detail_H_Childe_Holder(@NonNull View itemView) {
            super(itemView);

            commit_tv = itemView.findViewById(R.id.commit_tv);
        }
        void showServer_Detail_H_Childe_Holder(int position) {
            // Every row gets the same background, applied again on each bind of a recycled row.
            commit_tv.setBackground(itemView.getResources().getDrawable(R.mipmap.tag_type));
            // Concatenating with "" makes a null tag show as "null".
            commit_tv.setText(""+tags.get(position));
        }
    }
}
