/*
 * Shows a row of square media thumbnails for a skill's items, marks videos with an overlay icon,
 * and opens a player or a full-screen image viewer on tap. setItems copies the given items into
 * the adapter's own list and redraws. Each bind loads the rounded image, sizes both image views
 * from the screen width and attaches a click listener. Tapping a video passes its source and cover
 * image to the player; tapping an image builds a list of the image items, with the tapped one
 * flagged, for the viewer.
 */
package com.zentanex.social.yehi.view.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.home.SkillDetailBean;
import com.zentanex.social.yehi.bean.login.ImgsBean;
import com.zentanex.social.yehi.textpic.ScreenUtil;
import com.zentanex.social.yehi.utils.ImageLoaderUtil;
import com.zentanex.social.yehi.view.activity.home.Big_Image_Activity;
import com.zentanex.social.yehi.view.activity.home.VideoPlay_Activity;

import java.util.ArrayList;
import java.util.List;

public class Server_Im_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * setItems clears and refills this one list instead of replacing it, so the holders read the
     * same instance.
     */
    private List<SkillDetailBean.Items> items = new ArrayList<>();

    public void setItems(List<SkillDetailBean.Items> items) {
        // Clearing before addAll makes the call a replacement rather than an append.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Server_Im_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.server_im_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Server_Im_AdapterHolder) holder).showServer_Im_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class Server_Im_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView video_rv, video_iv;

        public Server_Im_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            video_iv = itemView.findViewById(R.id.video_iv);
            video_rv = itemView.findViewById(R.id.video_rv);
        }

        void showServer_Im_AdapterHolder(final int position) {
            ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), items.get(position).getImg(), video_rv, 4);
            // Only a type of exactly "video" shows the play overlay; any other type hides it with
            // GONE so it takes no space.
            if (items.get(position).getType().equals("video")) {
                video_iv.setVisibility(View.VISIBLE);
            } else {
                video_iv.setVisibility(View.GONE);
            }
            // Size the thumbnails by screen width, leaving room for the "more" icon when there are more than 3 items
            if (items.size() > 3) {
                ViewGroup.LayoutParams layoutParams = video_rv.getLayoutParams();
                Drawable drawableimg = itemView.getResources().getDrawable(R.mipmap.gd);
                // Integer pixel maths, e.g. a 1080 px wide screen and a 60 px gd icon give (1080 -
                // 60) / 3 - 50 = 290 px square. The branch depends on the total item count, not on
                // the position, so every row changes size together when the count passes 3.
                layoutParams.width = (ScreenUtil.getScreenWidthPix(itemView.getContext()) - drawableimg.getMinimumWidth()) / 3 - 50;
                layoutParams.height = (ScreenUtil.getScreenWidthPix(itemView.getContext()) - drawableimg.getMinimumWidth()) / 3 - 50;
                video_rv.setLayoutParams(layoutParams);
                // The overlay gets the same square size as the thumbnail so that it covers it
                // exactly.
                ViewGroup.LayoutParams videoIconParams = video_iv.getLayoutParams();
                Drawable drawableimg1 = itemView.getResources().getDrawable(R.mipmap.gd);
                videoIconParams.width = (ScreenUtil.getScreenWidthPix(itemView.getContext()) - drawableimg1.getMinimumWidth()) / 3 - 50;
                videoIconParams.height = (ScreenUtil.getScreenWidthPix(itemView.getContext()) - drawableimg1.getMinimumWidth()) / 3 - 50;
                video_iv.setLayoutParams(videoIconParams);
            } else {
                ViewGroup.LayoutParams layoutParams = video_rv.getLayoutParams();
                // With no icon to leave room for, e.g. 1080 / 3 - 40 = 320 px square.
                layoutParams.width = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 3 - 40;
                layoutParams.height = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 3 - 40;
                video_rv.setLayoutParams(layoutParams);
                ViewGroup.LayoutParams videoIconParams = video_iv.getLayoutParams();
                videoIconParams.width = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 3 - 40;
                videoIconParams.height = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 3 - 40;
                video_iv.setLayoutParams(videoIconParams);
            }
            // A new listener replaces the one left by the previous bind of a recycled holder, and
            // it captures this bind's position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (items.get(position).getType().equals("video")) {
                        Intent intent = new Intent(itemView.getContext(), VideoPlay_Activity.class);
                        Bundle bundle = new Bundle();
                        // The source and cover go into a Bundle under "video" and "video_img", and
                        // the Bundle is then put under the extra key "video", so the player must
                        // read the Bundle first.
                        bundle.putString("video", items.get(position).getSrc());
                        bundle.putString("video_img",items.get(position).getImg());
                        intent.putExtra("video", bundle);
                        itemView.getContext().startActivity(intent);
                    } else {
                        //跳转到全屏显示图片;
                        ArrayList<ImgsBean> imgsBeans = new ArrayList<>();
                        // Only "img" items enter the viewer list, so a viewer index can differ
                        // from the adapter position, e.g. items [video, img, img] with position 2
                        // tapped give two images, the second flagged.
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).getType().equals("img")) {
                                ImgsBean imgsBean = new ImgsBean();
                                imgsBean.setImg(items.get(i).getImg());
                                if (position == i) {
                                    // bid 1 marks the tapped image and -1 marks the others.
                                    imgsBean.setBid(1);
                                } else {
                                    imgsBean.setBid(-1);
                                }
                                imgsBeans.add(imgsBean);
                            }
                        }
                        // The ArrayList goes through the Serializable overload of putExtra.
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), Big_Image_Activity.class).putExtra("ImgsBean", imgsBeans));
                    }
                }
            });
        }
    }
}
