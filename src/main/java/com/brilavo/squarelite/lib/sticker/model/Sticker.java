package com.brilavo.squarelite.lib.sticker.model;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * A picture placed on a StickerCanvasView. Its own pixels span 0..getWidth() x 0..getHeight(), and
 * matrix maps them onto the canvas; the canvas view moves, scales and rotates it through matrix.
 */
public abstract class Sticker {
	/** From the sticker's own pixels to the canvas; draw must use it. */
	protected Matrix matrix = new Matrix();
	/** Paint alpha for draw, 0..255; fully opaque unless changed. */
	protected int opacity = 255;

	/**
	 * @param kind a number subclasses pass to tell their kind apart (BitmapSticker passes 0);
	 *             nothing reads it.
	 */
	public Sticker(int kind) {
	}

	/** The matrix itself, for the canvas view to change in place. */
	public Matrix getMatrix() {
		return matrix;
	}

	public abstract int getWidth();

	public abstract int getHeight();

	/** Draws the sticker onto canvas through matrix. */
	public abstract void draw(Canvas canvas);

	/** Colours the sticker; a sticker without a colour ignores it. */
	public void setColor(int color) {
	}
}
