package com.ypx.imagepicker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Stand-in for YImagePicker's camera capture (com.ypx.imagepicker, not served). There is no camera
 * here: it hands back an image file as the camera would, a frame saved as JPEG in the app's pictures
 * folder under {@code imageName} (or the time), to the listener on the main thread.
 */
public class ImagePicker {
    public static void takePhoto(Activity activity, String imageName, boolean isCopyInDCIM, OnImagePickCompleteListener listener) {
        String name = imageName != null ? imageName : "IMG_" + System.currentTimeMillis();
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name + ".jpg");
        Bitmap frame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        ArrayList<ImageItem> items = new ArrayList<>();
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            items.add(new ImageItem(file));
        } catch (IOException e) {
            file.delete();
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onImagePickComplete(items));
    }
}
