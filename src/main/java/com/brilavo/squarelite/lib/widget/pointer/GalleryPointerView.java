package com.brilavo.squarelite.lib.widget.pointer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.brilavo.squarelite.lib.webcache.DensityUtils;

/**
 * Marks the centred item of a colour gallery: an item-sized frame in the middle of the view and a
 * small arrow beside it that points at it, down (the default) or up.
 */
public class GalleryPointerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrow = new Path();
    private int itemWidth;
    private int itemHeight;
    private boolean pointToBottom = true;

    public GalleryPointerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(DensityUtils.dip2px(context, 2));
    }

    /** The marked item's size, in dp. */
    public void setItemSize(int width, int height) {
        itemWidth = DensityUtils.dip2px(getContext(), width);
        itemHeight = DensityUtils.dip2px(getContext(), height);
        invalidate();
    }

    /** True: the frame sits at the bottom with the arrow above it pointing down; false: at the top, arrow below pointing up. */
    public void setPointToBottom(boolean toBottom) {
        pointToBottom = toBottom;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (itemWidth <= 0 || itemHeight <= 0) {
            return;
        }
        float left = (getWidth() - itemWidth) / 2f;
        float top = pointToBottom ? getHeight() - itemHeight : 0;
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(left, top, left + itemWidth, top + itemHeight, paint);

        float half = itemWidth / 4f;
        float tip = pointToBottom ? top : top + itemHeight;
        float edge = pointToBottom ? tip - half : tip + half;
        arrow.reset();
        arrow.moveTo(left + itemWidth / 2f - half, edge);
        arrow.lineTo(left + itemWidth / 2f + half, edge);
        arrow.lineTo(left + itemWidth / 2f, tip);
        arrow.close();
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(arrow, paint);
    }
}
