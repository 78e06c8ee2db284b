/*
 * A RecyclerView adapter that shows the list of strings given to its constructor, one per row, in
 * a single TextView. The list is stored by reference, and both the row count and each row's text
 * are read from it whenever the RecyclerView asks.
 */
package com.zentanex.social.yehi.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentanex.social.yehi.R;

import java.util.List;

public class MinePopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private  List<String> money_explain;

    public MinePopAdapter(List<String> money_explain) {
        this.money_explain = money_explain;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MinePopAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.minepopadapter, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MinePopAdapterHolder)holder).showMinePopAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return money_explain.size();
    }

    public  class MinePopAdapterHolder  extends RecyclerView.ViewHolder{
        TextView mine_tv;

        public MinePopAdapterHolder(@NonNull View itemView) {
            super(itemView);
            mine_tv=itemView.findViewById(R.id.mine_tv);
        }
        void showMinePopAdapterHolder(int position){
            // Each row's text is the string at the same index, read at bind time.
            mine_tv.setText(money_explain.get(position));
        }
    }
}
