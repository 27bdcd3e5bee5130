/*
 * Builds the item list for an adjust bar with six entries: brightness, contrast, saturation,
 * exposure, temperature and sharpen. Each entry is a map with three keys. "image" holds the normal
 * icon, decoded from the assets as soon as the adapter is built. "imageSelAssetFile" holds only
 * the asset path of the selected icon. "id" is the number reported back when the item is picked.
 * Entries are added in display order, and ids climb by one from 65281 to 65286 in that same order.
 */
package com.brilavo.squarelite.photobase.widget;

import android.content.Context;
import android.graphics.Bitmap;

import com.brilavo.squarelite.lib.bitmap.BitmapUtil;
import com.brilavo.squarelite.lib.resource.adapter.ImageItemAdapter;

import java.util.HashMap;
import java.util.Map;

public class AdjustItems extends ImageItemAdapter {

    /**
     * Every icon bitmap is decoded here in the constructor, so building the adapter pays for all
     * six decodes at once. The caller therefore needs a Context whose resources can reach the
     * "adjust/" assets.
     */
    public AdjustItems(Context context) {
        super(context);

        // Brightness
        {
            Map<String, Object> item = new HashMap<String, Object>();
            Bitmap bitmap = BitmapUtil.decodeAsset(context.getResources(), "adjust/adjust_brightness1.png");
            item.put("image", bitmap);
            item.put("imageSelAssetFile", "adjust/adjust_brightness2.png");
            // The ids run 65281 to 65286 down the list, so a listener can map an id to a mode
            // directly. The same numbers are used in EditItems, so an id alone does not tell which
            // bar it came from.
            item.put("id", 65281);
            addItem(item);
        }

        // Contrast
        {
            Map<String, Object> item = new HashMap<String, Object>();
            Bitmap bitmap = BitmapUtil.decodeAsset(context.getResources(), "adjust/adjust_contrast1.png");
            item.put("image", bitmap);
            item.put("imageSelAssetFile", "adjust/adjust_contrast2.png");
            item.put("id", 65282);
            addItem(item);
        }

        // Saturation
        {
            Map<String, Object> item = new HashMap<String, Object>();
            Bitmap bitmap = BitmapUtil.decodeAsset(context.getResources(), "adjust/adjust_saturation1.png");
            item.put("image", bitmap);
            item.put("imageSelAssetFile", "adjust/adjust_saturation2.png");
            item.put("id", 65283);
            addItem(item);
        }

        // Exposure
        {
            Map<String, Object> item = new HashMap<String, Object>();
            Bitmap bitmap = BitmapUtil.decodeAsset(context.getResources(), "adjust/adjust_exposure1.png");
            item.put("image", bitmap);
            item.put("imageSelAssetFile", "adjust/adjust_exposure2.png");
            item.put("id", 65284);
            addItem(item);
        }

        // Temperature
        {
            Map<String, Object> item = new HashMap<String, Object>();
            Bitmap bitmap = BitmapUtil.decodeAsset(context.getResources(), "adjust/adjust_temperature1.png");
            item.put("image", bitmap);
            item.put("imageSelAssetFile", "adjust/adjust_temperature2.png");
            item.put("id", 65285);
            addItem(item);
        }

        // Sharpen
        {
            Map<String, Object> item = new HashMap<String, Object>();
            Bitmap bitmap = BitmapUtil.decodeAsset(context.getResources(), "adjust/adjust_sharpen1.png");
            item.put("image", bitmap);
            item.put("imageSelAssetFile", "adjust/adjust_sharpen2.png");
            item.put("id", 65286);
            addItem(item);
        }
    }

}
