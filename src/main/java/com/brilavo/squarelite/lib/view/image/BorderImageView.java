/*
 * Draws an image that can optionally be clipped to the oval filling the view, then strokes a
 * border over it. The border is a plain or rounded rectangle. The setters only store values and
 * never call invalidate, so a change shows on the next draw. onDraw reuses one rect for both the
 * oval clip and the border.
 */
package com.brilavo.squarelite.lib.view.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BorderImageView extends ImageView {
	
	int borderColor = Color.GRAY;
	float borderWidth = 2.0f;
	Paint paint = new Paint();
	RectF rect = new RectF();
	boolean showBorder = false;
	boolean roundedCorner = false;
	float cornerRadius = 0;
	boolean fillet = false;
	/**
	 * Reused across draws and rebuilt from the current size each time fillet is on, so it follows
	 * size changes.
	 */
	Path clip = new Path();
	
	public BorderImageView(Context context) {
		super(context);
	}

	public BorderImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BorderImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void setShowBorder(boolean showBorder) {
		this.showBorder = showBorder;
	}

	public void setBorderColor(int borderColor) {
		this.borderColor = borderColor;
	}

	public void setBorderWidth(float borderWidth) {
		this.borderWidth = borderWidth;
	}

	/**
	 * A rounded border is drawn with the given corner radius; a radius above half the side gives
	 * round ends.
	 */
	public void setRoundedCorner(boolean roundedCorner, float radius) {
		this.roundedCorner = roundedCorner;
		this.cornerRadius = radius;
	}

	/**
	 * When set, the image is clipped to the oval that fits the view.
	 */
	public void setFilletState(boolean fillet) {
		this.fillet = fillet;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		if (fillet) {
			clip.reset();
			rect.set(0, 0, getWidth(), getHeight());
			clip.addOval(rect, Path.Direction.CW);
			// Saving before clipping lets the restore below drop the oval clip, so the border is
			// drawn unclipped.
			canvas.save();
			canvas.clipPath(clip);
		}
		super.onDraw(canvas);
		if (fillet) {
			canvas.restore();
		}
		if (showBorder) {
			rect.left = 0.0f;
			rect.top = 0.0f;
			// Right and bottom edges are pulled in by the stroke width, e.g. a 100x100 view with
			// width 2 strokes the rectangle 0..98 on both axes.
			rect.right = getWidth() - borderWidth;
			rect.bottom = getHeight() - borderWidth;
			paint.setColor(borderColor);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(borderWidth);
			if (roundedCorner) {
				canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
			} else {
				canvas.drawRect(rect, paint);
			}
		}
	}
}
