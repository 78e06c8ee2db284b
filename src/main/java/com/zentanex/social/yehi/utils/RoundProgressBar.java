/*
 * Draws everything in onDraw: a translucent dark disc, a light grey ring, a pink arc for
 * progress/max starting at the top, and centred white text. setProgress and setText call
 * invalidate so the next frame redraws. setMax does not redraw by itself.
 */
package com.zentanex.social.yehi.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise from the top as the progress grows, with a short text in its middle. */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw, so onDraw allocates no new rect.
     */
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;
    private String text = "";

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only changes the scale; the ring repaints on the next setProgress or setText.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float stroke = 3 * density;
        // Insets the oval by half the stroke so the ring's outer edge touches the bounds: at
        // density 2 the stroke is 6 px, and a 100 px view gives an oval from 3 to 97.
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#80000000"));
        canvas.drawOval(oval, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawOval(oval, paint);
        paint.setColor(Color.parseColor("#FF5C8D"));
        // The arc starts at -90°, the top, and its sweep is the fraction of a full turn: progress
        // 15 of max 30 gives 180°. Float maths keeps small steps visible.
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative, so subtracting half of descent+ascent lowers the baseline until the
        // glyphs sit centred vertically.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
