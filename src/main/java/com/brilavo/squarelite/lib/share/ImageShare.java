package com.brilavo.squarelite.lib.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import com.brilavo.squarelite.lib.image.BitmapStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

public class ImageShare {
	/**
	 * Stands in for an empty description in shareImage.
	 */
	static String shareText = "";
	
	public static void setShareText(String text){
		ImageShare.shareText = text;
	}
	
	/**
	 * Saves the bitmap into the public pictures folder; returns whether it was written
	 */
	public static boolean saveToGallery(Context ctx, String folderName, String fileName, Bitmap bmp, Bitmap.CompressFormat format)
	{
		boolean succeed = false;
		boolean mExternalStorageAvailable = false;
		String state = Environment.getExternalStorageState();

		// Without mounted external storage nothing is written and false is returned.
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			mExternalStorageAvailable = true;
		}
		if(!mExternalStorageAvailable) { 
			return succeed; }
		
		//CreateFolder
		String mGalleryFolder  =
				Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
		// A null folderName saves directly in the public Pictures folder.
		if(folderName != null){
			mGalleryFolder = mGalleryFolder + "/" + folderName;
		}
		File mGalleryPath = new File(mGalleryFolder);
		if (!mGalleryPath.exists()) {mGalleryPath.mkdirs();}

		Date date = new Date();
		// fileName is used as given, so it must carry its own extension. An existing file of that
		// name is overwritten.
		String filePath = mGalleryFolder+"/" + fileName;
		//store image
		ByteArrayOutputStream  bytes = new ByteArrayOutputStream();
		// JPEG is used when format is null. Quality 100 is ignored by lossless formats such as
		// PNG.
		Bitmap.CompressFormat cf = Bitmap.CompressFormat.JPEG;
		if(format != null) cf=format;

		try {
			if(bmp != null && !bmp.isRecycled()){
				// The whole image is compressed into memory before writing.
				bmp.compress(cf, 100, bytes);
				byte[] bb = bytes.toByteArray();
				int buffersize =bb.length ;
				try (FileOutputStream fos  =  new FileOutputStream(filePath)) {
					fos.write(bb, 0 ,buffersize); 
				}

				// Tell the media scanner about the new file so that it is immediately available to the user.
				MediaScannerConnection.scanFile(ctx, 
										new String[] { filePath }, 
										null,
										new ScanListener());
				// True once the file is written. The media scan runs asynchronously and its result
				// is not awaited.
				succeed = true;
			}
		} catch (Exception e) {
		}
		return succeed;
	}

	/** check if the specified app is installed */
	public static boolean isPackageInstalled(Context ctx, final String packageName)
	{
		// A null name returns false.
		if (packageName != null) {
			PackageInfo appInfo = null;
			try {
				appInfo = ctx.getPackageManager().getPackageInfo(packageName, 0);
				return (appInfo != null);
			} catch (PackageManager.NameNotFoundException e) {
				// Can be thrown safely
			}
		}
		return false;
	}

	/**
	 * Presents the native share intent
	 * 
	 * @param packageName - the package name for the application to use in the intent
	 * @param title - a title to use
	 * @param description - a description
	 * @param bmp - the bitmap
	 */
	public static boolean shareImage(Activity act, String packageName, String title, String description, Bitmap bmp)
	{
		boolean inProgress = false;
		String path  =  null;

		try {
			// Only an empty description is replaced; a null one stays null.
			if("".equals(description)) {
				description=ImageShare.shareText;
			}

			if(bmp != null && !bmp.isRecycled()){
				// The file is always named title plus ".jpg", whatever the content.
				path = BitmapStore.saveBitmap(title +".jpg" , bmp);

				File f = new File(path);

				Uri  imageUri = Uri.fromFile(f);

				Intent share  =  new Intent(android.content.Intent.ACTION_SEND);
				share.setType("image/*");

				share.putExtra(Intent.EXTRA_STREAM , imageUri);
				share.putExtra(android.content.Intent.EXTRA_TITLE , title);
				share.putExtra(android.content.Intent.EXTRA_TEXT , description);

				//Optional - specify a particular app
				if(packageName != null ) { share.setPackage(packageName); }

				act.startActivity(share);
				// True only when the activity was started. Any exception, including having no app
				// to handle the intent, returns false.
				inProgress = true;
			}
		} catch (Exception e) {
		}
		return inProgress;
	}

	///////// Share photos with Instagram.
	public static void shareToInstagram(Activity act, Bitmap bmp, int resid){
		// resid is turned into decimal text and used as both title and file name.
		ImageShare.shareImage(act,
								"com.instagram.android",
								String.valueOf(resid),
								shareText,
								bmp);
	}

	public static boolean isInstagramInstalled(Context ctx){
		return isPackageInstalled(ctx, "com.instagram.android");		
	}

	///////// Share photos with Facebook.
	public static void shareToFacebook(Activity act, Bitmap bmp, int resid){
		ImageShare.shareImage(act,
								"com.facebook.katana",
								String.valueOf(resid),
								shareText,
								bmp);
	}

	public static boolean isFacebookInstalled(Context ctx){
		return isPackageInstalled(ctx, "com.facebook.katana");		
	}
}
