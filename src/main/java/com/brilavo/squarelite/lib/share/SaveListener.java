package com.brilavo.squarelite.lib.share;

/**
 * Each save started with a listener calls exactly one of these methods.
 */
public interface SaveListener {
	void onSuccess();
	/**
	 * Will be called on the thread that created the save task
	 */
	void onFailure();
}
