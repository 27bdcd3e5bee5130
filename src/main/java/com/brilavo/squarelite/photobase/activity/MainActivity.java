package com.brilavo.squarelite.photobase.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.brilavo.squarelite.lib.activity.FragmentBaseActivity;
import com.brilavo.squarelite.lib.bitmap.BitmapLoader;
import com.brilavo.squarelite.lib.cache.ImageCache;
import com.brilavo.squarelite.photobase.LayoutIds;
import com.brilavo.squarelite.photobase.ViewIds;
import com.brilavo.squarelite.photobase.crop.CropFragment;
import com.brilavo.squarelite.photobase.view.AdjustType;
import com.brilavo.squarelite.photobase.view.PhotoEditorFragment;
import com.brilavo.squarelite.photobase.widget.AdjustModeBar;
import com.brilavo.squarelite.photobase.widget.BorderBarView;
import com.brilavo.squarelite.photobase.widget.BottomBarTab;
import com.brilavo.squarelite.photobase.widget.BottomBarView;
import com.brilavo.squarelite.photobase.widget.BottomTabListener;
import com.brilavo.squarelite.photobase.widget.EditBarView;
import com.brilavo.squarelite.photobase.widget.FilterBarView;
import com.brilavo.squarelite.photobase.widget.StickerBarView;
import com.brilavo.squarelite.photobase.widget.TopBarView;
import com.brilavo.squarelite.photobase.widget.TopBarView.ClickDoneListener;

/**
 * Shows the editor fragment over the root layout and keeps one tool bar at a time in toolBar. It
 * handles done clicks from the top bar and tab clicks from the bottom bar.
 */
