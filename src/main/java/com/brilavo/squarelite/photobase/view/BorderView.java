/*
 * Custom view that draws a framed border and can stamp the same frame onto a larger bitmap.
 * setBorder copies widths, colours and alphas from a BorderMaterial, converting dp to pixels. It
 * builds the border bitmap either by scaling the material's own image or through BorderDrawer at
 * the view's size. onDraw and drawBorderOnto share one geometry: an outer stroked rectangle for
 * the border, an inner stroked band for the margin, and the border bitmap stretched into what is
 * left. Touches feed a gesture listener and dismiss a one-time gesture prompt, and that dismissal
 * is kept in temporary preferences.
 */
package com.brilavo.squarelite.photobase.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.brilavo.squarelite.lib.bitmap.BitmapUtil;
import com.brilavo.squarelite.lib.border.drawing.BorderDrawer;
import com.brilavo.squarelite.lib.border.model.BorderSpec;
import com.brilavo.squarelite.lib.border.model.SliceMode;
import com.brilavo.squarelite.lib.webcache.DensityUtils;
import com.brilavo.squarelite.lib.webcache.TempPrefs;
import com.brilavo.squarelite.photobase.items.BorderMaterial;

public class BorderView extends View {

    private Bitmap borderBitmap = null;
    /**
     * Created lazily and then reused; onDraw and drawBorderOnto both overwrite its edges before
     * drawing.
     */
    Rect bitmapRect;

    private boolean borderLoaded = false;

    Paint bitmapPaint = new Paint();
    Matrix matrix = new Matrix();

    private int borderWidth = 0;
    private int borderColor = 0xFF000000;
    private int borderAlpha = 255;

    int insideMargin = 0;
    private int innerColor = 0xFFFFFF00;
    private int innerAlpha = 255;

    private Rect outerRect;
    private Paint outerPaint;
    private Rect innerRect;
    private Paint innerPaint;

    /**
     * Refreshed only in onDraw, so these stay 0 until the first draw; setBorder sizes the border
     * bitmap from them, and drawBorderOnto divides by viewWidth.
     */
    public int viewWidth;
    public int viewHeight;

    private BorderMaterial borderRes;

    /**
     * Package-visible; onTouchEvent clears it on every ACTION_UP.
     */
    boolean scrolling;
    private GestureDetector gestureDetector;
    private Context context;

    /**
     * Gates both gesture handling and drawing of the prompt.
     */
    private boolean touchEnabled;

    private Bitmap promptBitmap;

    boolean verticalScroll = false;

    public BorderView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public BorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        outerRect = new Rect();
        innerRect = new Rect();
        outerPaint = new Paint();
        outerPaint.setAntiAlias(true);
        outerPaint.setColor(borderColor);
        innerPaint = new Paint();
        innerPaint.setColor(innerColor);
        innerPaint.setAntiAlias(true);
        // The listener gets this view, so it can reach package-visible state such as scrolling.
        gestureDetector = new GestureDetector(getContext(), new BorderScrollListener(this));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        viewWidth = getWidth();
        viewHeight = getHeight();

