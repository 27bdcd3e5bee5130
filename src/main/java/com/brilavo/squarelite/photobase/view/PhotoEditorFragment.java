/*
 * Hosts the photo editing screen: a filter preview with border and sticker overlays on top of it.
 * The fragment keeps the working picture and hands it to the preview. Rotations, flips and
 * adjustments are posted to one Handler, so they run later in the order they were asked for. After
 * a change the overlays are resized by posted runnables to the preview's shown size, and
 * renderResultBitmap paints border and stickers onto the preview's result to give the final
 * picture.
 */
package com.brilavo.squarelite.photobase.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilavo.squarelite.filterbase.filter.FilterItem;
import com.brilavo.squarelite.lib.border.model.BorderSpec;
import com.brilavo.squarelite.lib.image.BitmapStore;
import com.brilavo.squarelite.photobase.LayoutIds;
import com.brilavo.squarelite.photobase.ViewIds;
import com.brilavo.squarelite.photobase.items.BorderMaterial;

public class PhotoEditorFragment extends Fragment {
	/**
	 * Package-private so the posted runnables in this package can reach the views and swap the
	 * picture directly.
	 */
	EditFilterView filterView;
	BorderView borderView;
	Bitmap image;
	boolean upsideDown;
	boolean flipped;
	private Context context;

