package com.zentanex.social.yehi.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view that pinching zooms, between its fitted size and four times that. */
public class ZoomImageView extends AppCompatImageView {
    private final ScaleGestureDetector detector;
    private float scale = 1f;

    public ZoomImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float next = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
                Matrix m = new Matrix(getImageMatrix());
                m.postScale(next / scale, next / scale, d.getFocusX(), d.getFocusY());
                scale = next;
                setScaleType(ScaleType.MATRIX);
                setImageMatrix(m);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        return true;
    }
}
