/*
 * Crop screen that shows the shared source picture and lets a bottom bar choose the crop box's
 * width-to-height ratio. The layout is built in initListeners, the middle of the base class's
 * three setup calls, and the accept and back overlays get listener objects that hold this
 * fragment. Each resume reloads the picture from ImageCache, or schedules removal of the fragment
 * when none is usable. Destroy may recycle that picture and clears the cached crop result.
 */
package com.brilavo.squarelite.photobase.crop;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.brilavo.squarelite.lib.cache.ImageCache;
import com.brilavo.squarelite.lib.resource.view.ItemSelectedListener;
import com.brilavo.squarelite.photobase.LayoutIds;
import com.brilavo.squarelite.photobase.ViewIds;

public class CropFragment extends BaseCropFragment implements ItemSelectedListener {

    CropImageView cropImageView;

    Bitmap bitmap;
    private CropBottomBar bottomBar;

    CropCallback callback;

    private View acceptOverlay;
    private View backOverlay;

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
        // Inflating here sets contentView, which onCreateView returns after initData, so every
        // lookup below must follow this call.
        inflateContent(LayoutIds.activity_photoeditr_crop);
        cropImageView = (CropImageView)findViewInContent(ViewIds.img_display);
        bottomBar = (CropBottomBar)findViewInContent(ViewIds.crop_bottom_bar);

        bottomBar.show();
        bottomBar.setItemClickListener(this);

        acceptOverlay = findViewInContent(ViewIds.overlayAccept);
        acceptOverlay.setOnClickListener(new CropAcceptListener(this));

        backOverlay = findViewInContent(ViewIds.overlayBack);
        backOverlay.setOnClickListener(new CropBackListener(this));
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read again on every resume rather than kept from creation.
        bitmap = ImageCache.sourceBitmap;

        // A missing or recycled picture leaves nothing to crop, so the fragment schedules its own
        // removal instead of drawing.
        if (bitmap == null || bitmap.isRecycled())
            removeSelfDelayed();
        else {
            Drawable drawable = new BitmapDrawable(getResources(), bitmap);
            cropImageView.setCropDrawable(drawable, 0, 0);
            cropImageView.setFloatRationWH(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // bitmap is the object taken from ImageCache.sourceBitmap, so it is recycled only when a
        // crop result exists and is a different object; otherwise the result would be freed along
        // with it.
        if (ImageCache.cropBitmap != null){
            if (bitmap != null && !bitmap.isRecycled() && bitmap != ImageCache.cropBitmap) {
                bitmap.recycle();
                bitmap = null;
            }

            ImageCache.cropBitmap = null;
        }

        if (bottomBar != null)
            bottomBar.hide();
    }

    /** The host's callback for accept and back; without one both are ignored. */
    public void setCropCallback(CropCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemSelected(final View v, final int pos, final String item) {
        // pos picks a width-to-height ratio. Position 1 uses the picture's own ratio, so an
        // 800x600 picture gives 1.3333. The rest are fixed values, such as 1.3333334 for 4:3, 0.75
        // for 3:4 and 0.5625 for 9:16. Positions outside 1 to 8 change nothing.
        switch (pos) {
            case 1:
                // Without a picture (the fragment is about to remove itself) the tap is ignored.
                if (bitmap != null)
                    cropImageView.setFloatRationWH(bitmap.getWidth() / (float) bitmap.getHeight());
                break;
            case 2:
                cropImageView.setFloatRationWH(0.0f);
                break;
            case 3:
                cropImageView.setFloatRationWH(1.0f);
                break;
            case 4:
                cropImageView.setFloatRationWH(1.3333334f);
                break;
            case 5:
                cropImageView.setFloatRationWH(0.75f);
                break;
            case 6:
                cropImageView.setFloatRationWH(1.7777778f);
                break;
            case 7:
                cropImageView.setFloatRationWH(0.5625f);
                break;
            case 8:
                cropImageView.setFloatRationWH(0.618f);
                break;
        }
    }
}
