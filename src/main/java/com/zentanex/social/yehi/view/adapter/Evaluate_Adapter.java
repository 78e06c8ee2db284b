/*
 * Shows the names of WaitBean.DataDTO entries as text rows and draws exactly one row, chosen by
 * position, with the blue border drawable; every other row gets the gray one. A row click only
 * reports its position through EvaluateListener. The highlight moves only when the caller then
 * calls setItem, which rebinds every row. setTags replaces the whole contents and also rebinds.
 */
package com.zentanex.social.yehi.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.activity.WaitBean;

import java.util.ArrayList;
import java.util.List;

public class Evaluate_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list: setTags copies entries into it rather than keeping the caller's
     * list, so later edits to that list do not show until setTags runs again.
     */
    private List<WaitBean.DataDTO> data = new ArrayList<>();


    public void setTags(List<WaitBean.DataDTO> list) {
        data.clear();
        data.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Position of the highlighted row; 0 highlights the first row until setItem is called.
     */
    private int item = 0 ;

    public void setItem(int item) {
        this.item = item;
        this.notifyDataSetChanged();
    }

    /**
     * Must be set before any row is clicked, because the click handler calls it without a check.
     */
    EvaluateListener evaluateListener;

    public void setEvaluateListener(EvaluateListener evaluateListener) {
        this.evaluateListener = evaluateListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Evaluate_Adapter.Evaluate_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.evaluate_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Evaluate_Adapter.Evaluate_AdapterHolder) holder).showEvaluate_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Evaluate_AdapterHolder extends RecyclerView.ViewHolder {

        TextView type_1;


        public Evaluate_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            type_1 = itemView.findViewById(R.id.type_1);
        }

        void showEvaluate_AdapterHolder(int posi) {

            type_1.setText(data.get(posi).getName());
            // Every bind sets one of the two backgrounds, so a recycled view never keeps the
            // highlight from the row it showed before.
            if (posi == item){
                type_1.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all_blue_10));
            }else {
                type_1.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all_gray_10));
            }
            // posi is captured at bind time. It stays correct because setTags and setItem both
            // rebind all rows.
            itemView.setOnClickListener(v -> {
                evaluateListener.Onclick(posi);
            });

        }


    }

    public interface EvaluateListener {
        void Onclick(int posi);
    }
}
