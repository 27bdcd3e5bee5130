package com.brilavo.squarelite.photobase.activity;

import android.widget.SeekBar;

/**
 * Hands every seek bar move (0 to 100) to the editor, which applies it to the current adjust type,
 * or to the filter intensity when none is set.
 */
class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final MainActivity activity;

	SeekBarListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// No editor is open after finishEdit, and the move is dropped.
		if (activity.editFragment != null) {
			activity.editFragment.applyEffect(progress);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
