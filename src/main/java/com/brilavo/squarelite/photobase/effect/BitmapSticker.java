package com.brilavo.squarelite.photobase.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

import com.brilavo.squarelite.lib.sticker.model.Sticker;

/**
 * Sticker that draws its bitmap as a solid silhouette in the colour given to setColor, or as it is
 * while no colour is set. Size is taken from the bitmap and is 0x0 when there is none.
 */
public class BitmapSticker
  extends Sticker
{
  private Bitmap bitmap;
  private int color;
  
  @Override
  public int getWidth()
  {
    return this.bitmap != null ? this.bitmap.getWidth() : 0;
  }
  
  @Override
  public int getHeight()
  {
    return this.bitmap != null ? this.bitmap.getHeight() : 0;
  }
  
  @Override
  public void draw(Canvas canvas)
  {
    if (this.bitmap == null) {
      return;
    }
    if (this.bitmap != null)
    {
      float widthScale = this.bitmap.getWidth() / this.bitmap.getWidth();
      float scale = this.bitmap.getHeight() / this.bitmap.getHeight();
      if (widthScale < scale) {
        scale = widthScale;
      }
      this.matrix.postScale(scale, scale);
    }
    // Scaled bitmaps are smoothed.
    canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
    Paint paint = new Paint();
    paint.setAlpha(opacity);
    paint.setAntiAlias(true);
    
    // Multiply 0 and add this.color turn every pixel's RGB into that colour, while the bitmap's
    // own alpha keeps the shape. 0 means no colour set (palette colours are opaque, never 0).
    if (this.color != 0) {
      paint.setColorFilter(new LightingColorFilter(0, this.color));
    }
    
    if (this.bitmap != null) {
      canvas.drawBitmap(this.bitmap, this.matrix, paint);
    }
  }
  
  /**
   * Safe to call more than once; afterwards draw does nothing.
   */
  public void recycle()
  {
    if ((this.bitmap != null) && (!this.bitmap.isRecycled())) {
      this.bitmap.recycle();
    }
    this.bitmap = null;
  }
  
  @Override
  public void setColor(int color)
  {
    this.color = color;
  }
  
  public BitmapSticker(Bitmap bitmap)
  {
    super(0);
    this.bitmap = bitmap;
  }
}