public class MainActivity extends FragmentBaseActivity implements
		ClickDoneListener, BottomTabListener {

	ImageView bitmapView;
	Bitmap sourceBitmap;
	SeekBar seekBar;
	LinearLayout toolBar;
	BottomBarView bottomBar;
	TopBarView topBar;
	PhotoEditorFragment editFragment;
	FilterBarView filterBar;
	AdjustModeBar adjustBar;
	EditBarView editBar;
	BorderBarView borderBar;
	StickerBarView stickerBar;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(LayoutIds.activity_main);
		this.seekBar = (SeekBar) this.findViewById(ViewIds.seekbar);
		this.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
		this.toolBar = (LinearLayout) this.findViewById(ViewIds.tool_bar);
		this.bitmapView = (ImageView) this.findViewById(ViewIds.bitmap_view);
		this.bottomBar = (BottomBarView) this
				.findViewById(ViewIds.bottom_bar_view);
		this.bottomBar.setBottomClickListener(this);
		this.topBar = (TopBarView) this.findViewById(ViewIds.top_bar_view);
		this.topBar.setClickDoneListener(this);
		this.findViewById(ViewIds.test_button).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MainActivity.this.showEditFragment();
					}
				});
		// An ACTION_EDIT start brings the picture as the intent's Uri, at most 1280 px on its
		// longer side here; the editor opens with it. Without a picture that loads, nothing opens.
		this.sourceBitmap = BitmapLoader.loadBitmap(this, getIntent().getData(), 1280);
		if (this.sourceBitmap != null) {
			this.showEditFragment();
		}
	}

	/**
	 * Each call builds a new fragment, which replaces any earlier one, so finishEdit removes the
	 * only one. commitAllowingStateLoss only schedules the replace, so the source image is handed
	 * over before the fragment is attached.
	 */
	final void showEditFragment() {

		editFragment = new PhotoEditorFragment();

		this.getSupportFragmentManager().beginTransaction()
				.replace(ViewIds.root_layout, editFragment)
				.commitAllowingStateLoss();
		// The editor gets its own copy: its flips and crops recycle the picture they replace, while
		// sourceBitmap still feeds the filter previews and the next open.
		editFragment.setSourceImage(sourceBitmap == null ? null
				: sourceBitmap.copy(sourceBitmap.getConfig(), true));
		this.findViewById(ViewIds.top_bar).setVisibility(View.VISIBLE);
		this.findViewById(ViewIds.bottom_bar).setVisibility(View.VISIBLE);
	}

	private void finishEdit() {
		// The result is rendered before the fragment is removed. After the field is cleared, the
		// filter and border listeners ignore further selections.
		bitmapView.setImageBitmap(editFragment.renderResultBitmap());
		FragmentTransaction transaction = this.getSupportFragmentManager()
				.beginTransaction();
		transaction.remove(editFragment);
		transaction.commit();
		editFragment = null;
		this.findViewById(ViewIds.top_bar).setVisibility(View.INVISIBLE);
		this.findViewById(ViewIds.bottom_bar).setVisibility(View.INVISIBLE);
		// This drops whichever tool bar is showing, but the bar fields keep their old objects.
		this.toolBar.removeAllViews();
	}

	@Override
	public void onBottomTabSelected(BottomBarTab type) {
		switch (type) {
		case BOTTOM_FILTER:
			this.showFilterBar();
			break;
		case BOTTOM_EDIT:
			this.showEditBar();
			break;
		case BOTTOM_ADJUST:
			this.showAdjustBar();
			break;
		case BOTTOM_VIGNETTING:
			this.showVignetteBar();
			break;
		case BOTTOM_BORDER:
			this.showBorderBar();
			break;
		case BOTTOM_STICKER:
			this.showStickerBar();
			break;
		default:
			break;
		}
	}

	/**
	 * Every show method starts here, so toolBar holds at most one bar and the filter is reset
	 * before each switch. The seek bar is hidden; only the adjust and vignette modes show it
	 * again.
	 */
	private void clearToolViews() {
		editFragment.resetFilter();
		if (filterBar != null) {
			toolBar.removeView(filterBar);
		}
		if (adjustBar != null) {
			toolBar.removeView(adjustBar);
		}
		if (editBar != null) {
			toolBar.removeView(editBar);
		}
		if (borderBar != null) {
			toolBar.removeView(borderBar);
			// The border bar also drops its borders when another tab is chosen.
			borderBar.clearBorders();
		}
		if (stickerBar != null) {
			toolBar.removeView(stickerBar);
		}
		seekBar.setVisibility(View.INVISIBLE);
	}

	private void showAdjustBar() {
		this.clearToolViews();
		this.adjustBar = new AdjustModeBar(this);
		this.adjustBar.itemClickListener = new AdjustListener(this);
		toolBar.addView(this.adjustBar);
		seekBar.setVisibility(View.VISIBLE);
	}

	private void showEditBar() {
		this.clearToolViews();
		// This bar gets the application context, while the other bars get the activity.
		this.editBar = new EditBarView(getApplicationContext());
		// the second listener replaces the first one
		this.editBar.itemClickListener = new EditListener(this);
		this.editBar.itemClickListener = new RotateListener(this);
		toolBar.addView(this.editBar);
	}

	private void showFilterBar() {
		this.clearToolViews();
		this.filterBar = new FilterBarView(this, null);
		toolBar.addView(this.filterBar);
		// The listener is set before setSrc is called with the source bitmap.
		this.filterBar.setOnFilterBarViewListener(new FilterListener(this));
		this.filterBar.setSrc(sourceBitmap);
	}

	private void showVignetteBar() {
		this.clearToolViews();
		seekBar.setVisibility(View.VISIBLE);
		// Vignette has no bar of its own. It reuses the seek bar and sets the adjust type
		// directly.
		editFragment.setAdjustType(AdjustType.VIGNEETE);
	}

	private void showBorderBar() {
		this.clearToolViews();
		this.borderBar = new BorderBarView(this);
		borderBar.setOnBorderChangedListener(new BorderListener(this));
		this.toolBar.addView(this.borderBar);
	}

	/**
	 * Picked stickers go onto the editor's sticker view, and a picked colour tints the current one.
	 */
	private void showStickerBar() {
		this.clearToolViews();
		this.stickerBar = new StickerBarView(this, null);
		StickerListener listener = new StickerListener(this);
		stickerBar.setOnStickerSelectedListener(listener);
		stickerBar.setOnColorChangedListener(listener);
		this.toolBar.addView(this.stickerBar);
	}

	/**
	 * Opens the crop screen over the editor with the editor's current picture; CropListener puts
	 * the result back and closes it.
	 */
	final void showCropFragment() {
		ImageCache.sourceBitmap = editFragment.getSourceImage();
		CropFragment cropFragment = new CropFragment();
		cropFragment.setCropCallback(new CropListener(this, cropFragment));
		this.getSupportFragmentManager().beginTransaction()
				.add(ViewIds.root_layout, cropFragment)
				.commitAllowingStateLoss();
	}

	@Override
	public void onClickDone() {
		this.finishEdit();
	}

}
