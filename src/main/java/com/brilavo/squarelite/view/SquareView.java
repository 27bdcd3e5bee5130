package com.brilavo.squarelite.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brilavo.squarelite.effect.ImageEffectProcessor;
import com.brilavo.squarelite.effect.MosaicProcessor;
import com.brilavo.squarelite.lib.filter.callback.Callback;
import com.brilavo.squarelite.lib.resource.ImageResource;
import com.brilavo.squarelite.lib.resource.Resource;
import com.brilavo.squarelite.lib.sticker.drawonview.StickerCanvasView;
import com.brilavo.squarelite.photobase.effect.BitmapSticker;

import java.util.ArrayList;
import java.util.List;

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;
import it.sephiroth.android.library.imagezoom.baiwang.RotateImageViewTouch;

/**
 * The editor's square, in layers from the bottom: the background stretched over the square, the
 * picture the user drags, pinches and turns (fitted whole at first), the light-leak overlay and the
 * stickers. Every method runs on the UI thread.
 */
public class SquareView extends FrameLayout {

   /** Blur radius in pixels of the reduced copy that setBlurBackground blurs. */
   private static final int BLUR_RADIUS = 4;

   private final ImageView backgroundView;
   RotateImageViewTouch pictureView;
   private final ImageView lightView;
   private final StickerCanvasView stickerView;

   /** The loaded picture; this view never recycles it. */
   Bitmap pictureBitmap;
   /** The filtered and framed copy on show; may be pictureBitmap itself. */
   Bitmap keptPictureBitmap;
   BitmapCallback resultBitmapListener;

   private Bitmap backgroundBitmap;
   private Bitmap lightBitmap;
   private int lightAlpha = 255;
   /** The chosen filter (a FilterItem), null for none. */
   private Resource filter;
   /** ImageEffectProcessor's frame mode; 2 (shadow) matches the first border style. */
   private int filterMode = 2;
   /** True while the picture fills the square, false while it fits whole inside. */
   private boolean fill;
   private final List<BitmapSticker> stickers = new ArrayList<BitmapSticker>();

   public SquareView(Context context, AttributeSet attrs) {
      super(context, attrs);
      backgroundView = new ImageView(context);
      backgroundView.setScaleType(ImageView.ScaleType.FIT_XY);
      pictureView = new RotateImageViewTouch(context);
      pictureView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
      lightView = new ImageView(context);
      lightView.setScaleType(ImageView.ScaleType.FIT_XY);
      stickerView = new StickerCanvasView(context);
      stickerView.initialize();
      for (View layer : new View[] {backgroundView, pictureView, lightView, stickerView}) {
         addView(layer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
      }
   }

   public void setOnGetResultBitmapListener(BitmapCallback listener) {
      resultBitmapListener = listener;
   }

   /** Shows a new picture fitted whole, with no user transform, unfiltered until applyFilter. */
   public void setPictureImageBitmap(Bitmap bitmap) {
      pictureView.setImageBitmap(null);
      if (keptPictureBitmap != pictureBitmap && keptPictureBitmap != bitmap) {
         free(keptPictureBitmap);
      }
      pictureBitmap = bitmap;
      keptPictureBitmap = bitmap;
      fill = false;
      pictureView.setImageBitmap(bitmap);
   }

   /**
    * Fills the background with a blur of the picture's centre square. factor (0..1] is the size of
    * the copy that is blurred: the smaller it is, the stronger the blur once stretched.
    */
   public void setBlurBackground(float factor) {
      if (pictureBitmap == null || pictureBitmap.isRecycled()) {
         return;
      }
      Bitmap small = squareCopy(factor);
      int w = small.getWidth(), h = small.getHeight();
      int[] pixels = new int[w * h];
      small.getPixels(pixels, 0, w, 0, 0, w, h);
      if (small != pictureBitmap) {
         small.recycle();
      }
      // Two box passes each way come close to a Gaussian.
      for (int pass = 0; pass < 2; pass++) {
         pixels = blurRows(blurRows(pixels, w, h), h, w);
      }
      setBackgroundImageBitmap(Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888));
   }

