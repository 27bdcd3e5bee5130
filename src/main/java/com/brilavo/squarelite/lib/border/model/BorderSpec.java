/*
 * Holds the asset names of a border's four corner and four edge images, along with its paddings,
 * slice mode, gradient orientation and border type. Each bitmap getter decodes its asset again on
 * every call, using the context inherited from ImageResource. Each result is therefore a new
 * bitmap that the caller owns and must recycle, as BorderDrawer does after drawing each piece. A
 * getter returns null when its name was never set or when loading fails.
 */
package com.brilavo.squarelite.lib.border.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;

import com.brilavo.squarelite.lib.resource.ImageResource;

import java.io.IOException;
import java.io.InputStream;

/**
 * Describes a border made of corner and edge images that are loaded from the assets.
 */
public class BorderSpec extends ImageResource {
    /**
     * Asset paths opened through the AssetManager; a null path makes the matching getter return
     * null without touching the assets.
     */
    private String leftImage;
    private String rightImage;
    private String topImage;
    private String bottomImage;
    private String topLeftImage;
    private String bottomLeftImage;
    private String topRightImage;
    private String bottomRightImage;
    private SliceMode sliceMode;
    /**
     * BorderDrawer subtracts the paddings from its 2048 canvas size before scaling. With all
     * paddings 24 and a 1000 by 500 output, the widths give 2000 / 1000 = 2 and the heights 2000 /
     * 500 = 4, and the smaller value, 2, is used.
     */
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    /**
     * These defaults apply when no value is assigned: left-to-right orientation and the NORMAL
     * type.
     */
    private GradientDrawable.Orientation gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
    private BorderType borderType = BorderType.NORMAL;

    public void setLeftImage(String leftImage) {
        this.leftImage = leftImage;
    }

    public void setRightImage(String rightImage) {
        this.rightImage = rightImage;
    }

    public void setTopImage(String topImage) {
        this.topImage = topImage;
    }

    public void setBottomImage(String bottomImage) {
        this.bottomImage = bottomImage;
    }

    public void setTopLeftImage(String topLeftImage) {
        this.topLeftImage = topLeftImage;
    }

    public void setBottomLeftImage(String bottomLeftImage) {
        this.bottomLeftImage = bottomLeftImage;
    }

    public void setTopRightImage(String topRightImage) {
        this.topRightImage = topRightImage;
    }

    public void setBottomRightImage(String bottomRightImage) {
        this.bottomRightImage = bottomRightImage;
    }

    /**
     * Returned exactly as set, and null until assigned.
     */
    public SliceMode getSliceMode() {
        return sliceMode;
    }

    public void setSliceMode(SliceMode sliceMode) {
        this.sliceMode = sliceMode;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    /**
     * No caching: two calls load two separate bitmaps.
     */
    public Bitmap getTopLeftBitmap() {
        return topLeftImage != null ? loadBitmap(context, topLeftImage) : null;
    }

    public Bitmap getBottomLeftBitmap() {
        return bottomLeftImage != null ? loadBitmap(context, bottomLeftImage) : null;
    }

    public Bitmap getTopRightBitmap() {
        return topRightImage != null ? loadBitmap(context, topRightImage) : null;
    }

    public Bitmap getBottomRightBitmap() {
        return bottomRightImage != null ? loadBitmap(context, bottomRightImage) : null;
    }

    public Bitmap getLeftBitmap() {
        return leftImage != null ? loadBitmap(context, leftImage) : null;
    }

    public Bitmap getTopBitmap() {
        return topImage != null ? loadBitmap(context, topImage) : null;
    }

    public Bitmap getRightBitmap() {
        return rightImage != null ? loadBitmap(context, rightImage) : null;
    }

    public Bitmap getBottomBitmap() {
        return bottomImage != null ? loadBitmap(context, bottomImage) : null;
    }

    protected Bitmap loadBitmap(Context context, String name) {
        Bitmap rc = null;
        try {
            // decodeStream returns null for data it cannot decode. A missing asset is logged and
            // also yields null. The stream is closed either way.
            try (InputStream in = context.getAssets().open(name)) {
                rc = BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rc;
    }
}
