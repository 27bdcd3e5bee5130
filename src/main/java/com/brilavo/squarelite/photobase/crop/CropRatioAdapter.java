package com.brilavo.squarelite.photobase.crop;

import android.content.Context;

import com.brilavo.squarelite.lib.image.asset.AssetImageLoader;
import com.brilavo.squarelite.lib.resource.adapter.ImageItemAdapter;
import com.brilavo.squarelite.photobase.StringIds;

import java.util.HashMap;

/**
 * Seven crop choices with ids 1 to 7 in display order: original, free, 1:1, 4:3, 3:4, 16:9 and
 * 9:16.
 */
public class CropRatioAdapter
extends ImageItemAdapter
{
  public CropRatioAdapter(Context paramContext)
  {
    super(paramContext);
    // Each item map has the keys "image", "text", "id" and "imageSelAssetFile". The normal image
    // is loaded now, while the selected-state image is given only as an asset path.
    HashMap localHashMap = new HashMap();
    // Only the first two labels come from string resources; the ratio labels are literals.
    String str = paramContext.getResources().getString(StringIds.crop_origin);
    localHashMap.put("image", AssetImageLoader.loadImage(paramContext, "crop/crop_ori_1.png"));
    localHashMap.put("text", str);
    localHashMap.put("id", Integer.valueOf(1));
    localHashMap.put("imageSelAssetFile", "crop/crop_ori_2.png");
    addItem(localHashMap);
    str = paramContext.getResources().getString(StringIds.crop_free);
    localHashMap = new HashMap();
    localHashMap.put("image", AssetImageLoader.loadImage(paramContext, "crop/crop_free_1.png"));
    localHashMap.put("text", str);
    localHashMap.put("id", Integer.valueOf(2));
    localHashMap.put("imageSelAssetFile", "crop/crop_free_2.png");
    addItem(localHashMap);
    localHashMap = new HashMap();
    localHashMap.put("image", AssetImageLoader.loadImage(paramContext, "crop/crop_11_1.png"));
    localHashMap.put("text", "1:1");
    localHashMap.put("id", Integer.valueOf(3));
    localHashMap.put("imageSelAssetFile", "crop/crop_11_2.png");
    addItem(localHashMap);
    localHashMap = new HashMap();
    localHashMap.put("image", AssetImageLoader.loadImage(paramContext, "crop/crop_43_1.png"));
    localHashMap.put("text", "4:3");
    localHashMap.put("id", Integer.valueOf(4));
    localHashMap.put("imageSelAssetFile", "crop/crop_43_2.png");
    addItem(localHashMap);
    localHashMap = new HashMap();
    localHashMap.put("image", AssetImageLoader.loadImage(paramContext, "crop/crop_34_1.png"));
    localHashMap.put("text", "3:4");
    localHashMap.put("id", Integer.valueOf(5));
    localHashMap.put("imageSelAssetFile", "crop/crop_34_2.png");
    addItem(localHashMap);
    localHashMap = new HashMap();
    localHashMap.put("image", AssetImageLoader.loadImage(paramContext, "crop/crop_169_1.png"));
    localHashMap.put("text", "16:9");
    localHashMap.put("id", Integer.valueOf(6));
    localHashMap.put("imageSelAssetFile", "crop/crop_169_2.png");
    addItem(localHashMap);
    localHashMap = new HashMap();
    localHashMap.put("image", AssetImageLoader.loadImage(paramContext, "crop/crop_916_1.png"));
    localHashMap.put("text", "9:16");
    localHashMap.put("id", Integer.valueOf(7));
    localHashMap.put("imageSelAssetFile", "crop/crop_916_2.png");
    addItem(localHashMap);
  }
}
