/*
 * A RecyclerView adapter that renders one card per row of the list given to the constructor. For
 * each row, a bind sets the status text, picks or hides a badge, and then takes one of two paths
 * based on the viewer's stored "sex" and "is_pay" preferences. One path blurs the avatar and hides
 * the name and age. The other shows a rounded avatar, a shortened nickname and an age label styled
 * by gender. Taps are reported by position through the ChildListener. That listener is read at tap
 * time, so setChildListener must be called before any item is tapped.
 */
package com.zentanex.social.yehi.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.usercenter.LookMeBean;
import com.zentanex.social.yehi.common.AppContext;
import com.zentanex.social.yehi.textpic.BlurTransformation;
import com.zentanex.social.yehi.utils.ImageLoaderUtil;
import com.zentanex.social.yehi.utils.Tools;

import java.util.List;

public class LookMeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is stored as is and read on every bind and size query, so the caller's
     * later edits to it show up once the adapter is notified.
     */
    private  List<LookMeBean.DataDTO.RowsDTO> rows;
    public LookMeDetailAdapter(List<LookMeBean.DataDTO.RowsDTO> rows) {
        this.rows = rows;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LookMeDetailAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lookmedetailadapter, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((LookMeDetailAdapterHolder)holder).showLookMeDetailAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
    public  class  LookMeDetailAdapterHolder extends RecyclerView.ViewHolder{
        TextView time_tv,ageTv,name_tv;
        ImageView iv1_iv,vip_iv,head_iv,bc_iv;
        public LookMeDetailAdapterHolder(@NonNull View itemView) {
            super(itemView);
            time_tv=itemView.findViewById(R.id.time_tv);
            ageTv=itemView.findViewById(R.id.age_tv);
            name_tv=itemView.findViewById(R.id.name_tv);
            iv1_iv=itemView.findViewById(R.id.iv1_iv);
            vip_iv=itemView.findViewById(R.id.vip_iv);
            head_iv=itemView.findViewById(R.id.head_iv);
            bc_iv=itemView.findViewById(R.id.bc_iv);
        }

        void  showLookMeDetailAdapterHolder(int position){
            time_tv.setText(rows.get(position).getStatus());
            // The holder is reused, so the badge is made visible first; otherwise a GONE set while
            // binding an earlier row would carry over.
            vip_iv.setVisibility(View.VISIBLE);
            // Badge choice: coin_sort 5 shows svip_icon, any other non-zero coin_sort shows
            // look_vip, and 0 falls through to is_pay (1 shows pay_icon, otherwise hidden).
            if (rows.get(position).getCoin_sort() == 5) {
                vip_iv.setImageResource(R.mipmap.svip_icon);
            } else if (rows.get(position).getCoin_sort() != 0) {
                    vip_iv.setImageResource(R.mipmap.look_vip);
            } else {
                if (rows.get(position).getIs_pay() == 1) {
                    vip_iv.setImageResource(R.mipmap.pay_icon);
                } else {
                    vip_iv.setVisibility(View.GONE);
                }
            }
            // For sex 2 this replaces the choice above: is_real 1 swaps in nvzricon, anything else
            // hides the badge. Only the image is swapped, so a badge already hidden above stays
            // hidden.
            if (rows.get(position).getSex()==2){
                if (rows.get(position).getIs_real()==1){
                    vip_iv.setImageResource(R.mipmap.nvzricon);
                }else {
                    vip_iv.setVisibility(View.GONE);
                }
            }
            // Stored values default to sex 1 and is_pay 0, so a viewer with neither value saved
            // gets the blurred branch.
            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) ==1&& Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    Glide.with(itemView.getContext()).load(rows.get(position).getHeader_img()).apply(RequestOptions.bitmapTransform(new BlurTransformation(itemView.getContext(),8,5))).into(head_iv);
                    name_tv.setVisibility(View.GONE);
                    ageTv.setVisibility(View.GONE);
                    iv1_iv.setVisibility(View.VISIBLE);

            } else {
                // In this branch the name, age and background views are all shown and the overlay
                // iv1_iv is hidden, the reverse of the branch above.
                bc_iv.setVisibility(View.VISIBLE);
                ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), rows.get(position).getHeader_img(), head_iv, 10);
                // Nicknames over 3 characters are cut to their first 2 plus "..". For example,
                // "Alexander" becomes "Al..", while "Bob" is shown whole.
                name_tv.setText(rows.get(position).getNick_name().length() > 3 ? rows.get(position).getNick_name().substring(0, 2) + ".." : rows.get(position).getNick_name());
                name_tv.setVisibility(View.VISIBLE);
                ageTv.setVisibility(View.VISIBLE);
                iv1_iv.setVisibility(View.GONE);
                int sex = rows.get(position).getSex();
                // Only sex 1 gets the nan icon and background; every other value, including 2 and
                // 0, gets the nv styling.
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
                // Appending "" turns the int age into a String, so setText(CharSequence) is used
                // rather than the overload that takes a resource id.
                ageTv.setText(rows.get(position).getAge() + "");
            }
            // The lambda keeps the position passed to this bind, which is the value handed to the
            // listener.
            itemView.setOnClickListener(v -> {
                childListener.onclick(position);
            });
        }
    }
    public interface ChildListener {
        void onclick(int position);
    }
    ChildListener childListener;
    public void setChildListener(ChildListener childListener) {
        this.childListener = childListener;
    }
}
