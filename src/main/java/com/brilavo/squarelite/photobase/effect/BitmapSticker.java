package com.brilavo.squarelite.photobase.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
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
  private int alpha;
  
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
  public void draw(Canvas paramCanvas)
  {
    if (this.bitmap == null) {
      return;
    }
    Matrix localMatrix = this.matrix;
    if (this.bitmap != null)
    {
      float f1 = this.bitmap.getWidth() / this.bitmap.getWidth();
      float f2 = this.bitmap.getHeight() / this.bitmap.getHeight();
      if (f1 < f2) {
        f2 = f1;
      }
      localMatrix.postScale(f2, f2);
    }
    // 3 is ANTI_ALIAS_FLAG | FILTER_BITMAP_FLAG, so scaled bitmaps are smoothed.
    paramCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
    Paint localPaint = new Paint();
    localPaint.setAlpha(opacity);
    localPaint.setAntiAlias(true);
    
    // Multiply 0 and add this.alpha turn every pixel's RGB into that colour, while the bitmap's
    // own alpha keeps the shape. 0 means no colour set (palette colours are opaque, never 0).
    if (this.alpha != 0) {
      localPaint.setColorFilter(new LightingColorFilter(0, this.alpha));
    }
    
    if (this.bitmap != null) {
      paramCanvas.drawBitmap(this.bitmap, localMatrix, localPaint);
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
  public void setColor(int paramInt)
  {
    this.alpha = paramInt;
  }
  
  public BitmapSticker(Bitmap bitmap)
  {
    super(0);
    this.bitmap = bitmap;
  }
}
