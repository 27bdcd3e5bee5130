/*
 * Application that, on start, stores its context and classifies the heap into static flags read
 * elsewhere, such as by ImageSizeCalculator. It also holds one process-wide cached bitmap.
 */
package com.brilavo.squarelite.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.WindowManager;

public class SquareLiteApplication extends Application
{
  
  private WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();  
  public static boolean lowMemory = false;
  public static boolean largeHeap = false;
  public static boolean mediumHeap = false;
  private static final String TAG = SquareLiteApplication.class.getName();
  int memoryClass;
  int initialMemoryClass;
  static Context appContext;
  
  private static Bitmap cachedBitmap;
  
  @Override
  public void onCreate()
  {
    super.onCreate();
    appContext = getApplicationContext();
    ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
    initialMemoryClass = activityManager.getMemoryClass();
    // A memory class of 32 or less sets lowMemory, 33 to 63 sets mediumHeap, and 64 or more sets
    // largeHeap, so e.g. 48 gives only mediumHeap.
    lowMemory =  (activityManager.getMemoryClass() <= 32);
    
    activityManager.getMemoryInfo(new ActivityManager.MemoryInfo());
    memoryClass = activityManager.getMemoryClass();
    
    // mediumHeap is only ever set to true here, never cleared.
    if (activityManager.getMemoryClass() > 32 && activityManager.getMemoryClass() < 64)
		mediumHeap = true;
    
    if (activityManager.getMemoryClass() < 64)
		largeHeap = false;
    else
    	largeHeap = true;
    
    // Crittercism
    com.crittercism.app.Crittercism.initialize(appContext, "YOUR_CRITTERCISM_APP_ID");
    
  }
  
  /**
   * Null until onCreate runs.
   */
  public static Context getAppContext()
  {
	  return appContext;
  }
  
  public static Bitmap getCachedBitmap()
  {
	  return cachedBitmap;
  }
  
  /**
   * Passing null recycles the current bitmap unless it is already recycled; a non-null bitmap just
   * replaces the reference, leaving the old one unrecycled.
   */
  public static void setCachedBitmap(Bitmap bitmap)
  {
	  if (bitmap == null && cachedBitmap != null)
	  {
		  if (!cachedBitmap.isRecycled())
			  cachedBitmap.recycle();
		  cachedBitmap = null;
	  }
	  
	  cachedBitmap = bitmap;
  }
  
  

}
