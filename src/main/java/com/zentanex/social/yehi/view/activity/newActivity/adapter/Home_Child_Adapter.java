/*
 * Adapter for a fixed set of six topic tiles. Each row sizes its image and a cover image from the
 * screen width. The cover gets a translucent rounded fill, and the row shows a built-in picture
 * and a title chosen by its position. Tapping a row opens TopicListActivity with the shown title
 * and the row position as extras. No data list is held; all content comes from the switch in the
 * bind method.
 */
package com.zentanex.social.yehi.view.activity.newActivity.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.textpic.ScreenUtil;
import com.zentanex.social.yehi.utils.ImageLoaderUtil;
import com.zentanex.social.yehi.view.activity.newActivity.TopicListActivity;

public class Home_Child_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Home_Child_AdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_child_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Home_Child_AdapterViewHolder)holder).showHome_Child_AdapterViewHolder(position);
    }

    @Override
    public int getItemCount() {
        // Always six rows, so positions 0 through 5 are bound.
        return 6;
    }

    public class Home_Child_AdapterViewHolder extends RecyclerView.ViewHolder{
                ImageView video_rv;
                TextView title_tv;
                ImageView video_iv;

        public Home_Child_AdapterViewHolder(@NonNull View itemView) {
            super(itemView);

            video_rv=itemView.findViewById(R.id.video_rv);
            title_tv=itemView.findViewById(R.id.title_tv);
            video_iv=itemView.findViewById(R.id.video_iv);
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        void showHome_Child_AdapterViewHolder(int position){

            ViewGroup.LayoutParams imageParams=video_rv.getLayoutParams();

            // Width is a third of the screen width minus 23 px, and height is a quarter minus 70
            // px. For example, a 1080 px wide screen gives 1080/3-23 = 337 by 1080/4-70 = 200.
            imageParams.width=ScreenUtil.getScreenWidthPix(itemView.getContext())/3-23;
            imageParams.height=ScreenUtil.getScreenWidthPix(itemView.getContext())/4-70;
            video_rv.setLayoutParams(imageParams);

            ViewGroup.LayoutParams coverParams=video_iv.getLayoutParams();

            // The cover view gets the same size as the image so it lies over it exactly.
            coverParams.width=ScreenUtil.getScreenWidthPix(itemView.getContext())/3-23;
            coverParams.height=ScreenUtil.getScreenWidthPix(itemView.getContext())/4-70;
            video_iv.setLayoutParams(coverParams);
            // The color resource is loaded with the same corner radius of 6 as the pictures,
            // giving a rounded translucent layer.
            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.color.translucence,video_iv,6);


            // Position picks both picture and title. Positions 4 and 5 use huati_6 and huati_7
            // rather than the next numbers.
            switch (position){
                case 0:
                    ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.mipmap.huati_1,video_rv,6);
                    title_tv.setText("看电影");
                    break;
                case 1:
                    ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.mipmap.huati_2,video_rv,6);
                    title_tv.setText("健身");
                    break;
                case 2:
                    ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.mipmap.huati_3,video_rv,6);
                    title_tv.setText("蹦迪");
                    break;
                case 3:
                    ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.mipmap.huati_4,video_rv,6);
                    title_tv.setText("游戏开黑");
                    break;
                case 4:
                    ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.mipmap.huati_6,video_rv,6);
                    title_tv.setText("喝一杯");
                    break;
                case 5:
                    ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.mipmap.huati_7,video_rv,6);
                    title_tv.setText("美食");
                    break;
                case 6:
                    ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), R.mipmap.huati_5,video_rv,6);
                    title_tv.setText("旅行");
                    break;
            }
            itemView.setOnClickListener(v->{
                // The title is read back from the text view, so the extra matches the label set in
                // the switch; position is the adapter position at bind time.
                itemView.getContext().startActivity(new Intent(itemView.getContext(), TopicListActivity.class).putExtra("title",title_tv.getText().toString()).putExtra("position",position));
            });

        }

    }

}
