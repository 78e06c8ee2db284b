/*
 * Lists the skill tags of a dynamic entry, each shown as its name with a "#" in front. Tapping a
 * row opens the detail screen for that skill, and its apply id is sent as a string extra.
 */
package com.zentanex.social.yehi.view.adapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.DyBean;
import com.zentanex.social.yehi.view.activity.home.Server_Detail_Activity;

import java.util.ArrayList;
import java.util.List;

public class DynamicSkillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<DyBean.DataEntity.SkillsEntity> skills=new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy and does not notify the adapter, so the
     * caller must refresh the adapter after setting or changing the list.
     */
    public void setSkills(List<DyBean.DataEntity.SkillsEntity> skills) {
        this.skills = skills;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new DynamicSkillAdapterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dynamic_skill_adapter,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((DynamicSkillAdapterHolder) viewHolder).showDynamicSkillAdapterHolder(i);

    }

    @Override
    public int getItemCount() {
        return skills.size();
    }


    public class DynamicSkillAdapterHolder extends RecyclerView.ViewHolder{
        TextView skill_name_tv;
        public DynamicSkillAdapterHolder(@NonNull View itemView) {
            super(itemView);
            skill_name_tv=itemView.findViewById(R.id.skill_name_tv);
        }
        void showDynamicSkillAdapterHolder(int i){
            skill_name_tv.setText("#"+skills.get(i).getSkill_name());
            // The lambda captures the position, so a tap reads the entry at that index from the
            // current list at click time. An apply id of 12 is sent as the extra "12".
            itemView.setOnClickListener(view -> itemView.getContext().startActivity(new Intent(itemView.getContext(), Server_Detail_Activity.class).putExtra("apply_id",""+skills.get(i).getApply_id())));
        }
    }
}
