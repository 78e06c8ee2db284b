/*
 * A RecyclerView adapter for a list of liked users. The rows list starts empty, so the count is 0
 * until setRows replaces it. setRows does not notify the view, so the caller must do so. Each bind
 * sets a badge, a rounded avatar, a shortened nickname, an age label styled by gender and a like
 * button whose icon and callback depend on the row's type. A row tap opens UserInfoActivity with
 * the row's user_id. A like tap goes to the LikeChildListener, which must be set before it is
 * used.
 */
package com.zentanex.social.yehi.view.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.MeLikeBean;
import com.zentanex.social.yehi.utils.ImageLoaderUtil;
import com.zentanex.social.yehi.view.activity.home.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class MeLikeChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starting with an empty list lets getItemCount return 0 before the first setRows call.
     */
    private  List<MeLikeBean.DataDTO.RowsDTO> rows=new ArrayList<>();

    public void setRows(List<MeLikeBean.DataDTO.RowsDTO> rows) {
        this.rows = rows;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LikeChildAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.likechildadapter, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((LikeChildAdapterHolder)holder).showLikeChildAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
    public class LikeChildAdapterHolder extends RecyclerView.ViewHolder{
        ImageView head_iv,bc_iv,vip_iv,iv1_iv,like_iv;
        TextView name_tv,ageTv;
        public LikeChildAdapterHolder(@NonNull View itemView) {
            super(itemView);
            head_iv=itemView.findViewById(R.id.head_iv);
            bc_iv=itemView.findViewById(R.id.bc_iv);
            vip_iv=itemView.findViewById(R.id.vip_iv);
            iv1_iv=itemView.findViewById(R.id.iv1_iv);
            name_tv=itemView.findViewById(R.id.name_tv);
            ageTv=itemView.findViewById(R.id.age_tv);
            like_iv=itemView.findViewById(R.id.like_iv);
        }
        void  showLikeChildAdapterHolder(int position){
            // Reset to visible because holders are reused. Unlike LookMeDetailAdapter, coin_sort 0
            // here always shows pay_icon instead of checking is_pay.
            vip_iv.setVisibility(View.VISIBLE);
            if (rows.get(position).getCoin_sort()==5){
                vip_iv.setImageResource(R.mipmap.svip_icon);
            }else {
                if (rows.get(position).getCoin_sort()!=0){
                    vip_iv.setImageResource(R.mipmap.vip_icon);
                }else {
                    vip_iv.setImageResource(R.mipmap.pay_icon);
                }
            }
            // For sex 2 this overrides the coin_sort choice: is_real 1 shows nvzricon, anything
            // else hides the badge.
            if (rows.get(position).getSex()==2){
                if (rows.get(position).getIs_real()==1){
                    vip_iv.setImageResource(R.mipmap.nvzricon);
                }else {
                    vip_iv.setVisibility(View.GONE);
                }
            }
            itemView.setOnClickListener(v -> {
                // The extra key "user_id" carries the row's id to the profile screen.
                itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id",rows.get(position).getUser_id()));
            });
                bc_iv.setVisibility(View.VISIBLE);
                ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(),rows.get(position).getHeader_img(), head_iv,18);
                // Same shortening rule as elsewhere: over 3 characters keeps the first 2 plus
                // "..", so "Jasmine" becomes "Ja..".
                name_tv.setText(rows.get(position).getNick_name().length()>3?rows.get(position).getNick_name().substring(0,2)+"..":rows.get(position).getNick_name());
                name_tv.setVisibility(View.VISIBLE);
                ageTv.setVisibility(View.VISIBLE);
                iv1_iv.setVisibility(View.GONE);
                int sex = rows.get(position).getSex();
                // Only sex 1 gets the nan styling; every other value uses nv.
                if (sex == 1) {
                    Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nan);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());//设置左图标的大小，一定要设置（就是图片的长款）
                    ageTv.setCompoundDrawables(drawable, null, null, null);
                    ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_mnan));
                } else {
                    Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nv);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());//设置左图标的大小，一定要设置（就是图片的长款）
                    ageTv.setCompoundDrawables(drawable, null, null, null);
                    ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_womnan));
                }
                ageTv.setText(rows.get(position).getAge() + "");
                like_iv.setOnClickListener(v -> {
                    // The type is read again from rows when the button is tapped, so a tap follows
                    // the list's current content at the bound position. Type 1 calls StartOnclick,
                    // any other type calls Onclick.
                    if (rows.get(position).getType()==1){
                        likeListener.StartOnclick(position);
                    }else {
                        likeListener.Onclick(position);
                    }
                });
                // Type 1 shows quliaot; all other types show dengdaiduifangxihuan. This matches
                // the callback choice above.
                if (rows.get(position).getType()==1){
                    like_iv.setImageResource(R.mipmap.quliaot);
                }else {
                    like_iv.setImageResource(R.mipmap.dengdaiduifangxihuan);
                }
        }
    }
    public interface LikeChildListener {
        void Onclick(int position);
        void  StartOnclick(int position);
    }
    LikeChildListener likeListener;
    public void setLikeListener(LikeChildListener likeListener) {
        this.likeListener = likeListener;
    }
}