        if (borderBitmap != null && !borderBitmap.isRecycled()) {
            if (bitmapRect == null)
                bitmapRect = new Rect(0, 0, viewWidth, viewHeight);

            // Half the border width, rounded: a 9 px border gives 5. A stroke is centred on its
            // line, so the 10 px stroke on a rect inset by 5 covers the outer 10 px.
            outerRect.set((int) (borderWidth / 2f + 0.5f) + 0, (int) (borderWidth / 2f + 0.5f) + 0, viewWidth - (int) (borderWidth / 2f + 0.5f), viewHeight - (int) (borderWidth / 2f + 0.5f));

            outerPaint.setStyle(Paint.Style.STROKE);
            outerPaint.setStrokeWidth(borderWidth + 1);
            outerPaint.setColor(borderColor);
            outerPaint.setAlpha(borderAlpha);

            // The margin band sits just inside the border: with a margin of 20 it is inset 10 more
            // and stroked 21 wide, spanning about 4.5 to 25.5 px from the edge.
            innerRect.left = outerRect.left + (int) (insideMargin / 2f + 0.5f);
            innerRect.top = outerRect.top + (int) (insideMargin / 2f + 0.5f);
            innerRect.right = outerRect.right - (int) (insideMargin / 2f + 0.5f);
            innerRect.bottom = outerRect.bottom - (int) (insideMargin / 2f + 0.5f);

            innerPaint.setStyle(Paint.Style.STROKE);
            innerPaint.setStrokeWidth(insideMargin + 1);
            innerPaint.setColor(innerColor);
            innerPaint.setAlpha(innerAlpha);

            // The inner band is drawn first, so the border stroke paints over the place where the
            // two overlap.
            canvas.drawRect(innerRect, innerPaint);
            canvas.drawRect(outerRect, outerPaint);

            // The bitmap starts past the margin and half the border: 20 + 5 = 25 px in, where the
            // margin band ends.
            bitmapRect.left = insideMargin + 0 + (int) (borderWidth / 2f + 0.5f);
            bitmapRect.right = viewWidth - insideMargin - (int) (borderWidth / 2f + 0.5f);
            bitmapRect.top = insideMargin + 0 + (int) (borderWidth / 2f + 0.5f);
            bitmapRect.bottom = viewHeight - insideMargin - (int) (borderWidth / 2f + 0.5f);

            canvas.drawBitmap(borderBitmap, null, bitmapRect, null);
        }

