/*
 * Fills the adapter with seven crop choices in a fixed order: original, free, then the ratios 1:1,
 * 4:3, 3:4, 16:9 and 9:16, with ids 1 to 7. Each choice is a map holding a bitmap loaded from
 * assets, a label, its id and the asset path of its selected image. Loading happens in the
 * constructor, so building one costs seven image loads.
 */
package com.brilavo.squarelite.photobase.crop;

import android.content.Context;

import com.brilavo.squarelite.lib.image.asset.AssetImageLoader;
import com.brilavo.squarelite.lib.resource.adapter.ImageItemAdapter;
import com.brilavo.squarelite.photobase.StringIds;

import java.util.HashMap;

public class CropRatioAdapter
extends ImageItemAdapter
{
  public CropRatioAdapter(Context context)
  {
    super(context);
    HashMap<String, Object> item = new HashMap<String, Object>();
    String text = context.getResources().getString(StringIds.crop_origin);
    // The normal image is decoded up front, while the selected one is kept only as an asset path.
    item.put("image", AssetImageLoader.loadImage(context, "crop/crop_ori_1.png"));
    item.put("text", text);
    item.put("id", 1);
    item.put("imageSelAssetFile", "crop/crop_ori_2.png");
    addItem(item);
    // Only the first two labels come from string resources; the ratio labels are literal text.
    text = context.getResources().getString(StringIds.crop_free);
    item = new HashMap<String, Object>();
    item.put("image", AssetImageLoader.loadImage(context, "crop/crop_free_1.png"));
    item.put("text", text);
    item.put("id", 2);
    item.put("imageSelAssetFile", "crop/crop_free_2.png");
    addItem(item);
    item = new HashMap<String, Object>();
    item.put("image", AssetImageLoader.loadImage(context, "crop/crop_11_1.png"));
    item.put("text", "1:1");
    item.put("id", 3);
    item.put("imageSelAssetFile", "crop/crop_11_2.png");
    addItem(item);
    item = new HashMap<String, Object>();
    item.put("image", AssetImageLoader.loadImage(context, "crop/crop_43_1.png"));
    item.put("text", "4:3");
    item.put("id", 4);
    item.put("imageSelAssetFile", "crop/crop_43_2.png");
    addItem(item);
    item = new HashMap<String, Object>();
    item.put("image", AssetImageLoader.loadImage(context, "crop/crop_34_1.png"));
    item.put("text", "3:4");
    item.put("id", 5);
    item.put("imageSelAssetFile", "crop/crop_34_2.png");
    addItem(item);
    item = new HashMap<String, Object>();
    item.put("image", AssetImageLoader.loadImage(context, "crop/crop_169_1.png"));
    item.put("text", "16:9");
    item.put("id", 6);
    item.put("imageSelAssetFile", "crop/crop_169_2.png");
    addItem(item);
    item = new HashMap<String, Object>();
    item.put("image", AssetImageLoader.loadImage(context, "crop/crop_916_1.png"));
    item.put("text", "9:16");
    item.put("id", 7);
    item.put("imageSelAssetFile", "crop/crop_916_2.png");
    addItem(item);
  }
}
