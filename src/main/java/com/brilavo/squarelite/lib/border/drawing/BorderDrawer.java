package com.brilavo.squarelite.lib.border.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.brilavo.squarelite.lib.border.model.BorderSpec;

/**
 * Class that knows how to draw image borders.
 *
 */
public class BorderDrawer {
    /**
     * Reference size the border images are laid out against. computeScale subtracts the paddings
     * from it. It is not final, so a change affects every later draw.
     */
    static int canvasSize = 2048;

    /**
     * Computes the proper scale to apply to a set of border images. The border images will be
     * scaled by the same factor both vertically and horizontally, so this function chooses either
     * a vertical or horizontal scale, whichever is smaller.
     * @param w The width of the output image for which this border will be drawn.
     * @param h The height of the output image for which this border will be drawn.
     * @param res The border specification (includes, among
     *     other things, the paddings of the border).
     * @return The chosen scale.
     */
    protected static float computeScale(int w, int h, BorderSpec res) {
        // What is the scale of the images? Pick the best fit.
        float scaleWidth = (canvasSize - res.getPaddingLeft() - res.getPaddingRight()) / (float)w;
        // Example: canvasSize 2048, paddings 24 per side, w=1000, h=500 gives scaleWidth 2000/1000
        // = 2.0 and scaleHeight 2000/500 = 4.0. The smaller, 2.0, is used.
        float scaleHeight = (canvasSize - res.getPaddingTop() -
                res.getPaddingBottom()) / (float)h;

        return scaleWidth < scaleHeight ? scaleWidth : scaleHeight;
    }

    /**
     * Draws the four corner images and the tiled edge images of the border onto the canvas.
     */
    protected static void drawBorder(Context aCtx, int w, int h,
            BorderSpec res, int pixelSizeInPlatformUnit,
            Canvas canvas) {
        float scale = computeScale(w, h, res);
        // Maps border-image pixels to output pixels. With scale 2.0, a 100-pixel corner is drawn
        // 50 pixels wide.
        float inverseScale = 1.0f / scale;

        Paint p = new Paint();
        p.setAntiAlias(true);

        // An OutOfMemoryError stops drawing midway. Pieces already drawn stay on the canvas.
        try {
            Bitmap src = res.getTopLeftBitmap();
            int topLeftW = scaleDimension(src.getWidth(), inverseScale);
            int topLeftH = scaleDimension(src.getHeight(), inverseScale);
            canvas.drawBitmap(src, null, new Rect(0, 0, topLeftW, topLeftH), p);
            // Each BorderSpec getter decodes a fresh bitmap, so it is freed as soon as it has been
            // drawn. It must not be touched afterwards.
            src.recycle();

            src = res.getBottomLeftBitmap();
            int bottomLeftW = scaleDimension(src.getWidth(), inverseScale);
            int bottomLeftH = scaleDimension(src.getHeight(), inverseScale);
            canvas.drawBitmap(src, null, new Rect(0, h - bottomLeftH, 0 + bottomLeftW, h - bottomLeftH + bottomLeftH), null);
            src.recycle();

            src = res.getTopRightBitmap();
            int topRightW = scaleDimension(src.getWidth(), inverseScale);
            int topRightH = scaleDimension(src.getHeight(), inverseScale);
            canvas.drawBitmap(src, null, new Rect(w - topRightW, 0, w - topRightW + topRightW, 0 + topRightH), null);
            src.recycle();

            src = res.getBottomRightBitmap();
            int bottomRightW = scaleDimension(src.getWidth(), inverseScale);
            int bottomRightH = scaleDimension(src.getHeight(), inverseScale);
            canvas.drawBitmap(src, null, new Rect(w - bottomRightW, h - bottomRightH, w - bottomRightW + bottomRightW, h - bottomRightH + bottomRightH), null);
            src.recycle();

            src = res.getLeftBitmap();
            int srcW = scaleDimension(src.getWidth(), inverseScale);
            int srcH = scaleDimension(src.getHeight(), inverseScale);
            //draw center
            int centerLength = h - topLeftH - bottomLeftH;
            // Edges only fill the gap between the two corners. If the corners meet or overlap, the
            // edge is left out and its bitmap freed.
            if (centerLength > 0) {
                Bitmap scaledLeft = src;

                scaledLeft = tileVertically(scaledLeft, centerLength, srcW, srcH);
                // The tile helpers always allocate a new bitmap, so this frees the decoded source.
                if (scaledLeft != src)
                    src.recycle();

                // The tiled strip is a whole number of tiles and may not match centerLength; the
                // destination rect stretches it to fit. Example: gap 130, tile 50 gives 3 tiles
                // (150) squeezed into 130.
                canvas.drawBitmap(scaledLeft, null, new Rect(0, topLeftH, srcW + 0, centerLength + topLeftH), null);
                scaledLeft.recycle();
            } else {
                src.recycle();
            }

            src = res.getTopBitmap();
            srcH = scaleDimension(src.getHeight(), inverseScale);
            srcW = scaleDimension(src.getWidth(), inverseScale);
            //draw center
            centerLength = w - topLeftW - topRightW;
            if (centerLength > 0) {
                Bitmap scaledTop = src;

                scaledTop = tileHorizontally(scaledTop, centerLength, srcW, srcH);
                if (scaledTop != src) {
                    src.recycle();
                }

                canvas.drawBitmap(scaledTop, null,
                        new Rect(topLeftW, 0, centerLength + topLeftW, srcH + 0), null);
                scaledTop.recycle();
            } else {
                src.recycle();
            }

            src = res.getRightBitmap();
            srcW = scaleDimension(src.getWidth(), inverseScale);
            srcH = scaleDimension(src.getHeight(), inverseScale);

            //draw center
            centerLength = h - topRightH - bottomRightH;
            if (centerLength > 0) {
                Bitmap scaledRight = src;
                scaledRight = tileVertically(scaledRight, centerLength, srcW, srcH);
                if (scaledRight != src) {
                    src.recycle();
                }

                canvas.drawBitmap(scaledRight, null,
                        new Rect(w - srcW, topRightH, srcW + w - srcW, centerLength + topRightH), null);
                scaledRight.recycle();
            } else {
                src.recycle();
            }

            src = res.getBottomBitmap();
            srcW = scaleDimension(src.getWidth(), inverseScale);
            srcH = scaleDimension(src.getHeight(), inverseScale);

            //draw center
            centerLength = w - bottomLeftW - bottomRightW;

            if (centerLength > 0) {
                Bitmap scaledBottom = src;
                scaledBottom = tileHorizontally(scaledBottom, centerLength, srcW, srcH);
                if (scaledBottom != src) {
                    src.recycle();
                }

                canvas.drawBitmap(scaledBottom, null,
                        new Rect(bottomLeftW, h - srcH, centerLength + bottomLeftW, srcH + h - srcH), null);
                scaledBottom.recycle();
            } else {
                src.recycle();
            }
        } catch (OutOfMemoryError oome) {
            // out of memory: the border is just not rendered
        }
    }

