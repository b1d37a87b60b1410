// Stand-in for the TR ID-card OCR device SDK (not served by any registry): the frame the document goes in,
// drawn at its centre (percent of the view), width (percent of the view's width, portrait or landscape) and
// height (percent of the frame's width), with a tip below it.
package com.turui.android.cameraview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class FinderView extends View {

    private int centerXPercent = 50;
    private int centerYPercent = 45;
    private int portraitWidthPercent = 85;
    private int portraitHeightPercentByWidth = 63;
    private int landscapeWidthPercent = 66;
    private int landscapeHeightPercentByWidth = 63;
    private String tipText = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FinderView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(40);
    }

    public void setRectCenterXPercent(int percent) {
        centerXPercent = percent;
        invalidate();
    }

    public void setRectCenterYPercent(int percent) {
        centerYPercent = percent;
        invalidate();
    }

    public void setRectPortraitWidthPercent(int percent) {
        portraitWidthPercent = percent;
        invalidate();
    }

    public void setRectPortraitHeightPercentByWidth(int percent) {
        portraitHeightPercentByWidth = percent;
        invalidate();
    }

    public void setRectLandscapeWidthPercent(int percent) {
        landscapeWidthPercent = percent;
        invalidate();
    }

    public void setRectLandscapeHeightPercentByWidth(int percent) {
        landscapeHeightPercentByWidth = percent;
        invalidate();
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean landscape = getWidth() > getHeight();
        float width = getWidth() * (landscape ? landscapeWidthPercent : portraitWidthPercent) / 100f;
        float height = width * (landscape ? landscapeHeightPercentByWidth : portraitHeightPercentByWidth) / 100f;
        float cx = getWidth() * centerXPercent / 100f;
        float cy = getHeight() * centerYPercent / 100f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        canvas.drawRect(cx - width / 2, cy - height / 2, cx + width / 2, cy + height / 2, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(tipText, cx, cy + height / 2 + 60, paint);
    }
}
