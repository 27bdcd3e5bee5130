package com.brilavo.squarelite.activity;

import android.widget.SeekBar;

/**
 * Sets the light-leak overlay's alpha from the seek bar (0 clear to 255 opaque) while it moves.
 */
class LeakAlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final SquareActivity activity;

	LeakAlphaSeekBarListener(SquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.squareView.setLightAlpha(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
