/*
 * Builds the item list for an edit bar with five tool entries: crop, rotate left, rotate right,
 * left-right mirror and up-down flip. Each map has three keys. "image" holds the normal icon,
 * decoded from the "tools/" assets. "imageSelAssetFile" holds only the selected icon's asset path.
 * "id" is the value reported on selection. Icons are decoded in the constructor, so creating the
 * adapter loads all five bitmaps.
 */
package com.brilavo.squarelite.photobase.widget;

import android.content.Context;
import android.graphics.Bitmap;

import com.brilavo.squarelite.lib.bitmap.BitmapUtil;
import com.brilavo.squarelite.lib.resource.adapter.ImageItemAdapter;

import java.util.HashMap;
import java.util.Map;

public class EditItems extends ImageItemAdapter{

    public EditItems(Context context) {
        super(context);

        // Crop
        {
            Map<String, Object> item = new HashMap<String, Object>();
            Bitmap bitmap = BitmapUtil.decodeAsset(context.getResources(), "tools/edit_crop1.png");
            item.put("image", bitmap);
            item.put("imageSelAssetFile", "tools/edit_crop2.png");
            // Crop is shown first but has the highest id, 65285. The four entries after it use
            // 65281 to 65284 in order. Display position and id therefore differ by one here, so
            // code handling clicks should switch on the id, not the position.
            item.put("id", 65285);
            addItem(item);
        }

        //flip left
        {
            Map<String, Object> item = new HashMap<String, Object>();
            Bitmap bitmap = BitmapUtil.decodeAsset(context.getResources(), "tools/edit_left1.png");
            item.put("image", bitmap);
            item.put("imageSelAssetFile", "tools/edit_left2.png");
            // These ids overlap those in AdjustItems, so a shared listener has to know which bar
            // sent the click.
            item.put("id", 65281);
            addItem(item);
        }

        //flip  right
        {
            Map<String, Object> item = new HashMap<String, Object>();
            Bitmap bitmap = BitmapUtil.decodeAsset(context.getResources(), "tools/edit_right1.png");
            item.put("image", bitmap);
            item.put("imageSelAssetFile", "tools/edit_right2.png");
            item.put("id", 65282);
            addItem(item);
        }
        //Mirror  leftRight
        {
            Map<String, Object> item = new HashMap<String, Object>();
            Bitmap bitmap = BitmapUtil.decodeAsset(context.getResources(), "tools/edit_leftright1.png");
            item.put("image", bitmap);
            item.put("imageSelAssetFile", "tools/edit_leftright2.png");
            item.put("id", 65283);
            addItem(item);
        }
        //updown
        {
            Map<String, Object> item = new HashMap<String, Object>();
            Bitmap bitmap = BitmapUtil.decodeAsset(context.getResources(), "tools/edit_updown1.png");
            item.put("image", bitmap);
            item.put("imageSelAssetFile", "tools/edit_updown2.png");
            item.put("id", 65284);
            addItem(item);
        }

    }
}
