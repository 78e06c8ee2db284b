/*
 * Shows up to three image URLs as rounded thumbnails and opens a full-screen viewer on tap.
 * setImgs copies the URLs into the adapter's list. getItemCount caps the rows at three. Each bind
 * loads the image and sizes the view from the screen width. The click handler sends the whole
 * list, not only the visible part, to Big_Image_Activity, marking which image was tapped.
 */
package com.zentanex.social.yehi.view.adapter.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.login.ImgsBean;
import com.zentanex.social.yehi.common.widget.RoundImageView;
import com.zentanex.social.yehi.textpic.ScreenUtil;
import com.zentanex.social.yehi.view.activity.home.Big_Image_Activity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Fragment_Child_Img_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> imgs = new ArrayList<>();


    /**
     * Both notifications run in the same call, the first after clearing and the second after
     * refilling; a null list throws from addAll with the list already empty.
     */
    public void setImgs(List<String> imgs) {
        this.imgs.clear();
        notifyDataSetChanged();
        this.imgs.addAll(imgs);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Fragment_Child_Img_AdapterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_child_img_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ((Fragment_Child_Img_AdapterHolder) viewHolder).showFragment_Child_Img_AdapterHolder(i);
    }

    @Override
    public int getItemCount() {
        // With five URLs only three rows are shown, yet a tap still passes all five to the viewer.
        if (imgs.size() > 3){
            return 3;
        }else {

            return imgs.size();
        }
    }

    public class Fragment_Child_Img_AdapterHolder extends RecyclerView.ViewHolder {
        RoundImageView first_rv_iv;
        public Fragment_Child_Img_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            first_rv_iv = itemView.findViewById(R.id.first_rv_iv);
        }

        void showFragment_Child_Img_AdapterHolder(int position) {
            // Images are center-cropped and cached on disk, while the memory cache is skipped on
            // every load.
            RequestOptions options = RequestOptions.centerCropTransform()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true);
            Glide.with(itemView.getContext()).load(imgs.get(position)).apply(options).into(first_rv_iv);
            // The params are copied from the view's current ones, so margins and width survive and
            // only weight and height change.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(first_rv_iv.getLayoutParams());
            // The weight gets integer pixels: on a 1080 px wide screen it is 1080 / 3 = 360.
            params.weight = ScreenUtil.getScreenWidthPix(itemView.getContext()) / 3;
            // Multiplying before dividing keeps precision: 1080*140/375 = 403 px, while
            // 1080/375*140 would give 280.
            params.height = ScreenUtil.getScreenWidthPix(itemView.getContext())*140/375;
            first_rv_iv.setLayoutParams(params);
            itemView.setOnClickListener(v -> {
                List<ImgsBean> imgs1 = new ArrayList<>();
                // The loop runs over imgs.size(), not getItemCount, so the viewer gets every
                // image; bid is 1 only at the tapped index and -1 elsewhere.
                for(int i = 0; i<imgs.size();i++){
                    ImgsBean imgsBean = new ImgsBean();
                    imgsBean.setImg(imgs.get(i));
                    if (position == i) {
                        imgsBean.setBid(1);
                    } else {
                        imgsBean.setBid(-1);
                    }
                    imgs1.add(imgsBean);
                }

                // The list is cast so the Serializable overload of putExtra is chosen; ArrayList
                // implements Serializable.
                itemView.getContext().startActivity(new Intent(itemView.getContext(), Big_Image_Activity.class).putExtra("ImgsBean", (Serializable) imgs1));

            });
        }
    }
}
