package com.brilavo.squarelite.photobase.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a picture fitted in the view with the crop frame (CropOverlayDrawable) over it. A drag that
 * starts within a corner handle's reach of an edge moves that edge (two at a corner), one that
 * starts elsewhere inside the frame moves the frame; with a ratio set the frame keeps it. The frame
 * is kept in the picture's own pixels; a step that would take it out of the picture or below its
 * smallest size is dropped, and a move stops at the picture's edge.
 */
public class CropImageView extends ImageView {
    private static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8, MOVE = 16;

    private final CropOverlayDrawable overlay;
    private Bitmap bitmap;
    /** The frame in the picture's pixels; null without a picture. */
    private RectF crop;
    /** Width over height of the frame; 0 is free. */
    private float ratio;
    private int minWidth;
    private int minHeight;
    /** What the current drag moves: edge bits or MOVE; 0 when it started outside the frame. */
    private int grabbed;
    private float lastX;
    private float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlay = new CropOverlayDrawable(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /**
     * Shows the drawable's bitmap with the frame over all of it. width and height are the frame's
     * smallest size in view pixels; 0 takes two corner handles.
     */
    public void setCropDrawable(Drawable drawable, int width, int height) {
        setImageDrawable(drawable);
        bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        crop = bitmap == null ? null : new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        minWidth = width > 0 ? width : 2 * overlay.getCornerHandleWidth();
        minHeight = height > 0 ? height : 2 * overlay.getCornerHandleHeight();
    }

    /** setCropDrawable with the bitmap; null lets go of the picture and drops the frame. */
    public void setImage(Bitmap bitmap, int width, int height) {
        setCropDrawable(bitmap == null ? null : new BitmapDrawable(getResources(), bitmap), width, height);
    }

    /**
     * 0 frees the frame, which then shows edge handles too. Above 0 the frame becomes the largest
     * one of that width/height ratio centred on the picture.
     */
    public void setFloatRationWH(float ratio) {
        this.ratio = ratio;
        overlay.setShowHandles(ratio == 0);
        if (ratio > 0 && bitmap != null) {
            float w = bitmap.getWidth(), h = bitmap.getHeight();
            float cw = Math.min(w, h * ratio), ch = cw / ratio;
            crop = new RectF((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
        }
        invalidate();
    }

    /**
     * The picture inside the frame as a new bitmap in the picture's own pixels; the picture itself
     * when the frame covers all of it, null without a live picture.
     */
    public Bitmap getCropImage() {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        Rect r = new Rect();
        crop.round(r);
        if (r.width() == bitmap.getWidth() && r.height() == bitmap.getHeight()) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }

    /** From the picture's pixels to the view's, as FIT_CENTER draws it. */
    private Matrix toView() {
        Matrix m = new Matrix();
        m.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        return m;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (crop != null) {
            RectF frame = new RectF();
            toView().mapRect(frame, crop);
            Rect bounds = new Rect();
            frame.round(bounds);
            overlay.setBounds(bounds);
            overlay.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (crop == null) {
            return false;
        }
        Matrix m = toView();
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            RectF f = new RectF();
            m.mapRect(f, crop);
            float reach = overlay.getCornerHandleWidth();
            grabbed = 0;
            if (x > f.left - reach && x < f.right + reach && y > f.top - reach && y < f.bottom + reach) {
                grabbed |= Math.abs(x - f.left) < reach ? LEFT : Math.abs(x - f.right) < reach ? RIGHT : 0;
                grabbed |= Math.abs(y - f.top) < reach ? TOP : Math.abs(y - f.bottom) < reach ? BOTTOM : 0;
                if (grabbed == 0) {
                    grabbed = MOVE;
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && grabbed != 0) {
            float scale = m.mapRadius(1);
            drag((x - lastX) / scale, (y - lastY) / scale, minWidth / scale, minHeight / scale);
            invalidate();
        }
        lastX = x;
        lastY = y;
        return grabbed != 0;
    }

    /** Moves the grabbed edges, or the whole frame, by dx and dy picture pixels. */
    private void drag(float dx, float dy, float minW, float minH) {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        RectF r = new RectF(crop);
        if (grabbed == MOVE) {
            r.offset(Math.max(-r.left, Math.min(dx, w - r.right)), Math.max(-r.top, Math.min(dy, h - r.bottom)));
        } else {
            r.left += (grabbed & LEFT) != 0 ? dx : 0;
            r.right += (grabbed & RIGHT) != 0 ? dx : 0;
            r.top += (grabbed & TOP) != 0 ? dy : 0;
            r.bottom += (grabbed & BOTTOM) != 0 ? dy : 0;
            // The height follows a dragged side edge (from the edge opposite the grabbed one), and
            // the width follows a dragged top or bottom edge alone.
            if (ratio > 0 && (grabbed & (LEFT | RIGHT)) != 0) {
                if ((grabbed & TOP) != 0) {
                    r.top = r.bottom - r.width() / ratio;
                } else {
                    r.bottom = r.top + r.width() / ratio;
                }
            } else if (ratio > 0) {
                r.right = r.left + r.height() * ratio;
            }
        }
        if (r.left >= 0 && r.top >= 0 && r.right <= w && r.bottom <= h && r.width() >= minW && r.height() >= minH) {
            crop.set(r);
        }
    }
}
