/*
 * Shows expectation labels as selectable chips whose look follows a shared selection list, chenck,
 * held in Change_UserInfo_expect_Popwindows. Taps are only reported by position through
 * LabelInterface. The adapter never changes the selection itself, so a new selection shows only
 * once chenck is updated and the rows are bound again.
 */
package com.zentanex.social.yehi.view.adapter.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.view.popwindows.Change_UserInfo_expect_Popwindows;

import java.util.ArrayList;
import java.util.List;

public class Expect_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> data=new ArrayList<>();
    LabelInterface labelInterface;

    /**
     * Copies the given strings into the adapter's own list, so later changes to the caller's list
     * are not seen, then redraws every row.
     */
    public void setData(List<String> list){
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setLabelInterface(LabelInterface labelInterface){
        this.labelInterface=labelInterface;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Label_AdapterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.label_adapter,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((Label_AdapterHolder) viewHolder).showLabel_AdapterHolder(i);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Label_AdapterHolder extends RecyclerView.ViewHolder{
        TextView label_tv;

        public Label_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            label_tv=itemView.findViewById(R.id.label_tv);
        }

        void showLabel_AdapterHolder(int i){
            label_tv.setText(""+data.get(i));
            // chenck is read with the same index as data, so it must hold at least as many entries
            // as there are labels. A true entry gets the dark text and the blue-bordered
            // background, and a false entry gets the grey text and the plain border.
            if (Change_UserInfo_expect_Popwindows.chenck.get(i)){
                label_tv.setTextColor(Color.parseColor("#333333"));
                label_tv.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all__13_blue));
            }else {
                label_tv.setTextColor(Color.parseColor("#666666"));
                label_tv.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all__13));
            }

            // The listener must be set before any row is tapped, and the index it receives is the
            // position the row was bound to.
            itemView.setOnClickListener(view -> labelInterface.Onclick(i));

        }
    }

    public interface LabelInterface{
        void Onclick(int i);
    }
}
