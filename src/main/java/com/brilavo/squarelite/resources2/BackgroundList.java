/*
 * Supplies the fixed set of background images as asset-backed ImageResource entries through the
 * ResourceProvider interface. The constructor fills the list, and getCount and getResource read it
 * by index. Each entry has a thumbnail path and a source path, and all are typed ASSERT.
 */
package com.brilavo.squarelite.resources2;

import com.brilavo.squarelite.lib.resource.ImageResource;
import com.brilavo.squarelite.lib.resource.ImageScaleMode;
import com.brilavo.squarelite.lib.resource.Resource;
import com.brilavo.squarelite.lib.resource.ResourceType;
import com.brilavo.squarelite.lib.resource.provider.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 背景图.
 */
public class BackgroundList implements ResourceProvider
{
    public BackgroundList()
    {
        loadItems();
    }

    protected ImageResource createEntry(String name, ImageScaleMode scaleMode, String path, String source)
    {
        ImageResource bg = new ImageResource();
        bg.setName(name);
        bg.setPath(path);
        bg.setType(ResourceType.ASSERT);
        bg.setSource(source);
        bg.setSourceType(ResourceType.ASSERT);
        bg.setScaleMode(scaleMode);
        return bg;
    }

    List<ImageResource> backgrounds = new ArrayList<ImageResource>();

    @Override
    public int getCount()
    {
        return backgrounds.size();
    }

    @Override
    public Resource getResource(int index)
    {
        return backgrounds.get(index);
    }

    private void loadItems()
    {

        // Clearing first means repeated calls rebuild the list instead of appending duplicates.
        backgrounds.clear();

        backgrounds.add(createEntry("white", ImageScaleMode.SCALE, "bg/bg1_i.jpg", "bg/bg1.jpg"));
        backgrounds.add(createEntry("black", ImageScaleMode.SCALE, "bg/bg2_i.jpg", "bg/bg2.jpg"));
        // Unlike the other entries, blur and mosaic use TITLE scale mode with an empty source and
        // only a thumbnail.
        backgrounds.add(createEntry("blur", ImageScaleMode.TITLE, "bg/bg100_i.jpg", ""));
        backgrounds.add(createEntry("mosaic", ImageScaleMode.TITLE, "bg/bg99_i.jpg", ""));
        // This adds bg3 through bg31, which is 29 entries after the four fixed ones, so there are
        // 33 in total. Index 4 holds bg3, and an index past 32 makes getResource throw from
        // ArrayList.get.
        for (int i = 3; i <= 31; i++)
        {
            String thumbPath = "bg/bg" + i + "_i.jpg";
            String sourcePath = "bg/bg" + i + ".jpg";
            backgrounds.add(createEntry("bg" + i, ImageScaleMode.SCALE, thumbPath, sourcePath));
        }
    }


}
