package com.brilavo.squarelite.lib.sticker.drawonview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brilavo.squarelite.lib.bitmap.BitmapUtil;
import com.brilavo.squarelite.lib.sticker.callback.StickerCallback;
import com.brilavo.squarelite.lib.sticker.model.Sticker;
import com.brilavo.squarelite.resources.DrawableIds;

import java.util.ArrayList;
import java.util.List;

/**
 * A transparent view holding stickers, drawn in the order added. A touch on a sticker makes it the
 * current one and drags it. The current one shows a frame, a delete handle on its top-left corner
 * and a scale-rotate handle on its bottom-right corner; pulling that handle scales and turns the
 * sticker about its centre. A touch outside every sticker and handle drops the selection and is
 * not consumed, so the views below get it.
 */
public class StickerCanvasView extends View {
	private static final int NONE = 0, DRAG = 1, SCALE_ROTATE = 2;

	private final List<Sticker> stickers = new ArrayList<Sticker>();
	private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Sticker current;
	private StickerCallback callback;
	/** The scale-rotate handle shows sticker_zoom while it is pulled, scale_rotate otherwise. */
	private Bitmap deleteHandle, rotateHandle, rotateHandlePulled;
	private int mode = NONE;
	/** The last touch point, and during SCALE_ROTATE the sticker centre the handle turns about. */
	private float lastX, lastY, centerX, centerY;

	public StickerCanvasView(Context context) {
		super(context);
	}

	public StickerCanvasView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Loads the handle images; call it once before the first sticker is added. */
	public void initialize() {
		deleteHandle = BitmapUtil.loadResourceBitmap(getResources(), DrawableIds.sticker_del);
		rotateHandle = BitmapUtil.loadResourceBitmap(getResources(), DrawableIds.scale_rotate);
		rotateHandlePulled = BitmapUtil.loadResourceBitmap(getResources(), DrawableIds.sticker_zoom);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(2);
		framePaint.setColor(Color.WHITE);
	}

	public void setStickerCallBack(StickerCallback callback) {
		this.callback = callback;
	}

	/**
	 * Adds sticker on top of the others, centred in this view at its own size, and makes it the
	 * current one. Its matrix is reset, so add it once this view has its size.
	 */
	public void addSticker(Sticker sticker) {
		sticker.getMatrix().setTranslate((getWidth() - sticker.getWidth()) / 2f,
				(getHeight() - sticker.getHeight()) / 2f);
		stickers.add(sticker);
		current = sticker;
		invalidate();
	}

	/** The current sticker, which the delete handle removes; null when none is current. */
	public Sticker getCurRemoveSticker() {
		return current;
	}

	/** Removes the current sticker, if any, without freeing it; none is current afterwards. */
	public void removeCurSticker() {
		stickers.remove(current);
		current = null;
		mode = NONE;
		invalidate();
	}

	public int getStickersCount() {
		return stickers.size();
	}

	/**
	 * The stickers without frame and handles on a new transparent bitmap of this view's size,
	 * which the caller owns. The view must have a size.
	 */
	public Bitmap getResultBitmap() {
		Bitmap result = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		for (Sticker sticker : stickers) {
			sticker.draw(canvas);
		}
		return result;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Sticker sticker : stickers) {
			sticker.draw(canvas);
		}
		if (current != null) {
			float[] p = corners(current);
			Path frame = new Path();
			frame.moveTo(p[0], p[1]);
			frame.lineTo(p[2], p[3]);
			frame.lineTo(p[4], p[5]);
			frame.lineTo(p[6], p[7]);
			frame.close();
			canvas.drawPath(frame, framePaint);
			drawHandle(canvas, deleteHandle, p[0], p[1]);
			drawHandle(canvas, mode == SCALE_ROTATE ? rotateHandlePulled : rotateHandle, p[4], p[5]);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mode = NONE;
				if (current != null) {
					float[] p = corners(current);
					if (onHandle(deleteHandle, p[0], p[1], x, y)) {
						// Without a callback the canvas removes the sticker itself.
						if (callback != null) {
							callback.onStickerDelete();
						} else {
							removeCurSticker();
						}
						return true;
					}
					if (onHandle(rotateHandle, p[4], p[5], x, y)) {
						mode = SCALE_ROTATE;
						centerX = p[8];
						centerY = p[9];
					}
				}
				if (mode == NONE) {
					Sticker hit = stickerAt(x, y);
					if (hit == null) {
						if (current != null) {
							current = null;
							invalidate();
							if (callback != null) {
								callback.onStickerReleased();
							}
						}
						return false;
					}
					mode = DRAG;
					if (hit != current) {
						current = hit;
						if (callback != null) {
							callback.onStickerSelected(hit);
						}
					}
				}
				lastX = x;
				lastY = y;
				invalidate();
				return true;
			case MotionEvent.ACTION_MOVE:
				if (mode == DRAG) {
					current.getMatrix().postTranslate(x - lastX, y - lastY);
				} else if (mode == SCALE_ROTATE) {
					float from = (float) Math.hypot(lastX - centerX, lastY - centerY);
					float to = (float) Math.hypot(x - centerX, y - centerY);
					// A step nearer the centre than half a handle is skipped, so the sticker never
					// shrinks below a size that can still be grabbed.
					if (to < rotateHandle.getWidth() / 2f || from == 0) {
						return true;
					}
					Matrix matrix = current.getMatrix();
					matrix.postScale(to / from, to / from, centerX, centerY);
					matrix.postRotate((float) Math.toDegrees(Math.atan2(y - centerY, x - centerX)
							- Math.atan2(lastY - centerY, lastX - centerX)), centerX, centerY);
				} else {
					return true;
				}
				lastX = x;
				lastY = y;
				invalidate();
				if (callback != null) {
					callback.onStickerChanged(current);
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (mode != NONE && callback != null) {
					callback.onStickerEditFinished();
				}
				mode = NONE;
				invalidate();
				return true;
			default:
				return true;
		}
	}

	/** The topmost sticker under (x, y), or null. */
	private Sticker stickerAt(float x, float y) {
		Matrix inverse = new Matrix();
		for (int i = stickers.size() - 1; i >= 0; i--) {
			Sticker sticker = stickers.get(i);
			float[] p = {x, y};
			if (sticker.getMatrix().invert(inverse)) {
				inverse.mapPoints(p);
				if (p[0] >= 0 && p[1] >= 0 && p[0] < sticker.getWidth() && p[1] < sticker.getHeight()) {
					return sticker;
				}
			}
		}
		return null;
	}

	/** The sticker's corners on this view (top-left, top-right, bottom-right, bottom-left), then its centre. */
	private static float[] corners(Sticker sticker) {
		float w = sticker.getWidth(), h = sticker.getHeight();
		float[] p = {0, 0, w, 0, w, h, 0, h, w / 2, h / 2};
		sticker.getMatrix().mapPoints(p);
		return p;
	}

	/** Whether (x, y) falls on the image handle drawn centred at (cx, cy). */
	private static boolean onHandle(Bitmap handle, float cx, float cy, float x, float y) {
		return Math.abs(x - cx) <= handle.getWidth() / 2f && Math.abs(y - cy) <= handle.getHeight() / 2f;
	}

	private static void drawHandle(Canvas canvas, Bitmap handle, float cx, float cy) {
		canvas.drawBitmap(handle, cx - handle.getWidth() / 2f, cy - handle.getHeight() / 2f, null);
	}
}
