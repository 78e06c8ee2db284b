/*
 * Shows a user's videos as thumbnails, sizing each row's images from the screen width. A tap opens
 * Big_vidoe_Activity with the whole video list and the tapped position. setVod copies the data
 * into the adapter's own list and refreshes every row. The row size depends on how many videos
 * there are, so rows are resized on every bind. A SettingInterface callback can be stored through
 * setSettingInterface.
 */
package com.zentanex.social.yehi.view.adapter.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.login.SettingUserInfo;
import com.zentanex.social.yehi.textpic.ScreenUtil;
import com.zentanex.social.yehi.utils.ImageLoaderUtil;
import com.zentanex.social.yehi.view.activity.home.Big_vidoe_Activity;

import java.util.ArrayList;
import java.util.List;

public class UserSetting_Video_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Declared as an ArrayList, which is Serializable, so the whole list can go into an Intent
     * extra when a row is tapped.
     */
    private ArrayList<SettingUserInfo.VodBean> vod = new ArrayList<>();
    SettingInterface settingInterface;

    public void setSettingInterface(SettingInterface settingInterface) {
        this.settingInterface = settingInterface;
    }

    /**
     * Replaces the contents instead of the list object, so the list captured by click listeners is
     * always this same instance; null input would throw at addAll.
     */
    public void setVod(List<SettingUserInfo.VodBean> vod) {
        this.vod.clear();
        this.vod.addAll(vod);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserSetting_Video_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.usersetting_video_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((UserSetting_Video_AdapterHolder) holder).showUserSetting_Video_AdapterHolder(vod.get(position), position);
    }

    @Override
    public int getItemCount() {
        return vod.size();
    }

    /**
     * Callback shape taking a video id, a url and a row position.
     */
    public interface SettingInterface {
        void Onclick(String video_id, String url, int position);
    }

    public class UserSetting_Video_AdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.play_iv)
        ImageView play_iv;
        @BindView(R.id.cover_image)
        ImageView cover_image;
        @BindView(R.id.cover_bc_image)
        ImageView cover_bc_image;
        @BindView(R.id.video_num_tv)
        TextView video_num_tv;

        public UserSetting_Video_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sizes are recomputed on every bind because the branch depends on the current list size,
         * and recycled holders must not keep an earlier row's size.
         */
        void showUserSetting_Video_AdapterHolder(SettingUserInfo.VodBean vodBean, int position) {
            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), vodBean.getImg(), cover_image, 4);
            // With more than three videos, the play icon, cover and background use smaller sizes.
            // On a 1080 px wide screen the play icon is 1080/3-60 = 300. If the gd drawable's
            // minimum width is 60, the cover is (1080-60)/3-55 = 285. Integer division truncates
            // each result.
            if (vod.size() > 3) {
                // Layout params are changed in place and then set back, so the view requests a new
                // layout with the new size.
                ViewGroup.LayoutParams layoutParams = play_iv.getLayoutParams();
                layoutParams.width = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 3 - 60;
                layoutParams.height = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 3 - 60;
                play_iv.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams layoutParams1 = cover_image.getLayoutParams();
                Drawable gd = itemView.getResources().getDrawable(R.mipmap.gd);
                layoutParams1.width = (ScreenUtil.getScreenWidthPix(itemView.getContext()) - gd.getMinimumWidth()) / 3 - 55;
                layoutParams1.height = (ScreenUtil.getScreenWidthPix(itemView.getContext()) - gd.getMinimumWidth()) / 3 - 55;
                cover_image.setLayoutParams(layoutParams1);

                ViewGroup.LayoutParams layoutParams2 = cover_bc_image.getLayoutParams();
                Drawable gd1 = itemView.getResources().getDrawable(R.mipmap.gd);
                layoutParams2.width = (ScreenUtil.getScreenWidthPix(itemView.getContext()) - gd1.getMinimumWidth()) / 3 - 55;
                layoutParams2.height = (ScreenUtil.getScreenWidthPix(itemView.getContext()) - gd1.getMinimumWidth()) / 3 - 55;
                cover_bc_image.setLayoutParams(layoutParams2);
            } else {
                // With three or fewer videos, all three views share one square size; on a 1080 px
                // wide screen that is 1080/3-50 = 310.
                ViewGroup.LayoutParams layoutParams = play_iv.getLayoutParams();
                layoutParams.width = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 3 - 50;
                layoutParams.height = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 3 - 50;
                play_iv.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams layoutParams1 = cover_image.getLayoutParams();
                layoutParams1.width = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 3 - 50;
                layoutParams1.height = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 3 - 50;
                cover_image.setLayoutParams(layoutParams1);

                ViewGroup.LayoutParams layoutParams2 = cover_bc_image.getLayoutParams();
                layoutParams2.width = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 3 - 50;
                layoutParams2.height = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 3 - 50;
                cover_bc_image.setLayoutParams(layoutParams2);
            }
            // The lambda captures this bind's position. It passes the adapter's list as it stands
            // at tap time under the key "vod", with the index under "position".
            itemView.setOnClickListener(v -> itemView.getContext().startActivity(new Intent(itemView.getContext(), Big_vidoe_Activity.class)
                    .putExtra("vod",vod)
                    .putExtra("position",position)));
        }
    }
}
