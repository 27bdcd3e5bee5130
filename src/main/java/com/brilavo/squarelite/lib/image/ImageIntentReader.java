package com.brilavo.squarelite.lib.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;

public class ImageIntentReader
{
	//////////////  Store the bitmap from the "data" extra and return its file Uri.
	public static Uri readImageUri(Intent i)
	{
		Uri imageUri = null;
		Bundle bundle = i.getExtras();
		Bitmap photo = (Bitmap)bundle.get("data");

		String path = BitmapStore.saveBitmap("ResultPic", photo);
		if(path != null && !path.isEmpty()){
			File f = new File(path);
			imageUri = Uri.fromFile(f);
			//recycle the photo once it is stored
			if((imageUri != null) && (photo != null) && (!photo.isRecycled())){
				photo.recycle();
			}
		}
		return imageUri;
	}
}
