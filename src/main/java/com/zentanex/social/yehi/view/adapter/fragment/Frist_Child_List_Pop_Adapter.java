/*
 * Shows a pop-up list of text options whose rows can be toggled on and off. Row labels come from
 * setGrade, but the checked state is read from and written to
 * Frist_Child_List_Activity.classStatic_beans at the same position. That static list must
 * therefore hold at least as many entries as there are labels. A tap flips the stored flag and
 * then reports the position to the listener.
 */
package com.zentanex.social.yehi.view.adapter.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.view.activity.home.Frist_Child_List_Activity;

import java.util.ArrayList;
import java.util.List;

public class Frist_Child_List_Pop_Adapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private int item = -1;

    public interface OnclickItem {
        void onclick(int item);
    }

    private List<String> grade = new ArrayList<>();

    /**
     * Copies the labels into the adapter's own list and redraws every row. The row count follows
     * this list, not the static check list.
     */
    public void setGrade(List<String> list) {
        grade.clear();
        grade.addAll(list);
        notifyDataSetChanged();
    }

    OnclickItem onclickItem;

    public void setOnclickItem(OnclickItem onclickItem) {
        this.onclickItem = onclickItem;
    }

    public void setItem(int item){
        this.item = item;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Frist_Child_List_Pop_AdapterHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.frist_child_lst_pop_adapter,parent,false)
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Frist_Child_List_Pop_AdapterHolder) holder).showFrist_Child_List_Pop_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
       return grade.size();
    }

    public class Frist_Child_List_Pop_AdapterHolder extends RecyclerView.ViewHolder{
        TextView child_list_tv;
        LinearLayout linearLayout;

        public Frist_Child_List_Pop_AdapterHolder(View itemView) {
            super(itemView);
            child_list_tv = itemView.findViewById(R.id.child_list_tv);
            linearLayout = itemView.findViewById(R.id.linearLayout);
        }

        void showFrist_Child_List_Pop_AdapterHolder(int position){

            // The background follows the flag in the activity's static list, not anything this
            // adapter holds. A change made there shows only after the row is bound again.
            if ( Frist_Child_List_Activity.classStatic_beans.get(position).isCheck()) {
                linearLayout.setBackground(itemView.getResources().getDrawable(R.mipmap.serach_sex_icon));
            } else {
                linearLayout.setBackground(itemView.getResources().getDrawable(R.mipmap.refund_icon));
            }
            child_list_tv.setText(grade.get(position));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Flips the flag in place (for example, false becomes true) before the
                    // listener runs, so the listener sees the new state.
                    Frist_Child_List_Activity.classStatic_beans.get(position).setCheck(
                            !Frist_Child_List_Activity.classStatic_beans.get(position).isCheck()
                    );

                    // onclickItem must already be set. This adapter calls no notify here, so the
                    // new background appears only when the row is next bound.
                    onclickItem.onclick(position);
                }
            });

        }

    }

}
