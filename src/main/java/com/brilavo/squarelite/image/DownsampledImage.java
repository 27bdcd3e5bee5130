/*
 * Image resource whose bitmap is decoded at reduced resolution on small screens. It does this only
 * when its source is an asset, and defers to ImageResource.getBitmap otherwise.
 */
package com.brilavo.squarelite.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.brilavo.squarelite.application.SquareLiteApplication;
import com.brilavo.squarelite.lib.bitmap.BitmapUtil;
import com.brilavo.squarelite.lib.resource.ImageResource;
import com.brilavo.squarelite.lib.resource.ResourceType;
import com.brilavo.squarelite.lib.webcache.DensityUtils;

/**
 * 降低采样图片
 */
public class DownsampledImage  extends ImageResource
{
    Paint paint = new Paint();
    // Porter-Duff
    PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);

    @Override
    public Bitmap getBitmap()
    {
        Bitmap bitmap = null;
        // When DensityUtils reports a screen width under 600, inSampleSize 2 halves both
        // dimensions. A 1200x1600 asset therefore decodes to 600x800, a quarter of the pixels.
        if (DensityUtils.getScreenWidth(SquareLiteApplication.getAppContext()) < 600 && sourceType == ResourceType.ASSERT)
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;
            options.inJustDecodeBounds = false;
            bitmap = BitmapUtil.decodeBitmap(getResources(), source, options);
        } else
        {
            bitmap = super.getBitmap();
        }
        return bitmap;
    }
}
