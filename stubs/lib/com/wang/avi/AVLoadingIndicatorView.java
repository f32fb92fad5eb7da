package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for com.wang.avi.AVLoadingIndicatorView (AVLoadingIndicatorView library, not on Maven Central):
 * a loading indicator that shows and hides. It draws the one indicator the app names,
 * LineSpinFadeLoaderIndicator: eight lines round the centre whose brightness turns while it is shown.
 */
public class AVLoadingIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int step;

    /**
     * Attributes set in XML, such as the indicator name and colour, are ignored here; the library
     * reads them from attrs.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Only LineSpinFadeLoaderIndicator is drawn here, whatever the name. */
    public void setIndicator(String indicatorName) {
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
        invalidate();
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f, y = getHeight() / 2f, radius = Math.min(x, y);
        paint.setStrokeWidth(radius / 5);
        for (int i = 0; i < 8; i++) {
            double angle = Math.PI * i / 4;
            float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
            paint.setAlpha(255 * ((i + step) % 8 + 1) / 8);
            canvas.drawLine(x + cos * radius / 2, y + sin * radius / 2, x + cos * radius * 0.9f, y + sin * radius * 0.9f, paint);
        }
        step = (step + 1) % 8;
        if (getVisibility() == VISIBLE) {
            postInvalidateDelayed(100);
        }
    }
}
