/*
 * Turns a tap on the adjust bar into the adjust type the editor works on. Ids not listed are
 * ignored. editFragment is read afresh on every tap, so the listener reaches whichever editor
 * showEditFragment created last.
 */
package com.brilavo.squarelite.photobase.activity;

import android.view.View;

import com.brilavo.squarelite.lib.resource.view.ItemSelectedListener;
import com.brilavo.squarelite.photobase.view.AdjustType;

class AdjustListener implements ItemSelectedListener {

	/**
	 * editFragment is used here without a null check, so a tap must only arrive while an editor is
	 * open, before finishEdit clears it.
	 */
	final MainActivity activity;

	AdjustListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(View parent, int itemid, String title) {
		// item ids of the adjust bar entries
		switch (itemid) {
		case 65281:
			activity.editFragment.setAdjustType(AdjustType.BRIGHTNESS);
			break;
		case 65296:
			activity.editFragment.setAdjustType(AdjustType.HIGHLIGHT);
			break;
		case 65282:
			activity.editFragment.setAdjustType(AdjustType.CONTRAST);
			break;
		case 65289:
			activity.editFragment.setAdjustType(AdjustType.SHADOW);
			break;
		case 65283:
			activity.editFragment.setAdjustType(AdjustType.SATURATION);
			break;
		case 65300:
			// This is the same type that showVignetteBar sets directly from the bottom tab.
			activity.editFragment.setAdjustType(AdjustType.VIGNEETE);
			break;
		case 65297:
			activity.editFragment.setAdjustType(AdjustType.RCHANNEL);
			break;
		case 65298:
			activity.editFragment.setAdjustType(AdjustType.GCHANNEL);
			break;
		case 65299:
			activity.editFragment.setAdjustType(AdjustType.BCHANNEL);
			break;
		case 65284:
			activity.editFragment.setAdjustType(AdjustType.EXPOSURE);
			break;
		case 65285:
			activity.editFragment.setAdjustType(AdjustType.TEMPERATURE);
			break;
		case 65287:
			activity.editFragment.setAdjustType(AdjustType.GAMMA);
			break;
		case 65288:
			activity.editFragment.setAdjustType(AdjustType.HUE);
			break;
		case 65286:
			activity.editFragment.setAdjustType(AdjustType.SHARPEN);
			break;
		// An unknown id leaves the editor's current adjust type unchanged.
		default:
			break;
		}
	}

}
