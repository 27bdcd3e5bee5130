/*
 * Runs on the worker thread: it writes the task bitmap to the gallery unless the bitmap is null or
 * recycled, then posts the result to the task's handler.
 */
package com.brilavo.squarelite.lib.share;

class SaveRunnable implements Runnable{
  final ImageSaveTask task;

  SaveRunnable(ImageSaveTask imgsave){
	  this.task = imgsave;  
  }

  @Override
  public void run(){   
	boolean succeed = false;
    if(task.bitmap != null && !task.bitmap.isRecycled()){
      // Locking on the bitmap keeps other code that syncs on the same object out while it is
      // compressed.
      synchronized (task.bitmap){
       succeed = ImageShare.saveToGallery(
    		   task.context,
    		   task.folder,
    		   task.fileName,
    		   task.bitmap,
    		   task.format);
      }     
    }

    // A skipped save also posts failure, so a set listener hears back either way.
    SaveCallbackRunnable callback  =  new SaveCallbackRunnable(this, succeed);
    
    // Post the runnable containing the listener call on the handler.
    task.handler.post(callback);
  }
}