	StickerView stickerView;
	/**
	 * Values on a 0 to 255 scale; onCreateView divides each of the first four by 255, so 255
	 * becomes 1.0 and 51 becomes 0.2.
	 */
	private float[] cropRegion;
	private PhotoEditCallback stickerListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(false);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Frees the preview's filters and the border's resources before the fragment is torn down;
		// either view can be null if no view was ever created.
		if (filterView != null) {
			filterView.clearFilterGroup();
		}
		if (borderView != null)
			borderView.release();
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutIds.fragment_photo_editor,
				container, false);
		filterView = (EditFilterView) view.findViewById(ViewIds.filter_view);
		borderView = (BorderView) view.findViewById(ViewIds.border_view);
		stickerView = (StickerView) view.findViewById(ViewIds.sticker_view);

		context = filterView.getContext();

		if (filterView != null) {
			// A picture handed to setSourceImage before the view existed shows from here; later
			// ones setSourceImage shows itself.
			filterView.setImage(image);
		}

		if (cropRegion != null && cropRegion.length >= 4) {
			filterView
					.setCropRegion(cropRegion[0] / 255.0f,
							cropRegion[1] / 255.0f,
							cropRegion[2] / 255.0f,
							cropRegion[3] / 255.0f);
		}

		if (stickerView != null)
			stickerView.setStickerSelectListener(stickerListener);
		filterView.addOnLayoutChangeListener(new PreviewLayoutListener(this));

		return view;
	}

	/**
	 * The fragment owns the picture from here on: flips recycle it. Once the view exists (a crop
	 * result) the preview shows it at once and the overlays follow its shown size.
	 */
	public void setSourceImage(Bitmap image) {
		this.image = image;
		// Every call writes a copy under the same fixed name, whether or not the view exists yet.
		BitmapStore.saveBitmap("photoeditor_ori_img.jpg", this.image);
		if (filterView != null) {
			filterView.setImage(image);
			updateBorderSize();
			updateStickerSize();
		}
	}

	/** The picture as it is now, after flips and crops. */
	public Bitmap getSourceImage() {
		return image;
	}

	public StickerView getStickerView() {
		return stickerView;
	}

	public void setFilter(FilterItem filter) {
		filterView.setFilter(filter);
	}

	public void applyEffect(int value) {
		handler.post(new AdjustRunnable(this, value));
	}

	public void setAdjustType(AdjustType type) {
		if (filterView != null)
			filterView.setAdjustType(type);
	}

	public void resetFilter() {
		if (filterView != null)
			filterView.restoreFilter();
	}

	/**
	 * Created with the fragment and bound to the Looper of the thread that built it; applyEffect
	 * and applyTransform both post here, so their work runs in the order requested.
	 */
	private Handler handler = new Handler();

	public void applyTransform(ImageTransform type) {
		handler.post(new TransformRunnable(this, type));
	}

	public void setBorder(BorderSpec border, boolean immediate) {
		if (border != null) {
			// The resize is only posted here, so it runs after the new border below has been set.
			updateBorderSize();
			// the "ori" border means no border
			if (border.getName().compareTo("ori") == 0)
				borderView.setBorder(null, immediate);
			else
				borderView.setBorder((BorderMaterial) border, immediate);
			// The margin drag and the first-use prompt work only while a border is shown.
			borderView.setTouchFlag(borderView.getBitmap() != null);
		}
	}

	/**
	 * Mirrors the picture left to right: scaling y by -1 and then turning 180 degrees comes to a
	 * scale of -1 on x. When a new bitmap comes back the source is recycled, so callers must
	 * switch to the result; null or recycled input gives null.
	 */
	final Bitmap flipHorizontal(Bitmap src) {
		if (src == null || src.isRecycled())
			return null;
		Matrix m = new Matrix();
		m.postScale(1, -1, src.getWidth() / 2, src.getHeight() / 2);
		m.postRotate(180, src.getWidth() / 2, src.getHeight() / 2);
		Bitmap img = Bitmap.createBitmap(src, 0, 0, src.getWidth(),
				src.getHeight(), m, true);
		if (src != img && src != null && !src.isRecycled())
			src.recycle();
		return img;
	}

	/**
	 * Mirrors the picture top to bottom with one y scale of -1, with the same null handling and
	 * source recycling as flipHorizontal.
	 */
	final Bitmap flipVertical(Bitmap src) {
		if (src == null || src.isRecycled())
			return null;
		Matrix m = new Matrix();
		m.postScale(1, -1, src.getWidth() / 2, src.getHeight() / 2);
		Bitmap img = Bitmap.createBitmap(src, 0, 0, src.getWidth(),
				src.getHeight(), m, true);
		if (src != img && src != null && !src.isRecycled())
			src.recycle();
		return img;
	}

	/**
	 * Resizes the border view to the size of the shown image.
	 */
	public void updateBorderSize() {
		// A new Handler on the calling thread; posting defers the resize until the current message
		// is done, so the preview's shown size is read afterwards.
		Handler uiHandler = new Handler();
		uiHandler.post(new BorderResizeRunnable(this));
	}

	/**
	 * Resizes the sticker view to the size of the shown image.
	 */
	final void updateStickerSize() {
		Handler uiHandler = new Handler();
		uiHandler.post(new StickerResizeRunnable(this));
	}

	/**
	 * Paints the border and stickers straight onto the preview's result bitmap and returns that
	 * same bitmap. With no preview it gives null; if the result is missing or recycled it gives a
	 * 10x10 RGB_565 bitmap.
	 */
	public Bitmap renderResultBitmap() {
		Paint paint = new Paint();
		paint.setAntiAlias(true);

		Bitmap saveBitmap = null;

		if (filterView != null) {
			saveBitmap = filterView.getResultBitmap();
		} else {
			return null;
		}

		if (saveBitmap == null || saveBitmap.isRecycled()) {
			return Bitmap.createBitmap(10, 10, Bitmap.Config.RGB_565);
		}
		Canvas canvas = new Canvas(saveBitmap);
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG
				| Paint.FILTER_BITMAP_FLAG));

		borderView.drawBorderOnto(saveBitmap);

		Bitmap stickerBitmap = stickerView.getResultBitmap();

		if (stickerBitmap != null) {
			// Stickers are stretched over the result plus one pixel each way, and their bitmap is
			// then recycled, so each call gets a fresh one from the sticker view.
			canvas.drawBitmap(stickerBitmap, null, new Rect(0, 0,
					saveBitmap.getWidth() + 1, saveBitmap.getHeight() + 1),
					paint);
		}

		if (stickerBitmap != null && !stickerBitmap.isRecycled())
			stickerBitmap.recycle();

		return saveBitmap;
	}
}
