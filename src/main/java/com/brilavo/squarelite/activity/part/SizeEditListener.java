/*
 * Receives the tool id from EditBarView; only ids 3 to 6 arrive.
 */
package com.brilavo.squarelite.activity.part;

public interface SizeEditListener {
	public void onSizeChanged(int what);
}