        // The prompt fills the largest centred square: a 400x300 view gets a 300 px square at
        // (50,0).
        if (touchEnabled && promptBitmap != null && !promptBitmap.isRecycled()) {
            int viewSize;

            if (getWidth() > getHeight())
                viewSize = getHeight();
            else
                viewSize = getWidth();

            int left = (getWidth() - viewSize) / 2;
            int top = (getHeight() - viewSize) / 2;

            Rect promptRect = new Rect(left, top, left + viewSize, top + viewSize);
            canvas.drawBitmap(promptBitmap, null, promptRect, null);
        }
    }

    /**
     * The old bitmap is recycled before anything else, so a bitmap handed out by getBitmap is
     * unusable after this call. A null material only clears the bitmap and redraws; widths and
     * colours keep their last values.
     */
    public void setBorder(BorderMaterial res, boolean reload) {
        borderRes = res;
        if (borderBitmap != null && !borderBitmap.isRecycled()) {
            borderBitmap.recycle();
        }
        borderBitmap = null;

        if (borderRes == null) {
            invalidate();
        } else {
            borderWidth = DensityUtils.dpToPx(getContext(), borderRes.getBorderWidth());
            borderColor = borderRes.getBorderColor();
            borderAlpha = borderRes.getBorderAlpha();

            insideMargin = DensityUtils.dpToPx(getContext(), borderRes.getInsideMargin());
            innerColor = borderRes.getInnerColor();
            innerAlpha = borderRes.getInnerAlpha();

            if (res.getSliceMode() != null && res.getSliceMode() == SliceMode.IMAGE) {

                Bitmap temp = res.getBitmap();
                // Scaled to viewWidth. The source is recycled only when scaling returned a
                // different object, since otherwise the source is the new border bitmap.
                borderBitmap = BitmapUtil.scaleBitmap(temp, viewWidth);
                if (temp != borderBitmap && !temp.isRecycled())
                    temp.recycle();
            } else {
                // Drawn at the view's current size, which is 0x0 before the first onDraw.
                borderBitmap = BorderDrawer.createBorderBitmap(context, viewWidth, viewHeight, res, null);
            }
            borderLoaded = true;

            // The gesture prompt is shown until the user first touches the view
            String prompt = TempPrefs.getString(getContext(), ".temp", "photoedit_border_prompt");

            // The preference is only written in onTouchEvent, so after the first touch the prompt
            // is never loaded again; a prompt already loaded is kept.
            if (prompt == null && promptBitmap == null) {
                promptBitmap = BitmapUtil.loadAsset(getResources(), "border/prompt/gesture.png");
            }

            invalidate();
        }
    }

    /**
     * Takes pixels but checks the value in dp: 0 to 40 dp, or 16 to 40 for the named material. For
     * example, at density 2, 60 px (30 dp) is kept and 100 px (50 dp) is ignored. Nothing happens
     * without a material, and no redraw is requested.
     */
    public void setInsideMargin(int margin) {
        if (borderRes != null) {
            if (borderRes.getName().equals("img_border_bd_3")) {
                if (DensityUtils.pxToDp(getContext(), margin) >= 16 && DensityUtils.pxToDp(getContext(), margin) <= 40) {
                    insideMargin = margin;
                }
            } else {
                if (DensityUtils.pxToDp(getContext(), margin) >= 0 && DensityUtils.pxToDp(getContext(), margin) <= 40) {
                    insideMargin = margin;
                }
            }
        }
    }

    public BorderSpec getCurrentRes() {
        return borderRes;
    }

    /**
     * Returns the view's own bitmap, which setBorder and release recycle.
     */
    public Bitmap getBitmap() {
        return borderBitmap;
    }

    public void setTouchFlag(boolean flag) {
        touchEnabled = flag;
    }

    /**
     * Scales the view-space margin and border width by canvasWidth/viewWidth with integer
     * division: a 500 px view drawn onto a 2000 px bitmap turns a width of 10 into 40 and a margin
     * of 20 into 80. The target must be mutable for the Canvas, and colours and alphas are
     * whatever the paints last held.
     */
    public void drawBorderOnto(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled())
            return;

        if (borderBitmap == null || borderBitmap.isRecycled())
            return;

        Canvas canvas = new Canvas(bitmap);

        int canvasWidth = bitmap.getWidth();
        int canvasHeight = bitmap.getHeight();

        int margin = insideMargin * canvasWidth / viewWidth;
        int width = borderWidth * canvasWidth / viewWidth;

        if (borderBitmap != null && !borderBitmap.isRecycled()) {
            if (bitmapRect == null)
                bitmapRect = new Rect(0, 0, canvasWidth, canvasHeight);

            // Same geometry as onDraw, computed with the scaled values; the vertical edges also
            // use the width-based scale.
            outerRect.set((int) (width / 2f + 0.5f) + 0, (int) (width / 2f + 0.5f) + 0, canvasWidth - (int) (width / 2f + 0.5f), canvasHeight - (int) (width / 2f + 0.5f));

            outerPaint.setStyle(Paint.Style.STROKE);
            outerPaint.setStrokeWidth(width + 1);

            innerRect.left = outerRect.left + (int) (margin / 2f + 0.5f);
            innerRect.top = outerRect.top + (int) (margin / 2f + 0.5f);
            innerRect.right = outerRect.right - (int) (margin / 2f + 0.5f);
            innerRect.bottom = outerRect.bottom - (int) (margin / 2f + 0.5f);

            innerPaint.setStyle(Paint.Style.STROKE);
            innerPaint.setStrokeWidth(margin + 1);

            canvas.drawRect(innerRect, innerPaint);
            canvas.drawRect(outerRect, outerPaint);

            bitmapRect.left = margin + 0 + (int) (width / 2f + 0.5f);
            bitmapRect.right = canvasWidth - margin - (int) (width / 2f + 0.5f);
            bitmapRect.top = margin + 0 + (int) (width / 2f + 0.5f);
            bitmapRect.bottom = canvasHeight - margin - (int) (width / 2f + 0.5f);

            canvas.drawBitmap(borderBitmap, null, bitmapRect, null);
        }
    }

    /**
     * Returns true even when touch is disabled, so the view consumes every event it receives.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchEnabled) {
            // Dismissal happens on the first event of any kind, before the gesture detector sees
            // it.
            if (promptBitmap != null && !promptBitmap.isRecycled()) {
                promptBitmap.recycle();
                promptBitmap = null;
                TempPrefs.putString(getContext(), ".temp", "photoedit_border_prompt", "yes");
                invalidate();
            }
            gestureDetector.onTouchEvent(event);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                scrolling = false;
            }
        }

        return true;
    }



    /**
     * Frees both bitmaps and drops the material. Widths and colours remain, and onDraw then skips
     * the border because no bitmap is left.
     */
    public void release(){
        if(borderBitmap != null && !borderBitmap.isRecycled()){
            borderBitmap.recycle();
        }
        borderBitmap = null;

        if(promptBitmap != null && !promptBitmap.isRecycled()){
            promptBitmap.recycle();
        }
        promptBitmap = null;

        borderRes = null;
    }
}
