/*
 * The first pinch switches the view to matrix scaling, seeded from the matrix of the fitted layout
 * so the picture does not jump. Each pinch step then scales about the fingers' focus point. zoom
 * tracks the total factor, clamped to 1..4. While zoom is above 1, a one-finger move pans the
 * matrix.
 */
package com.zentanex.social.yehi.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/** A picture shown whole that two fingers zoom (up to 4 times) and one finger then moves. */
public class ZoomImageView extends AppCompatImageView {
    private static final float MAX_ZOOM = 4f;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaler;
    private float zoom = 1f;
    private float lastX, lastY;

    public ZoomImageView(Context context) {
        super(context);
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Runs only on the first pinch; copying getImageMatrix keeps the fitted layout as
                // the starting point.
                if (getScaleType() != ScaleType.MATRIX) {
                    matrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                // factor is the step that keeps the total inside 1..4: at zoom 3.5, a gesture
                // factor of 1.5 would give 5.25, so the total is capped at 4 and factor becomes
                // 4/3.5 ≈ 1.14.
                float factor = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor())) / zoom;
                zoom *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaler.onTouchEvent(event);
        // While zoomed in, the page keeps the finger to itself.
        getParent().requestDisallowInterceptTouchEvent(zoom > 1f);
        // Pans only with one pointer outside a pinch, and only while zoomed in; at zoom 1 the
        // picture stays fitted.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && zoom > 1f && !scaler.isInProgress()) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            setImageMatrix(matrix);
        }
        // Updated on every event, including touch-down and pinch moves, so each pan step measures
        // from the latest position.
        lastX = event.getX();
        lastY = event.getY();
        // Consumes every event, so the detector keeps receiving the whole gesture.
        return true;
    }
}
