/*
 * Custom View that records finger movement as one Path and draws it with a black, 8-pixel,
 * round-capped stroke. onTouchEvent starts a subpath on ACTION_DOWN and extends it on ACTION_MOVE.
 * It also sets the flag that getTouched reports, so callers can tell an empty pad from a signed
 * one. clear resets both the path and the flag. save renders the same path onto a white bitmap the
 * size of the view and writes it as JPEG.
 */
package com.zenratix.card_collection.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名板: 手指轨迹画成黑色笔画, 可清空, 可存为白底 JPEG.
 */
public class MyAutograph extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private boolean mTouched = false;

    public MyAutograph(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(8);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public boolean getTouched() {
        return mTouched;
    }

    public void clear() {
        mPath.reset();
        mTouched = false;
        invalidate();
    }

    public void save(String path) throws IOException {
        // Each size is clamped to at least 1 pixel because createBitmap throws for zero width or
        // height, as happens before layout. RGB_565 has no alpha channel, so the white fill is
        // what gives the image its background.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(mPath, mPaint);
        try (FileOutputStream out = new FileOutputStream(path)) {
            // compress reports failure by returning false rather than throwing, so that result is
            // turned into an IOException. The try-with-resources block closes the stream in either
            // case.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("signature not written to " + path);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mPath.moveTo(event.getX(), event.getY());
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            mPath.lineTo(event.getX(), event.getY());
            // Only a move sets the flag, so a single tap with no movement leaves getTouched()
            // false.
            mTouched = true;
        } else {
            // Other actions, such as ACTION_UP, go to View's default handling and do not trigger a
            // redraw.
            return super.onTouchEvent(event);
        }
        invalidate();
        // Returning true for ACTION_DOWN is what makes the view receive the ACTION_MOVE events
        // that follow.
        return true;
    }
}
