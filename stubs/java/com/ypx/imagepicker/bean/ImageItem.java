package com.ypx.imagepicker.bean;

import android.net.Uri;

import java.io.File;

/** Stand-in for YImagePicker's picked image: its file path and uri. */
public class ImageItem {
    private final File file;

    public ImageItem(File file) {
        this.file = file;
    }

    public String getPath() {
        return file.getPath();
    }

    public Uri getUri() {
        return Uri.fromFile(file);
    }
}
