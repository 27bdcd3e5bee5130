/*
 * Sticker picker panel with a grid of stickers from one category, four category tabs and a back
 * button. setup inflates the layout, starts on the CUTE category and wires every control. Tapping
 * a tab for a different category resets all tab icons and highlights that tab. It also disposes
 * the old StickerAdapter and installs a fresh one for the new type. Grid taps go through
 * StickerItemClickListener, and the back button calls onClear. release detaches and disposes the
 * adapter when the panel is done.
 */
package com.brilavo.squarelite.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brilavo.squarelite.R;
import com.brilavo.squarelite.lib.sticker.model.StickerType;
import com.brilavo.squarelite.lib.sticker.widget.adapter.StickerAdapter;
import com.brilavo.squarelite.lib.webcache.DensityUtils;

public class StickerView extends FrameLayout {

	GridView				stickerGrid;
	StickerAdapter			stickerAdapter;
	ImageView				sticker1Image;
	ImageView				sticker2Image;
	ImageView				sticker3Image;
	ImageView				sticker4Image;

	/**
	 * Category currently shown. Tab clicks compare against it, so tapping the active tab does
	 * nothing.
	 */
	StickerType				stickerType;

	/**
	 * Optional: every use checks it for null, so it may stay unset.
	 */
	StickerChooseListener	chooseListener;
	public void setOnStickerChooseListener(StickerChooseListener listener){
		chooseListener = listener;
	}
	public StickerView(Context context) {
		super(context);
		setup(context);
	}

	public StickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setup(context);
	}

	private void setup(Context context) {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		inflater.inflate(R.layout.sticker_view, this, true);
		findViewById(R.id.layout_bg);
		sticker1Image = (ImageView) findViewById(R.id.img_sticker1);
		// The first tab starts highlighted to match the CUTE type chosen below.
		sticker1Image.setImageResource(R.drawable.img_sticker1_select);
		stickerGrid = (GridView) findViewById(R.id.sticker_gridView);
		stickerAdapter = new StickerAdapter();
		stickerAdapter.init(getContext());
		stickerType = StickerType.CUTE;
		stickerAdapter.setStickerType(StickerType.CUTE);
		stickerGrid.setAdapter(stickerAdapter);
		findViewById(R.id.sticker_back).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(chooseListener!=null){
					chooseListener.onClear();
				}
			}
		});
		stickerGrid.setOnItemClickListener(new StickerItemClickListener(this));
		sticker1Image.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Every tab runs the same switch sequence. The grid is detached, the old adapter
				// is disposed, and a new adapter is built, initialized with the context, given its
				// type and attached.
				if (stickerType != StickerType.CUTE) {
					resetImages();
					sticker1Image
							.setImageResource(R.drawable.img_sticker1_select);
					// Detached first so the grid stops using the adapter before it is disposed.
					stickerGrid.setAdapter(null);
					if (stickerAdapter != null) {
						stickerAdapter.dispose();
					}
					// The null check above covers a prior release, which leaves stickerAdapter
					// null. A tab switch after release therefore still builds a working adapter.
					stickerAdapter = null;
					stickerType = StickerType.CUTE;
					stickerAdapter = new StickerAdapter();
					stickerAdapter.init(getContext());
					stickerAdapter.setStickerType(StickerType.CUTE);
					stickerGrid.setAdapter(stickerAdapter);
				}
			}
		});
		sticker2Image = (ImageView) findViewById(R.id.img_sticker2);
		sticker2Image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (stickerType != StickerType.EMOJI) {
					resetImages();
					sticker2Image
							.setImageResource(R.drawable.img_sticker2_select);
					stickerGrid.setAdapter(null);
					if (stickerAdapter != null) {
						stickerAdapter.dispose();
					}
					stickerAdapter = null;
					stickerType = StickerType.EMOJI;
					stickerAdapter = new StickerAdapter();
					stickerAdapter.init(getContext());
					stickerAdapter.setStickerType(StickerType.EMOJI);
					stickerGrid.setAdapter(stickerAdapter);
				}
			}
		});

		sticker3Image = (ImageView) findViewById(R.id.img_sticker3);
		sticker3Image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (stickerType != StickerType.HEART) {
					resetImages();
					sticker3Image
							.setImageResource(R.drawable.img_sticker3_select);
					stickerGrid.setAdapter(null);
					if (stickerAdapter != null) {
						stickerAdapter.dispose();
					}
					stickerAdapter = null;
					stickerType = StickerType.HEART;

					stickerAdapter = new StickerAdapter();
					stickerAdapter.init(getContext());
					stickerAdapter.setStickerType(StickerType.HEART);
					stickerGrid.setAdapter(stickerAdapter);
				}
			}
		});
		sticker4Image = (ImageView) findViewById(R.id.img_sticker4);
		sticker4Image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (stickerType != StickerType.STAR) {
					resetImages();
					sticker4Image
							.setImageResource(R.drawable.img_sticker4_select);
					stickerGrid.setAdapter(null);
					if (stickerAdapter != null) {
						stickerAdapter.dispose();
					}
					stickerAdapter = null;

					stickerType = StickerType.STAR;
					stickerAdapter = new StickerAdapter();
					stickerAdapter.init(getContext());
					stickerAdapter.setStickerType(StickerType.STAR);
					stickerGrid.setAdapter(stickerAdapter);
				}
			}
		});
		LinearLayout bottomButtonFl = (LinearLayout) findViewById(R.id.bottom_button_fl);
		// Sets the bottom row's minimum width. It is the full screen width when getScreenWidthDp
		// exceeds 400, otherwise the value dip2px gives for 400.
		if(DensityUtils.getScreenWidthDp(getContext())>400)
			bottomButtonFl.setMinimumWidth(DensityUtils.getScreenWidth(getContext()));
		else
			bottomButtonFl.setMinimumWidth(DensityUtils.dip2px(getContext(), 400));
	}

	/**
	 * Puts every tab back to its unselected icon. Callers then highlight only the tab just chosen.
	 */
	final void resetImages() {
		sticker1Image.setImageResource(R.drawable.img_sticker1);
		sticker2Image.setImageResource(R.drawable.img_sticker2);
		sticker3Image.setImageResource(R.drawable.img_sticker3);
		sticker4Image.setImageResource(R.drawable.img_sticker4);
	}

	/**
	 * Detaches the grid and disposes the adapter, leaving stickerAdapter null. Tapping the already
	 * active tab afterwards does not rebuild it, because the type check still matches.
	 */
	public void release() {
		stickerGrid.setAdapter(null);
		if (stickerAdapter != null)
			stickerAdapter.dispose();
		stickerAdapter = null;
	}
}
