/*
 * Shows expression images from drawable resource ids, each with a caption, and reports taps by
 * position through ExpressionOnclickListener. Images and captions are kept as two parallel lists
 * that setData fills together.
 */
package com.zentanex.social.yehi.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentanex.social.yehi.R;

import java.util.ArrayList;
import java.util.List;

public class Expression_List_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Integer> data=new ArrayList<>();
    private List<String> imgName=new ArrayList<>();
    ExpressionOnclickListener expressionOnclickListener;
    public void setExpressionOnclickListener(ExpressionOnclickListener expressionOnclickListener){
        this.expressionOnclickListener=expressionOnclickListener;
    }


    /**
     * Both lists are cleared and refilled together. The row count follows the id list, so the name
     * list must be at least as long for every row to bind.
     */
    public void setData(List<Integer> list,List<String> list_name){
        data.clear();
        imgName.clear();
        data.addAll(list);
        imgName.addAll(list_name);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Expression_List_AdapterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_expression_list,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((Expression_List_AdapterHolder) viewHolder).showExpression_List_AdapterHolder(i);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class Expression_List_AdapterHolder extends RecyclerView.ViewHolder{
        ImageView gift_iv;
        TextView name_tv;
        public Expression_List_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            gift_iv=itemView.findViewById(R.id.gift_iv);
            name_tv=itemView.findViewById(R.id.name_tv);
        }

        void showExpression_List_AdapterHolder(int i){
            // Each entry in data is a drawable resource id and is passed straight to
            // setImageResource.
            gift_iv.setImageResource(data.get(i));
            // The caption drops the first two characters of the stored name, so "ab_joy" shows as
            // "_joy". A name shorter than two characters makes substring throw.
            name_tv.setText(imgName.get(i).substring(2));
            itemView.setOnClickListener(view -> expressionOnclickListener.Onclick(i));
        }
    }
    public interface ExpressionOnclickListener{
        void Onclick(int i);
    }
}
