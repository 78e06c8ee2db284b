/*
 * Shows found users as RecyclerView rows, each with an avatar loaded by Glide and a nickname, and
 * setList replaces every row at once.
 */
package com.zentanex.social.yehi.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.activity.Add_Friennd_Bean;

import java.util.ArrayList;
import java.util.List;

/** The users a friend search found: avatar and nickname. */
public class Search_Add_Friend_Adapter extends RecyclerView.Adapter<Search_Add_Friend_Adapter.Holder> {
    private final List<Add_Friennd_Bean.DataBean> list = new ArrayList<>();

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not shown until setList is called again.
     */
    public void setList(List<Add_Friennd_Bean.DataBean> list) {
        this.list.clear();
        this.list.addAll(list);
        // Redraws every row, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_add_friend_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Add_Friennd_Bean.DataBean user = list.get(position);
        holder.name_tv.setText(user.getNick_name());
        // Glide loads the avatar asynchronously, and a new load into a recycled row's ImageView
        // replaces that view's earlier request.
        Glide.with(holder.itemView.getContext()).load(user.getHeader_img()).into(holder.head_iv);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the two child views once per inflated row, so binding does not search the view tree
     * each time.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView head_iv;
        final TextView name_tv;

        Holder(View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
        }
    }
}
