/*
 * Lists pairs of linked users, showing each side's avatar and nickname, an end time and a type
 * icon. setData copies entries into a list owned by the adapter and redraws all rows. Each bind
 * reads the entry at its position and picks the icon from the type. Tapping the left avatar opens
 * the settings screen if that user matches the stored token, and otherwise opens the profile with
 * user_id. The right avatar does the same for the guard user. The left tap is gated by
 * Login_Activity.checkLogin and the right tap by isLogin.
 */
package com.zentanex.social.yehi.view.adapter.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.fragment.CPbean;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.common.widget.RoundImageView;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.home.UserInfoActivity;
import com.zentanex.social.yehi.view.activity.login.Login_Activity;
import com.zentanex.social.yehi.view.activity.user.UserSetting_activity;

import java.util.ArrayList;
import java.util.List;

public class Fragment_CP_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CPbean.DataBean> data = new ArrayList<>();

    public void setData(List<CPbean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_cp_adapter, viewGroup, false);
        return new Fragment_CP_AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((Fragment_CP_AdapterHolder) viewHolder).showFragment_CP_AdapterHolder(i);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Fragment_CP_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cp_left_image)
        RoundImageView cpLeftImage;
        @BindView(R.id.left_name_tv)
        TextView leftNameTv;
        @BindView(R.id.cp_right_image)
        RoundImageView cpRightImage;
        @BindView(R.id.right_name_tv)
        TextView rightNameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.cp_iv)
        ImageView cp_iv;

        public Fragment_CP_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showFragment_CP_AdapterHolder(final int i) {
            // The left side uses the entry's own header_img and nick_name, and the right side uses
            // the guard_ fields.
            Glide.with(itemView.getContext()).load(data.get(i).getHeader_img()).into(cpLeftImage);
            leftNameTv.setText(data.get(i).getNick_name());
            Glide.with(itemView.getContext()).load(data.get(i).getGuard_header_img()).into(cpRightImage);
            rightNameTv.setText(data.get(i).getGuard_nick_name());
            timeTv.setText(data.get(i).getEnd_time());
            // Types 1, 2 and 3 each set an icon. Any other type clears it.
            switch (data.get(i).getType()) {
                case 3:
                    cp_iv.setImageResource(R.mipmap.cp_icon);
                    break;
                case 1:
                    cp_iv.setImageResource(R.mipmap.meng_icon);
                    break;
                case 2:
                    cp_iv.setImageResource(R.mipmap.tx_icon);
                    break;
                default:
                    // Clearing matters because holders are recycled. A row reused for an unknown
                    // type would otherwise keep the previous row's icon.
                    cp_iv.setImageDrawable(null);
                    break;
            }
            cpLeftImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is read again through data.get(i) at tap time. If setData replaced
                    // the list since binding, the current entry at that index is used.
                    if (Login_Activity.checkLogin(itemView.getContext())) {
                        // Compares the first eight characters of the stored token with the user
                        // id. The token must be at least eight characters long, or substring
                        // throws. If they match, the tapped user is treated as the current one and
                        // the settings screen opens instead of a profile.
                        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8).equals(data.get(i).getUser_id())) {
                            itemView.getContext().startActivity(new Intent(itemView.getContext(), UserSetting_activity.class));
                        } else {
                            // The profile screen receives the id as a String under the key
                            // user_id.
                            itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", data.get(i).getUser_id() + ""));
                        }
                    }
                }
            });

            cpRightImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the left avatar, this side checks isLogin and compares against
                    // getGuard_user rather than a user_id field.
                    if (Login_Activity.isLogin(itemView.getContext())) {
                        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8).equals(data.get(i).getGuard_user())) {
                            itemView.getContext().startActivity(new Intent(itemView.getContext(), UserSetting_activity.class));
                        } else {
                            itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", data.get(i).getGuard_user() + ""));
                        }
                    }
                }
            });
        }
    }
}
