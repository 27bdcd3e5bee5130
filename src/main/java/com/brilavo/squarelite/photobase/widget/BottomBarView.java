/*
 * A bottom bar of six tab buttons: filter, edit, adjust, vignetting, sticker and border. Each
 * click becomes one BottomBarTab value passed to the BottomTabListener, and clicks made before a
 * listener is set are dropped.
 */
package com.brilavo.squarelite.photobase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.brilavo.squarelite.photobase.LayoutIds;
import com.brilavo.squarelite.photobase.ViewIds;

public class BottomBarView extends FrameLayout {
	protected View filterButton;
	protected View editButton;
	protected View adjustButton;
	protected View vignettingButton;
	protected View stickerButton;
	protected View borderButton;
	/**
	 * May be null; every click handler checks it before calling.
	 */
	BottomTabListener clickListener;

	/**
	 * Only this two-argument constructor exists, and it wires all six buttons during construction.
	 */
	public BottomBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initButtons();
	}

	private void initButtons() {
		LayoutInflater mInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Attaching to this frame lets the findViewById calls below find the buttons; each id must
		// be in the layout, or setOnClickListener throws a NullPointerException.
		mInflater.inflate(LayoutIds.view_photoeditr_bottom_bar, this, true);

		filterButton = findViewById(ViewIds.bottom_btn_filter);
		// Each handler reads clickListener at click time, so a listener set after construction
		// still gets every later click.
		filterButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (clickListener != null) {
					clickListener.onBottomTabSelected(BottomBarTab.BOTTOM_FILTER);
				}
			}
		});

		editButton = findViewById(ViewIds.bottom_btn_edit);
		editButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (clickListener != null) {
					clickListener.onBottomTabSelected(BottomBarTab.BOTTOM_EDIT);
				}
			}
		});

		adjustButton = findViewById(ViewIds.bottom_btn_adjust);
		adjustButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (clickListener != null) {
					clickListener.onBottomTabSelected(BottomBarTab.BOTTOM_ADJUST);
				}
			}
		});

		vignettingButton = findViewById(ViewIds.bottom_btn_vignetting);
		vignettingButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (clickListener != null) {
					clickListener.onBottomTabSelected(BottomBarTab.BOTTOM_VIGNETTING);
				}
			}
		});

		stickerButton = findViewById(ViewIds.bottom_btn_sticker);
		stickerButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (clickListener != null) {
					clickListener.onBottomTabSelected(BottomBarTab.BOTTOM_STICKER);
				}
			}
		});

		borderButton = findViewById(ViewIds.bottom_btn_border);
		borderButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (clickListener != null) {
					clickListener.onBottomTabSelected(BottomBarTab.BOTTOM_BORDER);
				}
			}
		});

	}

	public BottomTabListener getBottomClickListener() {
		return clickListener;
	}

	/**
	 * Replaces any earlier listener; passing null silences the bar.
	 */
	public void setBottomClickListener(BottomTabListener bottomClickListener) {
		this.clickListener = bottomClickListener;
	}
}
