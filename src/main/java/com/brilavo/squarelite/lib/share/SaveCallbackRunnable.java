/*
 * Delivers a finished save's result to the task's listener, calling onSuccess or onFailure; with
 * no listener set it does nothing.
 */
package com.brilavo.squarelite.lib.share;

class SaveCallbackRunnable implements Runnable{
  private final boolean success;
  final SaveRunnable runner;
  
  SaveCallbackRunnable(SaveRunnable r, boolean succeed){
	this.runner = r;
	this.success = succeed;
  }
  
  @Override
  public void run(){
	if (this.runner.task.listener != null) {
		if(success){
			this.runner.task.listener.onSuccess();
		}else{
			this.runner.task.listener.onFailure();
		}
	}
  }
}
