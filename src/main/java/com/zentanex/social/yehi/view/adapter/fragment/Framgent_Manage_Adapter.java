/*
 * Shows a list of room members and reports row taps to a listener set by the caller. Each row has
 * an avatar, nickname, level, age on a sex-based badge, and a role label. setData replaces the
 * adapter's own list and redraws every row. The holder reads that list and the roomType given at
 * construction. The listener must be set before any row is tapped, because the click handler calls
 * it directly.
 */
package com.zentanex.social.yehi.view.adapter.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.fragment.ManageListBean;
import com.zentanex.social.yehi.common.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Framgent_Manage_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter: setData copies the elements in, so later changes to the caller's list
     * are not seen until setData runs again.
     */
    private List<ManageListBean.DataBean> data;
    private int roomType;

    // 回调监听
    ManageItemOnclick manageItemOnclick;

    public interface ManageItemOnclick {
        void Onclick(int position);
    }

    // 定义回调
    public void setManageItemOnclick(ManageItemOnclick manageItemOnclick) {
        this.manageItemOnclick = manageItemOnclick;
    }

    // 更新数据
    public void setData(List<ManageListBean.DataBean> data) {
        // Clearing before adding makes this a full replacement. A null argument fails at addAll
        // after the list has already been emptied.
        this.data.clear();
        this.data.addAll(data);
        this.notifyDataSetChanged();
    }

    // 构造
    public Framgent_Manage_Adapter(int roomType) {
        this.roomType = roomType;
        this.data = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Framgent_Manage_AdapterHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.framgent_manage_adapter, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Framgent_Manage_AdapterHolder) holder).showFramgent_Manage_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Framgent_Manage_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ag_tv)       TextView agTv;
        @BindView(R.id.vip_num_tv)  TextView vipNumTv;
        @BindView(R.id.online_image) RoundImageView onlineImage;
        @BindView(R.id.online_image_tv) TextView onlineImageTv;
        @BindView(R.id.status_tv) TextView statusTv;

        public Framgent_Manage_AdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }

        void showFramgent_Manage_AdapterHolder(int position){

            // Sex value 1 picks the boy badge; every other value, including unknown ones, gets the
            // girl badge.
            if (data.get(position).getSex() == 1) {
                agTv.setBackground(itemView.getResources().getDrawable(R.mipmap.icon_sex_boy));
            } else {
                agTv.setBackground(itemView.getResources().getDrawable(R.mipmap.icon_sex_girl));
            }

            Glide.with(itemView.getContext()).load(data.get(position).getHeader_img()).into(onlineImage);
            // Concatenating with "" turns the value into text. If the getter returns an int,
            // passing it straight to setText would be read as a string resource id.
            vipNumTv.setText(data.get(position).getLevel()+"");
            agTv.setText(data.get(position).getAge()+"");
            // Status 1, 2 and 3 each get their own role label; any other value, such as 0, gets
            // the ordinary-member label. For status 2 the label is the same whatever roomType is.
            if (data.get(position).getStatus() == 1) {
                statusTv.setText("房主");
            } else if (data.get(position).getStatus() == 2) {
                if (roomType == 2 || roomType ==4 ){
                    statusTv.setText("接待");
                } else{
                    statusTv.setText("接待");
                }
            } else if (data.get(position).getStatus() == 3) {
                statusTv.setText("管理员");
            } else {
                statusTv.setText("普通成员");
            }
            onlineImageTv.setText(data.get(position).getNick_name());
            // A new listener is set on every bind, so a recycled row reports the position it was
            // last bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    manageItemOnclick.Onclick(position);
                }
            });
        }

    }

}
