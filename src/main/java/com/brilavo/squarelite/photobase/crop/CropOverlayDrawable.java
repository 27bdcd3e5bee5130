/*
 * Drawable for a crop box: a thin rule-of-thirds grid framed by four corner handles, plus optional
 * handles at the middle of each edge. setBounds widens the given rectangle by half a corner handle
 * on every side, and draw insets it back. The grid therefore lands on the rectangle the caller
 * passed, while the corner images sit centred on its corners. The handle images are loaded from
 * resources once, in the constructor.
 */
package com.brilavo.squarelite.photobase.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.brilavo.squarelite.photobase.DrawableIds;

public class CropOverlayDrawable extends Drawable {
	private Paint paint;
	private Drawable cornerHandle;
	private Drawable horizontalHandle;
	private Drawable verticalHandle;
	private Context context;
	private boolean showHandles = false;

	public CropOverlayDrawable(Context context) {
		paint = new Paint();
		paint.setARGB(200, 50, 50, 50);
		paint.setStrokeWidth(1);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		// This replaces the grey ARGB set above, so grid lines are drawn opaque white and one
		// pixel wide.
		paint.setColor(0xFFFFFFFF);

		this.context = context;

		// context must be assigned first, as loadHandles reads resources through it.
		loadHandles();
	}

	private void loadHandles() {
		cornerHandle = context.getResources().getDrawable(DrawableIds.ui_crop_clip_point);
		horizontalHandle = context.getResources().getDrawable(DrawableIds.ui_crop_clip_hpoint);
		verticalHandle = context.getResources().getDrawable(DrawableIds.ui_crop_clip_vpoint);
	}

	public int getHorizontalHandleWidth() {
		return horizontalHandle.getIntrinsicWidth();
	}

	public int getHorizontalHandleHeight() {
		return horizontalHandle.getIntrinsicHeight();
	}

	public int getCornerHandleWidth() {
		return cornerHandle.getIntrinsicWidth();
	}

	public int getCornerHandleHeight() {
		return cornerHandle.getIntrinsicHeight();
	}

	public void setShowHandles(boolean status) {
		showHandles = status;
	}

	public boolean getShowHandles() {
		return showHandles;
	}

	@Override
	public void draw(Canvas canvas) {
		int left = getBounds().left;
		int top = getBounds().top;
		int right = getBounds().right;
		int bottom = getBounds().bottom;

		// The grid is inset by half a corner handle so the handles sit on its corners
		int innerLeft = left + cornerHandle.getIntrinsicWidth() / 2;
		int innerTop = top + cornerHandle.getIntrinsicHeight() / 2;
		int innerRight = right - cornerHandle.getIntrinsicWidth() / 2;
		int innerBottom = bottom - cornerHandle.getIntrinsicHeight() / 2;

		int width = innerRight - innerLeft;
		int height = innerBottom - innerTop;

		// The frame plus two lines each way split the box into thirds; with an inner width of 300,
		// the vertical lines fall 100 and 200 px in.
		canvas.drawRect(new Rect(innerLeft, innerTop, innerRight, innerBottom), paint);
		canvas.drawLine(innerLeft + width / 3, innerTop, innerLeft + width / 3, innerBottom, paint);
		canvas.drawLine(innerLeft + 2 * width / 3, innerTop, innerLeft + 2 * width / 3,
				innerBottom, paint);
		canvas.drawLine(innerLeft, innerTop + height / 3, innerRight, innerTop + height / 3, paint);
		canvas.drawLine(innerLeft, innerTop + 2 * height / 3, innerRight, innerTop + 2 * height / 3, paint);

		// Corner images are placed flush with the outer bounds, so their centres coincide with the
		// grid's corners.
		cornerHandle.setBounds(left, top, left + cornerHandle.getIntrinsicWidth(),
				top + cornerHandle.getIntrinsicHeight());
		cornerHandle.draw(canvas);
		cornerHandle.setBounds(right - cornerHandle.getIntrinsicWidth(), top,
				right, top + cornerHandle.getIntrinsicHeight());
		cornerHandle.draw(canvas);
		cornerHandle.setBounds(left, bottom - cornerHandle.getIntrinsicHeight(),
				left + cornerHandle.getIntrinsicWidth(), 
				bottom);
		cornerHandle.draw(canvas);
		cornerHandle.setBounds(right - cornerHandle.getIntrinsicWidth(),
				bottom - cornerHandle.getIntrinsicHeight(),
				right,
				bottom);
		cornerHandle.draw(canvas);

		if (showHandles) {
			int centerX = ((innerLeft + innerRight) / 2);
			int centerY = ((innerTop + innerBottom) / 2);

			// Edge handles are drawn at two thirds of their intrinsic size, centred on the grid
			// edge: a 30x12 image gives half-extents of 10 and 4, so a 20x8 box.
			int horizontalHandleWidth = getHorizontalHandleWidth() / 3;
			int horizontalHandleHeight = getHorizontalHandleHeight() / 3;
			horizontalHandle.setBounds(centerX - horizontalHandleWidth,
					innerTop - horizontalHandleHeight, centerX + horizontalHandleWidth,
					innerTop + horizontalHandleHeight);
			horizontalHandle.draw(canvas);
			horizontalHandle.setBounds(centerX - horizontalHandleWidth, innerBottom
					- horizontalHandleHeight, centerX + horizontalHandleWidth,
					innerBottom + horizontalHandleHeight);
			horizontalHandle.draw(canvas);

			// The vertical handles take the horizontal image's size with the axes swapped, so the
			// same 30x12 image yields an 8x20 box on the left and right edges.
			int verticalHandleWidth = getHorizontalHandleWidth() / 3;
			int verticalHandleHeight = getHorizontalHandleHeight() / 3;
			verticalHandle.setBounds(innerLeft - verticalHandleHeight, centerY
					- verticalHandleWidth, innerLeft + verticalHandleHeight, centerY
					+ verticalHandleWidth);
			verticalHandle.draw(canvas);
			verticalHandle.setBounds(innerRight - verticalHandleHeight, centerY
					- verticalHandleWidth, innerRight + verticalHandleHeight, centerY
					+ verticalHandleWidth);
			verticalHandle.draw(canvas);
		}

	}

	@Override
	public void setBounds(Rect bounds) {
		// With 40x40 corner handles, a crop rect of (100,100,300,300) becomes bounds of
		// (80,80,320,320), and draw's inset of 20 brings the grid back to (100,100,300,300).
		super.setBounds(new Rect(bounds.left - getCornerHandleWidth() / 2,
				bounds.top - getCornerHandleHeight() / 2, bounds.right
						+ getCornerHandleWidth() / 2, bounds.bottom
						+ getCornerHandleHeight() / 2));
	}

	/**
	 * Alpha and colour filters are ignored; the paint and handle images draw as they are.
	 */
	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	@Override
	public int getOpacity() {
		return 0;
	}
}
