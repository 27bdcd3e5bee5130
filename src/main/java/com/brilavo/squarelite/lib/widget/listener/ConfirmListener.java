package com.brilavo.squarelite.lib.widget.listener;

/**
 * Hears the OK of a dialog; the listener reads the edited value from the dialog itself.
 */
public interface ConfirmListener {
	public void onConfirm();
}
