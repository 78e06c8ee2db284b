package com.zentanex.social.yehi.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/** Loads images into views through Glide. */
public class ImageLoaderUtil {
    private static final ImageLoaderUtil instance = new ImageLoaderUtil();

    public static ImageLoaderUtil getInstance() {
        return instance;
    }

    /** An image cut to a circle. */
    public void loadCircleImage(Context context, Object model, ImageView view) {
        Glide.with(context).load(model).apply(RequestOptions.circleCropTransform()).into(view);
    }

    /** An image (URL or resource id) with corners rounded by {@code radius} dp. */
    public void loadRoundImage(Context context, Object model, ImageView view, int radius) {
        int px = Math.round(radius * context.getResources().getDisplayMetrics().density);
        Glide.with(context).load(model).transform(new RoundedCorners(Math.max(px, 1))).into(view);
    }
}
