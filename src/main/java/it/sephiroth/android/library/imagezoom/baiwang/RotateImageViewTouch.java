/*
 * Displays a bitmap that the user can drag with one finger, and pinch to scale and twist to rotate
 * with two. Every gesture post-multiplies the library's supplementary matrix about the view centre
 * and then pushes the combined matrix to the view. onTouchEvent keeps a small mode machine across
 * events: a press starts DRAG, a second pointer switches to ZOOM with a fresh distance and angle
 * baseline, and lifting a pointer sets JUMP so the next move re-anchors the drag. Each press also
 * posts a message whose handler reports a click to the listener.
 */
package it.sephiroth.android.library.imagezoom.baiwang;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * View class used to display {@link Bitmap}s. This class supports scale,
 * rotate and pan gestures
 * 
 * 
 */
public class RotateImageViewTouch extends ImageViewTouch {
	@SuppressWarnings("unused")
	private static final String TAG = "ImageViewTouch";

	/**
	 * Gesture states kept in mode between touch events; in this class NONE is only the starting
	 * value.
	 */
	protected static final int NONE = 0;
	protected static final int DRAG = 1;
	protected static final int JUMP = 2;
	protected static final int ZOOM = 3;
	public static interface OnCustomeClickListener{
		public void CustomeClick(int mode);
	}
	protected GestureDetector mGestureDetector;
	protected ScaleGestureDetector mScaleDetector;
	protected int mDoubleTapDirection;
	protected float mScaleFactor;
	protected int mTouchSlop;
	protected boolean mDoubleTapEnabled = true;
	protected boolean mScaleEnabled = true;
	protected boolean mScrollEnabled = true;
	private boolean mRotationEnabled = true;
	protected PointF mStart = new PointF();
	protected PointF mMid = new PointF();
	protected int mode = NONE;
	static final float SCROLL_DELTA_THRESHOLD = 1.0f;
	private float mScale = 1;
	protected boolean lockTouch = false;
	public OnCustomeClickListener mClickListener;
	/**
	 * Finger distance and angle from the previous event of a two-finger gesture, so each zoom move
	 * applies only the change since then.
	 */
	protected float oldDist,oldDegree;