    /**
     * Returns a new w-by-h ARGB_8888 bitmap with the border drawn, or null if allocating it runs
     * out of memory. The caller owns the result.
     */
    public static Bitmap createBorderBitmap(Context aCtx, int w, int h,
            BorderSpec res, Canvas canvas) {
        Bitmap rc = null;
        try {
            rc = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas tempCanvas = new Canvas(rc);

            drawBorder(aCtx, w, h, res, 1, tempCanvas);
        } catch (OutOfMemoryError oome) {
            // out of memory: the border is just not rendered
            rc = null;
        }
        return rc;
    }


    /**
     * Builds a strip width by about 'height' pixels from whole copies of bm. imageHeight must be
     * positive, or the division throws ArithmeticException.
     */
    private static Bitmap tileVertically(Bitmap bm, int height, int width,
            int imageHeight) {
        // Tile 'bm' vertically until it reaches 'height'.
        // rounds to the closest integer multiple of the image height
        int nTiles = height / imageHeight;
        if (height % imageHeight != 0) {
            // round up if the next multiple is closer than the previous one
            if ((nTiles + 1) * imageHeight - height <
                    height - imageHeight * nTiles) {
                nTiles++;
            }
        }

        int bmHeight = nTiles * imageHeight;
        // Zero tiles happens when height is under half a tile, e.g. height 20 with tile 50. The
        // strip then takes the requested height and bm is stretched.
        if (bmHeight <= 0) {
            bmHeight = height;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, bmHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Rect src = new Rect(0, 0, width, imageHeight);
        Rect dst = new Rect(0, 0, width, bmHeight);

        if (nTiles == 0) {
            // stretch vertically
            canvas.drawBitmap(bm, null, dst, null);
        } else {
            // then tile
            for (int i = 0; i < nTiles; i++) {
                // src serves as the moving destination rect, stacking each copy directly below the
                // previous one.
                canvas.drawBitmap(bm, null, src, null);
                src.top += imageHeight;
                src.bottom += imageHeight;
            }
        }
        return bitmap;
    }

    /**
     * Horizontal counterpart of tileVertically. Example: width 130, swidth 50 rounds to 3 tiles,
     * so the strip is 150 wide.
     */
    private static Bitmap tileHorizontally(Bitmap bm, int width, int swidth, int height) {
        int nTiles = width/swidth;
        if (width % swidth != 0) {
            if((nTiles+1)*swidth -width < width - swidth*nTiles ) {
                nTiles++;
            }
        }

        int bmWidth = nTiles*swidth;
        if(bmWidth<=0)
            bmWidth = width;
        Bitmap bitmap = Bitmap.createBitmap(bmWidth, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Rect src = new Rect(0, 0, swidth, height);
        Rect dst = new Rect(0, 0, bmWidth, height);

        if (nTiles == 0) {
            canvas.drawBitmap(bm, null, dst, null);
        } else {
            for (int i = 0; i < nTiles; i++) {
                canvas.drawBitmap(bm, null, src, null);
                src.left += swidth;
                src.right += swidth;
            }
        }
        return bitmap;
    }

    // Scales a dimension and rounds it to the nearest integer.
    private static int scaleDimension(int d, float scale) {
        // Example: d=3, scale=0.5 gives 1.5. The cast truncates to 1 and the 0.5 remainder rounds
        // it up to 2.
        int scaledD = (int)(d * scale);

        float realScaledPart = d * scale - scaledD;

        if (Math.abs(realScaledPart) >= .5f) {
            scaledD++;
        }

        return scaledD;
    }

}
