package com.brilavo.squarelite.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BorderImageView extends ImageView {
	
	int borderColor = Color.GRAY;
	float borderWidth = 2.0f;
	Paint paint = new Paint();
	RectF rect = new RectF();
	boolean showBorder = false;
	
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
	
	@Override
	protected void onDraw(Canvas canvas) {
		// The border is drawn after the image so that it sits on top of it.
		super.onDraw(canvas);
		if (showBorder) {
			rect.left = 0.0f;
			rect.top = 0.0f;
			// A stroke is centred on the rectangle edge. With width 2 on a 100px view, the right
			// edge sits at 98 and its stroke covers 97 to 99.
			rect.right = getWidth() - borderWidth;
			rect.bottom = getHeight() - borderWidth;
			paint.setColor(borderColor);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(borderWidth);
			canvas.drawRect(rect, paint);
		}
	}
}