	public RotateImageViewTouch(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public RotateImageViewTouch(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RotateImageViewTouch(Context context) {
		super(context);
	}
	
	@Override
	protected void init(Context context, AttributeSet attrs, int defStyle) {
		super.init(context, attrs, defStyle);
		mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		mDoubleTapDirection = 1;
	}

	@Override
	public void setScaleEnabled( boolean value ) {
		mScaleEnabled = value;
	}

	/**
	 * Indicates whether this ImageViewTouchBase is scale enabled.
	 * 
	 * @return true by default
	 */
	public boolean getScaleEnable() {
		return mScaleEnabled;
	}

	// 基于Matrix.旋转图片
	public void changeRotation(float p) {
		postRotation(p);
		invalidate();
	}

	/** Rotates the image by degrees about the view centre, as postScale(float) scales it. */
	public void postRotation(float degrees) {
		mSuppMatrix.postRotate(degrees, getWidth() / 2, getHeight() / 2);
		setImageMatrix(getImageViewMatrix());
	}

	/**
	 * Swaps the bitmap and keeps the user's move, zoom, rotation and mirror; null clears the
	 * image. The new bitmap is fitted again at the next layout, so one of another aspect ratio
	 * keeps the transform around its own fitted place.
	 */
	public void setImageBitmapWithStatKeep(Bitmap bitmap) {
		setImageBitmap(bitmap, getDisplayMatrix(), -1, -1);
	}

	/**
	 * The zoom of matrix whatever its rotation or mirror. The library reads MSCALE_X alone, which
	 * is 0 at a quarter turn, and its layout then zooms by 0/0.
	 */
	@Override
	protected float getScale(Matrix matrix) {
		// Example: scale 2 turned 90 degrees gives the values 0 and 2, and hypot(0, 2) = 2; a
		// mirror's negative sign vanishes in the square.
		return (float) Math.hypot(getValue(matrix, Matrix.MSCALE_X), getValue(matrix, Matrix.MSKEW_Y));
	}

	public void postScale(float v) {
		mSuppMatrix.postScale(v, v, getWidth() / 2, getHeight() / 2);
		setImageMatrix(getImageViewMatrix());
	}

	public void changeScale(float p) {
		postScale(p);
		invalidate();
	}

	@Override
	public boolean getDoubleTapEnabled() {
		return mDoubleTapEnabled;
	}

	@Override
	protected void _setImageDrawable( Drawable drawable, Matrix initial_matrix, float min_zoom, float max_zoom ) {
		super._setImageDrawable( drawable, initial_matrix, min_zoom, max_zoom );
		// Derived after super has installed the new drawable, so getMaxScale reflects it.
		mScaleFactor = getMaxScale() / 3;
	}
	
	public void setLockTouch(boolean b) {
		lockTouch = b;

	}
	boolean keyUpDown = false;
	private int timer = 0;
	/**
	 * Acts only on message 0, posted on ACTION_DOWN: it sets keyUpDown and reports a click with
	 * mode 0, while message 1 from ACTION_UP is ignored. The callback runs when the handler
	 * delivers the message, not inside onTouchEvent.
	 */
	private Handler clickHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what ==0) {
				keyUpDown =true;
				if (mClickListener != null) 
					mClickListener.CustomeClick(0);
			}
		}
	};
	boolean f = false;
	@Override
	public boolean onTouchEvent( MotionEvent event ) {
		// A locked view returns false without changing any gesture state, leaving the event to
		// other handlers.
		if (lockTouch)
			return false;
		switch (event.getAction()&MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_UP:
			clickHandler.sendEmptyMessage(1);
			break;
		case MotionEvent.ACTION_DOWN:
			clickHandler.sendEmptyMessage(0);
		default:
			break;
		}
		try {
			int type = event.getAction();
			switch (type & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				mode = DRAG;
				mStart.set(event.getX(), event.getY());
				Log.v("ImageViewTouchBase", "ACTION_DOWN mode == DRAG");
				break;
			case MotionEvent.ACTION_MOVE:
				if (mode == DRAG) {
					// The step is measured from the last event and mStart is then reset, so each
					// move applies only its own delta.
					postTranslate(event.getX() - mStart.x, event.getY() - mStart.y);
					mStart.set(event.getX(), event.getY());
					Log.v("ImageViewTouchBase","" + "drag + event x = " + String.valueOf(event.getX()) + " event y = " + String.valueOf(event.getY()));
				}
				if (mode == ZOOM) {
					if (mScaleEnabled) {
						float scale = 0.0F;
						float newDist = spacing(event);
						// A zero baseline would divide by zero. Ratios below 0.2 are skipped:
						// going from 100 px to 15 px gives 0.15, yet oldDist still becomes 15, so
						// the next ratio is measured from there.
						if (oldDist != 0) {
							scale = newDist / oldDist;
							if (scale >= 0.2F) {
								// Scales about the view centre, not about mMid.
								postScale(scale);
							}
						}
						oldDist = newDist;
					}
					if (mRotationEnabled) {
						float newrotation = rotation(event);
						// Crossing the ±180 wrap is harmless: going from 179 to -179 gives -358,
						// the same turn as +2.
						float r = newrotation - oldDegree;
						postRotation(r);
						oldDegree = newrotation;
					}
					break;
				}
				if (mode == JUMP) {
					// Re-anchoring on the first move after a finger lifts stops the remaining
					// finger from dragging the image by its gap to the old start point.
					mode = DRAG;
					mStart.set(event.getX(), event.getY());
					Log.v("ImageViewTouchBase", "jump + event x = " + String.valueOf(event.getX()) + " event y = " + String.valueOf(event.getY()));
				}
				// falls through: outside ZOOM a move is handled like a pointer down
			case MotionEvent.ACTION_POINTER_DOWN:
				int val = event.getActionIndex();
				// Index 0 means a move or the first pointer. From index 1 a new finger has landed,
				// so the baselines are reset and the next zoom move does not jump.
				if (val >= 1) {
					oldDist = spacing(event);
					oldDegree = rotation(event);
					mode = ZOOM;
					midPoint(mMid, event);
				}
				Log.v("ImageViewTouchBase", "ACTION_POINTER_DOWN mode == ZOOM" + " idx = " + String.valueOf(val));
				
				break;
			case MotionEvent.ACTION_POINTER_UP:
				mode = JUMP;
				Log.v("ImageViewTouchBase", "ACTION_POINTER_UP mode == JUMP");
				break;
			}
		} catch (Exception e) {
			// Any failure is printed and the event is still treated as consumed.
			System.out.println("error:" + e.getMessage());
		}
		// Returning true keeps this view receiving the rest of the gesture.
		return true;
	}

	public void setTop() {
		RectF rect = getBitmapRect();
		// Shifts the image vertically so the top of the rectangle getBitmapRect reports meets the
		// view's top edge.
		postTranslate(0, -rect.top);
	}

	public void setBottom() {
		RectF rect = getBitmapRect();
		postTranslate(0, getHeight() - rect.bottom);
	}

	public void setLeft() {
		RectF rect = getBitmapRect();
		postTranslate(-rect.left, 0);
	}

	public void setRight() {
		RectF rect = getBitmapRect();
		postTranslate(getWidth() - rect.right, 0);
	}

	public void setCenter() {
		RectF rect = getBitmapRect();
		// Total horizontal slack split evenly. Example: width 100 with left 10 and right 70 gives
		// -10 + 30 = 20, so the image moves 10 and both margins become 20.
		float x1 = -rect.left + (getWidth() - rect.right);
		float y1 = getHeight() - rect.bottom + -rect.top;
		postTranslate(x1 / 2, y1 / 2);
	}

	/** 计算两指间距 **/
	private float spacing(MotionEvent event) {
		// Reads pointers 0 and 1, so the event must hold at least two.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);

	}

	/** 结算两点中心点 **/
	private void midPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	/** 结算两点的角度 **/
	private float rotation(MotionEvent event) {
		// Angle of the line from pointer 1 to pointer 0, in degrees from -180 to 180.
		double delta_x = event.getX(0) - event.getX(1);
		double delta_y = event.getY(0) - event.getY(1);
		double radians = Math.atan2(delta_y, delta_x);
		return (float) Math.toDegrees(radians);
	}

	public void SetRotationEnable(boolean rotationEnable) {
		this.mRotationEnabled = rotationEnable;
	}

	public boolean GetRotationEnable() {
		return mRotationEnabled;

	}

	public void Zoom(float c) {
		// Unlike changeScale, it adds no invalidate call.
		postScale(c);
		
	}
}
