/*
 * Shows a compact list of skills, each row with only an image and a name, inflated from its own
 * row layout. setSkill_list copies the data into the adapter's list and refreshes every row.
 * getItemCount always returns the full list size, so every skill passed in is shown.
 */
package com.zentanex.social.yehi.view.adapter.activity;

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

import java.util.ArrayList;
import java.util.List;

public class UserSetting_Level_Adapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private boolean showAll = false;
    boolean showMore = false;
    private List<SettingUserInfo.SkillListBean> skill_list = new ArrayList<>();

    /**
     * Clears the old entries before adding the new ones, so the list is replaced rather than
     * appended; a null argument would throw at addAll.
     */
    public void setSkill_list(List<SettingUserInfo.SkillListBean> skill_list) {
        this.skill_list.clear();
        this.skill_list.addAll(skill_list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserSetting_Level_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.usersetting_level_adapter1, parent, false));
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
     * Returns the whole list size, with no cap on rows.
     */
    @Override
    public int getItemCount() {

        return skill_list.size() ;
    }

    public class UserSetting_Level_AdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.level_image)
        RoundImageView levelImage;
        @BindView(R.id.name_tv)
        TextView nameTv;



        public UserSetting_Level_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Glide loads the image asynchronously; appending "" shows a null skill name as the text
         * "null".
         */
        void showUserSetting_Level_AdapterHolder(SettingUserInfo.SkillListBean skillListBean) {
            Glide.with(itemView.getContext()).load(skillListBean.getImg()).into(levelImage);
            nameTv.setText(skillListBean.getSkill_name() + "");
        }
    }
}
