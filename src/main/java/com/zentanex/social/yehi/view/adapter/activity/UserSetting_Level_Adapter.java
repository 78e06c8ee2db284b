/*
 * Lists a user's skills, each row with an image, a name, an explanation, up to two tag counts and
 * a button that opens Server_Detail_Activity for that skill. setSkill_list copies the data in and
 * refreshes every row. getItemCount caps the visible rows at three unless showAll or showMore is
 * true, so the same list can be shown collapsed or in full. setShowAll changes one of those flags
 * and refreshes; showMore is package-visible and is read on the next count.
 */
package com.zentanex.social.yehi.view.adapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.login.SettingUserInfo;
import com.zentanex.social.yehi.common.widget.RoundImageView;
import com.zentanex.social.yehi.view.activity.home.Server_Detail_Activity;

import java.util.ArrayList;
import java.util.List;

public class UserSetting_Level_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When true, every skill is counted and the three-row cap is ignored; it is changed through
     * setShowAll, which refreshes the list.
     */
    private boolean showAll = false;
    /**
     * Also lifts the three-row cap when showAll is false; writing it directly triggers no refresh
     * from this class.
     */
    boolean showMore = false;
    private List<SettingUserInfo.SkillListBean> skill_list = new ArrayList<>();

    /**
     * Copies the entries, so the adapter owns its list; null input would throw at addAll.
     */
    public void setSkill_list(List<SettingUserInfo.SkillListBean> skill_list) {
        this.skill_list.clear();
        this.skill_list.addAll(skill_list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserSetting_Level_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.usersetting_level_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((UserSetting_Level_AdapterHolder) holder).showUserSetting_Level_AdapterHolder(skill_list.get(position));
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        notifyDataSetChanged();
    }

    /**
     * For example, with 5 skills and both flags false this returns 3, with showMore true it
     * returns 5, and with 2 skills it returns 2 whatever the flags are.
     */
    @Override
    public int getItemCount() {
        if (showAll) {
            return skill_list.size();
        }else{
            //大于3个？
            if (skill_list.size()>3){
                if (showMore){
                    //展开更多
                    return skill_list.size();
                }else {
                    return 3;
                }

            }else {
                return skill_list.size();
            }
        }
    }

    public class UserSetting_Level_AdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.level_image)
        RoundImageView levelImage;
        @BindView(R.id.name_tv)
        TextView nameTv;

        @BindView(R.id.singn_tv)
        TextView singn_tv;
        @BindView(R.id.p_tv)
        TextView p_tv;
        @BindView(R.id.p_tv1)
        TextView p_tv1;
        @BindView(R.id.yue_tv)
        TextView yue_tv;


        public UserSetting_Level_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showUserSetting_Level_AdapterHolder(SettingUserInfo.SkillListBean skillListBean) {
            Glide.with(itemView.getContext()).load(skillListBean.getImg()).into(levelImage);
            nameTv.setText(skillListBean.getSkill_name() + "");
            singn_tv.setText(skillListBean.getExplain() + "");
            // Both tag views are hidden first because holders are recycled; otherwise a row with
            // fewer tags would keep the tag text of an earlier row.
            p_tv.setVisibility(View.GONE);
            p_tv1.setVisibility(View.GONE);
            // Only the first two tag entries are shown, in the form name(num); for example, tags A
            // with 3, B with 1 and C with 2 show "A(3)" and "B(1)", and C is dropped.
            if (skillListBean.getTag_num().size()>0){
                p_tv.setVisibility(View.VISIBLE);
                p_tv.setText(skillListBean.getTag_num().get(0).getName() + "("+skillListBean.getTag_num().get(0).getNum()+")");
                if (skillListBean.getTag_num().size()>1){
                    p_tv1.setVisibility(View.VISIBLE);
                    p_tv1.setText(skillListBean.getTag_num().get(1).getName() + "("+skillListBean.getTag_num().get(1).getNum()+")");
                }
            }

            // The listener captures this row's bean, so each tap opens the detail screen with that
            // skill's apply_id and skill_id as strings; a null id would be sent as "null".
            yue_tv.setOnClickListener(v -> itemView.getContext().startActivity(new Intent(itemView.getContext(), Server_Detail_Activity.class)
                    .putExtra("apply_id",skillListBean.getApply_id() + "")
                    .putExtra("skill_id",skillListBean.getSkill_id() + "")));
        }
    }
}
