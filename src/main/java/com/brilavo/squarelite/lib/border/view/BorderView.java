/*
 * Custom view that stretches a held border bitmap over its full bounds on each draw, recording the
 * size it drew at in public fields.
 */
package com.brilavo.squarelite.lib.border.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.brilavo.squarelite.lib.border.model.BorderSpec;

public class BorderView extends View {
    Paint paint;
    Matrix matrix;
    public int viewWidth;
    public int viewHeight;
    Rect destRect;
    private Context context;
    /**
     * Stays null until assigned; onDraw skips a null or recycled bitmap, because drawing a
     * recycled bitmap throws.
     */
    private Bitmap bitmap = null;

    private BorderSpec borderSpec;
    private boolean dirty = false;

    public BorderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        paint = new Paint();
        matrix = new Matrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        viewWidth = getWidth();
        viewHeight = getHeight();

        if (bitmap != null && !bitmap.isRecycled()) {
            // Created once, with its bounds reset on every draw, so a resized view is still filled
            // without a new allocation per frame.
            if(destRect == null) {
                destRect = new Rect(0, 0, viewWidth, viewHeight);
            }
            destRect.left = 0;
            destRect.right = viewWidth;
            destRect.top = 0;
            destRect.bottom = viewHeight;
            // A null source rectangle takes the whole bitmap and scales it to the view, so its
            // aspect ratio is not kept.
            canvas.drawBitmap(bitmap, null, destRect, null);
        }

    }

    public BorderSpec getCurrentRes() {
        return borderSpec;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

}
