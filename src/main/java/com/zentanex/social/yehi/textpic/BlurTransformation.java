/*
 * A Glide transformation that shrinks the source by an integer factor, then runs a separable box
 * blur. One pass averages along rows and one along columns, each over every ARGB channel with the
 * window clipped at the edges. The result is a new bitmap of the shrunk size. The disk cache key
 * mixes in radius and sampling, so copies blurred differently are cached apart.
 */
package com.zentanex.social.yehi.textpic;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Blurs a picture for Glide: shrinks it by {@code sampling}, then box-blurs it by {@code radius} pixels across and down. */
public class BlurTransformation extends BitmapTransformation {
    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        // Integer division, kept at least 1: a 1080×720 source with sampling 4 gives 270×180, and
        // a 3-pixel-wide source gives width 1.
        int w = Math.max(1, source.getWidth() / sampling), h = Math.max(1, source.getHeight() / sampling);
        int[] pixels = new int[w * h];
        Bitmap.createScaledBitmap(source, w, h, true).getPixels(pixels, 0, w, 0, 0, w, h);
        // The row pass runs first, then the column pass on its result; away from the edges,
        // together they equal a square average of side 2·radius+1.
        pixels = blur(blur(pixels, w, h, true), w, h, false);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    private int[] blur(int[] src, int w, int h, boolean across) {
        int[] dst = new int[src.length];
        // lines is the number of rows or columns to walk, and len is the length of each one.
        int lines = across ? h : w, len = across ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped to the line: with radius 2 and len 10, i=0 averages k=0..2
                // (n=3), and i=5 averages k=3..7 (n=5).
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++, n++) {
                    // Index of the k-th pixel along this row (across) or this column (down) in the
                    // row-major array.
                    int p = src[across ? line * w + k : k * w + line];
                    // >>> keeps the alpha byte unsigned; the other channels can use >> because the
                    // mask drops the sign bits.
                    a += p >>> 24;
                    r += p >> 16 & 255;
                    g += p >> 8 & 255;
                    b += p & 255;
                }
                // / binds tighter than <<, which binds tighter than |. Each average lies in
                // 0..255, so the four shifted bytes never overlap.
                dst[across ? line * w + i : i * w + line] = a / n << 24 | r / n << 16 | g / n << 8 | b / n;
            }
        }
        return dst;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key must change whenever the output would, or Glide would reuse a cached image
        // blurred differently.
        messageDigest.update(("blur" + radius + "," + sampling).getBytes(StandardCharsets.UTF_8));
    }
}
