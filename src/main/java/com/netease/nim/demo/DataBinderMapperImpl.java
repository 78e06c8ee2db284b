/*
 * Maps three layouts, activity_photo_album, activity_video_album and activity_tips, to their
 * binding classes. A single root view is bound only when its layout tag resolves to the layout id
 * that was asked for. Multi-root lookups and BR id names always return null.
 */
package com.netease.nim.demo;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.PhotoAlbumBinding;
import databinding.TipsBinding;
import databinding.VideoAlbumBinding;

/** Data-binding mapper of the album and tips screens' module (whose R is this package's). */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag check runs first. A view with no tag, where String.valueOf gives "null", or a
        // view tagged for another layout gets no binding. For example, tag layout/activity_tips_0
        // asked for activity_photo_album returns null.
        if (layoutId != getLayoutId(String.valueOf(view.getTag()))) {
            return null;
        }
        if (layoutId == R.layout.activity_photo_album) {
            return new PhotoAlbumBinding(component, view);
        }
        if (layoutId == R.layout.activity_video_album) {
            return new VideoAlbumBinding(component, view);
        }
        return layoutId == R.layout.activity_tips ? new TipsBinding(component, view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_photo_album_0".equals(tag)) {
            return R.layout.activity_photo_album;
        }
        if ("layout/activity_video_album_0".equals(tag)) {
            return R.layout.activity_video_album;
        }
        return "layout/activity_tips_0".equals(tag) ? R.layout.activity_tips : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
