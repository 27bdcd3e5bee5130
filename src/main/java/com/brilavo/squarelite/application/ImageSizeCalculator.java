/*
 * Chooses a maximum image size from the SDK level and heap size. Below SDK 14 it uses the
 * requested quality and the application's memory flags; otherwise it uses the memory class.
 */
package com.brilavo.squarelite.application;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public class ImageSizeCalculator {
	
	public static int getMaxSize(String pic_size)
	{
		// 960 is kept for unknown pic_size values, and for middle with a large heap.
		int maxSize = 960;
		int SDK_INT  = getSdkVersion();
		if (SDK_INT < 14)
		{
			if (pic_size == "high")
			{	
				if (SquareLiteApplication.lowMemory)
					maxSize = 800;
				else if (SquareLiteApplication.largeHeap)
					maxSize = 1024;
				else
					maxSize = 900;
				
				
			}

			else if (pic_size == "middle")
			{
				if (SquareLiteApplication.lowMemory)
					maxSize = 600;
				else if (SquareLiteApplication.largeHeap)
					;
				else
					maxSize = 800;
			}
				
			else if (pic_size == "lower")
			{
				if (SquareLiteApplication.lowMemory)
					maxSize = 480;
				else if (SquareLiteApplication.largeHeap)
					maxSize = 800;
				else
					maxSize = 612;
			}
		}
		
		else // SDK 14 or later
		{
			// Relies on SquareLiteApplication.onCreate having set the app context.
			ActivityManager activityManager = (ActivityManager) SquareLiteApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
			int memoryClass = activityManager.getMemoryClass();
			
			if (memoryClass <= 48)
			{
				maxSize = 800;

			}
			else
			{
				// E.g. memoryClass 64 gives sqrt(64*0.07/4*1e6) = sqrt(1,120,000), about 1058;
				// once memoryClass exceeds about 112 the result is clamped to 1400.
				int pixelArg = (int) Math.sqrt((memoryClass * 0.07f / 4.0f) * 1000000f);
				
				if (pixelArg > 1400.0f)
					pixelArg = 1400;
				maxSize =  pixelArg;
			}

		}

		return maxSize;
	}
	
	public static int getSdkVersion()
	{
        int sdk_int = 0;
        try 
        {
        	// A non-numeric SDK string yields 0, which falls into the pre-14 branch.
        	sdk_int = Integer.valueOf(Build.VERSION.SDK);
        }
        catch (NumberFormatException e) 
        {
            sdk_int = 0;
        }
        
        return sdk_int;
	}

}
