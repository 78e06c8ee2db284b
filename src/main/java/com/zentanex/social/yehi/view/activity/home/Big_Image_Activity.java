/*
 * Shows a swipeable full-screen gallery of the images passed in the intent extra ImgsBean, with
 * one ZoomImageView per item, and keeps a current/total counter in the title bar. initData reads
 * the list, loads each image with Glide and hands the views to a BigViewAdapter on the ViewPager.
 * It then opens the pager on the starting page; the back image finishes the activity.
 */
package com.zentanex.social.yehi.view.activity.home;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.bean.login.ImgsBean;
import com.zentanex.social.yehi.common.base.BaseActivity;
import com.zentanex.social.yehi.utils.Tools;
import com.zentanex.social.yehi.utils.ZoomImageView;
import com.zentanex.social.yehi.view.adapter.activity.BigViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class Big_Image_Activity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.big_pager)
    ViewPager viewPager;
    @BindView(R.id.include_layout)
    RelativeLayout include_layout;

    /**
     * Set from the intent in initData; the loop and the page listener both read its size.
     */
    ArrayList<ImgsBean> imgsBean;
    /**
     * Index of the page to open first, chosen from the items' bid values.
     */
    private int position = 0;

    @Override
    public void initData() {
        darkImmerseFontColor();
        include_layout.setBackgroundColor(Color.parseColor("#323232"));
        imgsBean = (ArrayList<ImgsBean>) getIntent().getSerializableExtra("ImgsBean");

        // This title is replaced by the page counter further down in the same method.
        activityTitleIncludeCenterTv.setText("图片");

        List<View> list = new ArrayList<>();


        for (int i = 0; i < imgsBean.size(); i++) {
            ImgsBean item = imgsBean.get(i);
            // Later matches overwrite earlier ones, so the last item with bid 1 wins. Bids 0, 1, 1
            // give position 2 and the title 3/3; with no match, position stays 0.
            if (item.getBid() == 1) {
                position = i;
            }
            ZoomImageView imageView = new ZoomImageView(this);
            // The original image is preferred; the plain img URL is the fallback when original_img
            // is empty.
            if (!Tools.isEmpty(imgsBean.get(i).getOriginal_img())) {
                Glide.with(this).load(imgsBean.get(i).getOriginal_img()).into(imageView);
            } else {
                Glide.with(this).load(imgsBean.get(i).getImg()).into(imageView);
            }
            list.add(imageView);
        }
        BigViewAdapter bigViewAdapter = new BigViewAdapter(list);
        viewPager.setAdapter(bigViewAdapter);


        viewPager.setCurrentItem(position);


        // Position is zero-based, so one is added for display: page index 0 of 4 reads 1/4.
        activityTitleIncludeCenterTv.setText(position + 1 + "/" + imgsBean.size());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The counter follows the position reported while scrolling; onPageSelected is
                // left empty.
                activityTitleIncludeCenterTv.setText(position + 1 + "/" + imgsBean.size());

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }

    @Override
    public int addContentView() {
        return R.layout.activity_big_image;
    }
}
