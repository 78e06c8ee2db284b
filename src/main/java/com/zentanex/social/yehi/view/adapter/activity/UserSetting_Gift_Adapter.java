/*
 * Shows gifts in a RecyclerView, each row with a thumbnail, a name and either a price or a count.
 * Callers push data through setGift_list, which copies it into the adapter's own list and
 * refreshes every row. setItem picks one position to draw with a border, and also refreshes.
 * setOffer switches the third text from count to price, but it triggers no refresh itself, so the
 * switch appears at the next bind.
 */
package com.zentanex.social.yehi.view.adapter.activity;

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
import com.zentanex.social.yehi.bean.login.SettingUserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserSetting_Gift_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When true, rows show the price with the 钻 suffix, and when false they show the count; it is
     * read on every bind.
     */
    private Boolean isOffer = false;
    /**
     * Position drawn with the bordered background; the starting value -1 matches no adapter
     * position, so no row is marked until setItem is called.
     */
    private int item = -1;
    GiftOnclick giftOnclick;
    private List<SettingUserInfo.GiftListBean> gift_list = new ArrayList<>();

    public void setItem(int item) {
        this.item = item;
        notifyDataSetChanged();
    }

    public void setOffer(Boolean offer) {
        isOffer = offer;
    }

    public void setGiftOnclick(GiftOnclick giftOnclick) {
        this.giftOnclick = giftOnclick;
    }

    /**
     * Entries are copied into the internal list, so later changes to the caller's list do not
     * reach the adapter until this is called again; a null argument would throw at addAll.
     */
    public void setGift_list(List<SettingUserInfo.GiftListBean> gift_list) {
        this.gift_list.clear();
        this.gift_list.addAll(gift_list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserSetting_Gift_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.usersetting_gift_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((UserSetting_Gift_AdapterHolder) holder).showUserSetting_Gift_AdapterHolder(gift_list.get(position),position);
    }

    @Override
    public int getItemCount() {
        return gift_list.size();
    }

    public class UserSetting_Gift_AdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.gift_iv)
        ImageView giftIv;
        @BindView(R.id.gift_adapter_name_tv)
        TextView giftAdapterNameTv;
        @BindView(R.id.gift_num_tv)
        TextView giftNumTv;

        public UserSetting_Gift_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Glide loads the thumbnail asynchronously into giftIv. Appending "" turns a null name or
         * number into the text "null". For example, a price of 10 in offer mode shows "10钻".
         */
        void showUserSetting_Gift_AdapterHolder(SettingUserInfo.GiftListBean giftListBean,int position) {

            Glide.with(itemView.getContext()).load(giftListBean.getThumbnail()).into(giftIv);
            giftAdapterNameTv.setText(giftListBean.getGift_name() + "");
            if (isOffer) {
                giftNumTv.setText(giftListBean.getPrice() + "钻");
            } else {
                giftNumTv.setText(giftListBean.getNum() + "");
            }
            // Both branches set the background because holders are recycled; without the else
            // branch, a reused row would keep the border of an earlier selected position.
            if (item==position){
                itemView.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_line_circle_gray_4));
            }else {
                itemView.setBackground(null);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    public interface GiftOnclick {
        void Onclick(String id, Double price, int number);
    }
}
