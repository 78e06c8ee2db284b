/*
 * Shows a ranking of reward entries, each with a rank badge, round avatar, nickname, a count and a
 * total, using the same shareregisterpaiadapter layout as the other ranking list. Positions 0 to 2
 * get medal images, and later ones get their one-based number. Tapping an avatar opens the profile
 * for the entry's user id. The list from the constructor or the setter is read when each row
 * binds, and the setter does not notify.
 */
package com.zentanex.social.yehi.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.RewarBean;
import com.zentanex.social.yehi.utils.ImageLoaderUtil;
import com.zentanex.social.yehi.view.activity.home.UserInfoActivity;

import java.util.List;

public class ShareRegisterPaiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RewarBean> list;

    public void setList(List<RewarBean> list) {
        this.list = list;
    }

    public ShareRegisterPaiAdapter(List<RewarBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShareRegisterPaiAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.shareregisterpaiadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ShareRegisterPaiAdapterHolder) holder).showShareRegisterPaiAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ShareRegisterPaiAdapterHolder extends RecyclerView.ViewHolder {
        TextView num_iv, num_tv, name_tv, money_tv;
        ImageView head_iv;

        public ShareRegisterPaiAdapterHolder(@NonNull View itemView) {
            super(itemView);
            num_iv = itemView.findViewById(R.id.num_iv);
            head_iv = itemView.findViewById(R.id.head_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            num_tv = itemView.findViewById(R.id.num_tv);
            money_tv = itemView.findViewById(R.id.money_tv);

        }

        void showShareRegisterPaiAdapterHolder(int position) {
            // Every case resets both background and text, so a recycled holder that showed "7"
            // does not keep that number over a medal at positions 0 to 2.
            switch (position) {
                case 0:
                    num_iv.setBackgroundResource(R.mipmap.share_1);
                    num_iv.setText("");
                    break;
                case 1:
                    num_iv.setBackgroundResource(R.mipmap.share_2);
                    num_iv.setText("");
                    break;
                case 2:
                    num_iv.setBackgroundResource(R.mipmap.share_3);
                    num_iv.setText("");
                    break;
                default:
                    num_iv.setBackgroundResource(0);
                    num_iv.setText("" + (position + 1));
                    break;
            }
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), list.get(position).getUser().getHeader_img(), head_iv);
            name_tv.setText(list.get(position).getUser().getNick_name());
            // Here name_tv holds the nickname and num_tv holds the count. Adding "" keeps setText
            // from reading the number as a resource id.
            num_tv.setText(list.get(position).getNum() + "");
            money_tv.setText(list.get(position).getTotal() + "");
            // The profile id comes from the entry's own getUser_id, not from the nested user
            // object that supplies the avatar and name.
            head_iv.setOnClickListener(view -> itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", list.get(position).getUser_id())));
        }
    }
}
