/*
 * Ends a save started in ShareActivity: on either outcome it dismisses the progress dialog, clears
 * the sharing flag and shows a message dialog naming the result.
 */
package com.brilavo.squarelite.activity;

import com.brilavo.squarelite.lib.share.SaveListener;

class ShareSaveListener 
implements SaveListener 
{
	final ShareActivity activity;
	
	ShareSaveListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		activity.dismissProcessing();
		activity.sharing = false;
		ShareActivity.showMessageDialog(activity, "", "Photo saved successfully",
				"OK");
	}

	@Override
	public void onFailure() {
		activity.dismissProcessing();
		activity.sharing = false;
		ShareActivity.showMessageDialog(activity, "", "Sorry,Photo Saved Fail",
				"OK");
	}

}
