/*
 * Lists blacklisted users with avatar, name, status text and tag, and lets each row's remove
 * button report that user's id. setData copies entries into a list owned by the adapter and
 * redraws all rows. Each bind takes the DataBean for its position and resets the name style before
 * applying a highlight chosen by coin_sort. It then shows a sex icon or hides it. The RemoverInter
 * set through setRemoverInter receives the user id, not the position.
 */
package com.zentanex.social.yehi.view.adapter.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.fragment.BlackBean;
import com.zentanex.social.yehi.utils.SvgaUtils;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Blacklist_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BlackBean.DataBean> data = new ArrayList<>();
    /**
     * Invoked from the remove button without a null check, so it has to be set before rows can be
     * tapped.
     */
    RemoverInter removerInter;
    public void setRemoverInter(RemoverInter removerInter) {
        this.removerInter = removerInter;
    }
    public void setData(List<BlackBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_blacklist_adapter,viewGroup,false);
        return new Fragment_Blacklist_AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
       ((Fragment_Blacklist_AdapterHolder) holder).showFragment_Blacklist_AdapterHolder(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    public class Fragment_Blacklist_AdapterHolder extends RecyclerView.ViewHolder {
        TextView name_tv,time_tv,title_tv,remove_tv;
        ImageView attention_image;
        SVGAImageView head_iv1;
        public Fragment_Blacklist_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            attention_image=itemView.findViewById(R.id.attention_image);
            name_tv=itemView.findViewById(R.id.name_tv);
            time_tv=itemView.findViewById(R.id.time_tv);
            title_tv=itemView.findViewById(R.id.title_tv);
            remove_tv=itemView.findViewById(R.id.remove_tv);
            head_iv1=itemView.findViewById(R.id.head_iv1);
        }
        void showFragment_Blacklist_AdapterHolder(BlackBean.DataBean dataBean){
            Glide.with(itemView.getContext())
                    .load(dataBean.getHeader_img())
                    .into(attention_image);
            name_tv.setText(dataBean.getNick_name());
            time_tv.setText(dataBean.getStatus());
            title_tv.setText(dataBean.getTag());
            // Visibility, text color and typeface are reset on every bind because holders are
            // recycled. Without this, a row could keep the bold highlight or hidden icon of an
            // earlier user.
            head_iv1.setVisibility(View.VISIBLE);
            name_tv.setTextColor(Color.parseColor("#333333"));
            name_tv.setTypeface(Typeface.DEFAULT);
            // A new SvgaUtils is built around the icon view on every bind.
            SvgaUtils svgaUtils=new SvgaUtils(itemView.getContext(),head_iv1);
            svgaUtils.initAnimator();
            // coin_sort 3 or 4 gives one bold color, and 5 gives another. Any other value keeps
            // the default set above. Example: coin_sort 4 shows the name bold in #FF8C00.
            if (dataBean.getCoin_sort()==4 || dataBean.getCoin_sort()==3){
                name_tv.setTextColor(Color.parseColor("#FF8C00"));
                name_tv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            }else if (dataBean.getCoin_sort()==5){
                name_tv.setTextColor(Color.parseColor("#C71585"));
                name_tv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            }
            // Only sex 2 loads the girl icon into the view. Every other value hides it.
            if (dataBean.getSex() == 2) {
                Glide.with(itemView.getContext()).load(R.drawable.girl_icon).into(head_iv1);
            } else {
                head_iv1.setVisibility(View.GONE);
            }
            // The lambda captures this row's DataBean, so the id sent is the one bound here even
            // if positions shift later.
            remove_tv.setOnClickListener(v->{
                removerInter.removerOnclick(dataBean.getUser_id());
            });
        }
    }

    public interface RemoverInter{
        void removerOnclick(String user_id);
    }
}
