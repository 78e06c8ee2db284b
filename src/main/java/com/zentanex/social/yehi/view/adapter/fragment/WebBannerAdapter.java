/*
 * Shows banner images from a list of ImgsBean entries and opens one of two screens on tap. An
 * entry with a URL opens a web page. Otherwise the whole list is handed to a full-image viewer
 * with the tapped entry marked. The constructor keeps the caller's list itself, so changes made by
 * the caller show on the next bind.
 */
package com.zentanex.social.yehi.view.adapter.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.library.banner.BannerLayout;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.login.ImgsBean;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.view.activity.home.Big_Image_Activity;
import com.zentanex.social.yehi.view.activity.home.WebViewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WebBannerAdapter extends RecyclerView.Adapter<WebBannerAdapter.MzViewHolder> {
    private List<ImgsBean> imgs;

    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    private Context context;
    public WebBannerAdapter(Context context, List<ImgsBean> imgs) {
        this.context = context;
        this.imgs = imgs;
    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener listener) {
        this.onBannerItemClickListener = listener;
    }

    @Override
    public MzViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MzViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MzViewHolder holder, final int position) {
        // With a null or empty list nothing is bound; getItemCount returns 0 in both cases.
        if (imgs == null || imgs.isEmpty()) {
            return;
        }
        // The image is picked by position modulo list size; for example, position 7 with 5 images
        // shows index 2. Because getItemCount equals the list size, the index here matches the
        // position.
        int index = position % imgs.size();
        String imgUrl = imgs.get(index).getImg();
        ImageView img = holder.imageView;
        Glide.with(context).load(imgUrl).into(img);

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When Tools.isEmpty reports the entry's URL empty, the image viewer opens.
                // Otherwise the web view opens with that entry's title and URL.
                if(Tools.isEmpty(imgs.get(position).getUrl())){

                    List<ImgsBean> imgList = new ArrayList<>();

                    // Marks the tapped entry with bid 1 and every other entry with -1; tapping
                    // position 1 of three gives -1, 1, -1. The marks are written onto the
                    // adapter's own entry objects, so they stay after the viewer closes.
                    for (int i = 0 ; i < imgs.size();i++){

                        if(position == i){
                            imgs.get(i).setBid(1);
                        }else{
                            imgs.get(i).setBid(-1);
                        }
                        imgList.add(imgs.get(i));
                    }
                    // The list is passed as a Serializable extra, so each ImgsBean in it must be
                    // serializable too.
                    context.startActivity(
                            new Intent(context, Big_Image_Activity.class)
                                    .putExtra("ImgsBean",(Serializable) imgList)
                    );
                }else{
                    context.startActivity(
                            new Intent(context, WebViewActivity.class)
                                    .putExtra("title",imgs.get(position).getTitle())
                                    .putExtra("url",imgs.get(position).getUrl())
                    );
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        if (imgs != null) {
            return imgs.size();
        }

        return 0;
    }

    class MzViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        MzViewHolder(View itemView) {
            super(itemView);
            // banner_item must contain a view with id image, because binding loads into it without
            // a null check.
            imageView = itemView.findViewById(R.id.image);
        }
    }
}
