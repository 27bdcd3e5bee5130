/*
 * Delivers a fetch result on the handler's thread: a body goes to onSuccess, null goes to
 * onError(null), and nothing happens without a callback.
 */
package com.brilavo.squarelite.lib.resource.view;

class ResultDeliverRunnable implements Runnable {
	final ThreadFetchRunnable owner;

	private final String result;

	ResultDeliverRunnable(ThreadFetchRunnable owner, String result) {
		super();
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void run() {
		if (this.owner.owner.callback != null) {
			if (result != null) {
				this.owner.owner.callback.onSuccess(result);
			} else {
				this.owner.owner.callback.onError(null);
			}
		}
	}
}
