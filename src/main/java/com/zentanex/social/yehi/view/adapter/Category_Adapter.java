/*
 * Shows one tile per entry of the list given to setRows, each with its name. A tap reports the
 * tile's current adapter position to the listener set by setCategoryOnclik. setRows swaps the list
 * and redraws every tile.
 */
package com.zentanex.social.yehi.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.home.OfferBean;

import java.util.ArrayList;
import java.util.List;

/** Category tiles; a tap hands the tile's position to the listener. */
public class Category_Adapter extends RecyclerView.Adapter<Category_Adapter.Category_AdapterHolder> {
    /**
     * Starts empty, so getItemCount is 0 before any setRows.
     */
    private List<OfferBean.RowsBean> rows = new ArrayList<>();
    private CategoryOnclik categoryOnclik;

    public void setRows(List<OfferBean.RowsBean> rows) {
        // Keeps the caller's list itself, so later edits to it appear after the next notify.
        this.rows = rows;
        notifyDataSetChanged();
    }

    public void setCategoryOnclik(CategoryOnclik categoryOnclik) {
        this.categoryOnclik = categoryOnclik;
    }

    @NonNull
    @Override
    public Category_AdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Category_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.category_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Category_AdapterHolder holder, int position) {
        holder.name_tv.setText(rows.get(position).getName());
        // getAdapterPosition is read at tap time, so the reported position stays correct after
        // rows move. The listener must be set before any tap.
        holder.itemView.setOnClickListener(v -> categoryOnclik.Onclick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public static class Category_AdapterHolder extends RecyclerView.ViewHolder {
        final TextView name_tv;

        Category_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            name_tv = itemView.findViewById(R.id.name_tv);
        }
    }

    public interface CategoryOnclik {
        void Onclick(int position);
    }
}