   /**
    * Fills the background with a mosaic of the picture's centre square in blocks of level pixels.
    * It is made on a worker thread; resultBitmapListener.onFinished follows success and failure
    * alike, a missing picture included.
    */
   public void setMosaicBackground(int level) {
      Bitmap copy = pictureBitmap == null || pictureBitmap.isRecycled() ? null : squareCopy(1f);
      MosaicProcessor.mosaic(copy, level, new MosaicBackgroundListener(this), copy != pictureBitmap);
   }

   /** Stretches the resource's full image over the square; one that cannot load changes nothing. */
   public void setBackground(Resource resource) {
      Bitmap bitmap = ((ImageResource) resource).getBitmap();
      if (bitmap != null) {
         setBackgroundImageBitmap(bitmap);
      }
   }

   /** Shows bitmap as the background, which this view then owns, and recycles the old one. */
   public void setBackgroundImageBitmap(Bitmap bitmap) {
      Bitmap old = backgroundBitmap;
      backgroundBitmap = bitmap;
      backgroundView.setImageBitmap(bitmap);
      if (old != bitmap) {
         free(old);
      }
   }

   /** Runs the current filter and frame mode on the picture and shows the result; callback follows. */
   public void applyFilter(Callback callback) {
      ImageEffectProcessor.process(getContext(), pictureBitmap, filter, filterMode,
            new FilterApplyCallback(this, callback));
   }

   /** Sets the frame mode (1 none, 2 shadow, 3 dark border, 4 light border, 5 fade) and applies it. */
   public void applyFilterMode(int mode, Callback callback) {
      filterMode = mode;
      applyFilter(callback);
   }

   /** Sets the filter (a FilterItem; "ori" filters nothing) and applies it with the frame mode. */
   public void applyFilterWithResource(Resource resource, Callback callback) {
      filter = resource;
      applyFilter(callback);
   }

   /**
    * Switches between the picture fitted whole and the picture filling the square by scaling it
    * about the square's centre; its turn, mirror and move stay.
    */
   public void toggleDisplayType() {
      fill = !fill;
      Bitmap shown = keptPictureBitmap;
      if (shown != null) {
         // Fitted, the long side spans the square; filling, the short side does.
         float scale = (float) Math.max(shown.getWidth(), shown.getHeight())
               / Math.min(shown.getWidth(), shown.getHeight());
         pictureView.changeScale(fill ? scale : 1 / scale);
      }
   }

   /** Turns the picture by degrees about the square's centre. */
   public void rotatePicture(float degrees) {
      pictureView.changeRotation(degrees);
   }

   /** Mirrors the picture in place: 180 swaps left and right, 0 swaps top and bottom. */
   public void reversePicture(float degrees) {
      RectF shown = pictureView.getBitmapRect();
      Matrix matrix = pictureView.getDisplayMatrix();
      if (shown != null) {
         float x = degrees == 180f ? -1f : 1f;
         matrix.postScale(x, -x, shown.centerX(), shown.centerY());
      }
      pictureView.setImageBitmap(keptPictureBitmap, matrix, -1, -1);
   }

   public int getStickerCount() {
      return stickerView.getStickersCount();
   }

   /** Adds bitmap as a sticker in the middle of the square; null (a failed load) adds nothing. */
   public void addSticker(Bitmap bitmap) {
      if (bitmap == null) {
         return;
      }
      BitmapSticker sticker = new BitmapSticker(bitmap);
      stickers.add(sticker);
      stickerView.addSticker(sticker);
   }

   /** Lays the leak's image over the square; a leak with no image (leak_0) removes the overlay. */
   public void setLightBitmap(ImageResource leak) {
      Bitmap bitmap = leak == null ? null : leak.getBitmap();
      lightView.setImageBitmap(bitmap);
      if (lightBitmap != bitmap) {
         free(lightBitmap);
      }
      lightBitmap = bitmap;
   }

   /** The overlay's alpha, 0 clear to 255 opaque. */
   public void setLightAlpha(int alpha) {
      lightAlpha = alpha;
      lightView.setImageAlpha(alpha);
   }

   /**
    * Draws the layers as shown, without sticker handles, on a size x size bitmap and hands it to
    * resultBitmapListener.onBitmapReady at once; null when it cannot be made (no size yet, or no
    * memory), so the listener always hears back.
    */
   public void renderResult(int size) {
      Bitmap result;
      try {
         result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(result);
         canvas.scale((float) size / getWidth(), (float) size / getHeight());
         RectF square = new RectF(0, 0, getWidth(), getHeight());
         Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
         if (backgroundBitmap != null) {
            canvas.drawBitmap(backgroundBitmap, null, square, paint);
         }
         if (keptPictureBitmap != null) {
            canvas.drawBitmap(keptPictureBitmap, pictureView.getImageViewMatrix(), paint);
         }
         if (lightBitmap != null) {
            paint.setAlpha(lightAlpha);
            canvas.drawBitmap(lightBitmap, null, square, paint);
            paint.setAlpha(255);
         }
         Bitmap stickerLayer = stickerView.getResultBitmap();
         canvas.drawBitmap(stickerLayer, 0, 0, paint);
         stickerLayer.recycle();
      } catch (RuntimeException e) {
         result = null;
      } catch (OutOfMemoryError e) {
         result = null;
      }
      if (resultBitmapListener != null) {
         resultBitmapListener.onBitmapReady(result);
      }
   }

   /** Frees the shown copy, background, overlay and stickers and drops the listener; pictureBitmap stays. */
   public void clearAll() {
      pictureView.setImageBitmap(null);
      backgroundView.setImageBitmap(null);
      lightView.setImageBitmap(null);
      if (keptPictureBitmap != pictureBitmap) {
         free(keptPictureBitmap);
      }
      keptPictureBitmap = null;
      free(backgroundBitmap);
      backgroundBitmap = null;
      free(lightBitmap);
      lightBitmap = null;
      for (BitmapSticker sticker : stickers) {
         sticker.recycle();
      }
      stickers.clear();
      resultBitmapListener = null;
   }

   /** The picture's centre square scaled by scale; may be pictureBitmap itself when nothing changes. */
   private Bitmap squareCopy(float scale) {
      int w = pictureBitmap.getWidth(), h = pictureBitmap.getHeight(), side = Math.min(w, h);
      Matrix matrix = new Matrix();
      matrix.setScale(scale, scale);
      return Bitmap.createBitmap(pictureBitmap, (w - side) / 2, (h - side) / 2, side, side, matrix, true);
   }

   /**
    * Box-blurs each row of a w x h pixel array over BLUR_RADIUS pixels either side (edges
    * repeated) and returns it transposed, h x w, so a second call blurs the columns back into
    * place. The result is opaque.
    */
   private static int[] blurRows(int[] in, int w, int h) {
      int[] out = new int[w * h];
      int n = 2 * BLUR_RADIUS + 1;
      for (int y = 0; y < h; y++) {
         int row = y * w, r = 0, g = 0, b = 0;
         for (int i = -BLUR_RADIUS; i <= BLUR_RADIUS; i++) {
            int c = in[row + Math.min(Math.max(i, 0), w - 1)];
            r += (c >> 16) & 0xff;
            g += (c >> 8) & 0xff;
            b += c & 0xff;
         }
         for (int x = 0; x < w; x++) {
            out[x * h + y] = 0xff000000 | (r / n) << 16 | (g / n) << 8 | b / n;
            int add = in[row + Math.min(x + BLUR_RADIUS + 1, w - 1)];
            int drop = in[row + Math.max(x - BLUR_RADIUS, 0)];
            r += ((add >> 16) & 0xff) - ((drop >> 16) & 0xff);
            g += ((add >> 8) & 0xff) - ((drop >> 8) & 0xff);
            b += (add & 0xff) - (drop & 0xff);
         }
      }
      return out;
   }

   private static void free(Bitmap bitmap) {
      if (bitmap != null && !bitmap.isRecycled()) {
         bitmap.recycle();
      }
   }
}
