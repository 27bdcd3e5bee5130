/*
 * Provides the light-leak overlay images as a list of DownsampledImage entries through the
 * ResourceProvider interface. Unlike BackgroundList, the constructor only stores the Context.
 * loadLeaks must run before getCount or getResource, otherwise the count is zero and getResource
 * throws. Every entry uses asset icons and asset sources, so on small screens the DownsampledImage
 * decoding halves the overlay resolution.
 */
package com.brilavo.squarelite.resources2;

import android.content.Context;

import com.brilavo.squarelite.image.DownsampledImage;
import com.brilavo.squarelite.lib.resource.ImageResource;
import com.brilavo.squarelite.lib.resource.Resource;
import com.brilavo.squarelite.lib.resource.ResourceType;
import com.brilavo.squarelite.lib.resource.provider.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 漏光素材
 */
public class LeakList implements ResourceProvider
{
    /**
     * The same Context is handed to every entry created by loadLeaks.
     */
    private Context context;

    /**
     * No entries are created here, so a new list is empty until loadLeaks is called.
     */
    public LeakList(Context context)
    {
        super();
        this.context = context;
    }

    /**
     * Entries are kept in insertion order, and getResource indexes that order directly.
     */
    List<Resource> leaks = new ArrayList<Resource>();

    /**
     * 装载漏光素材
     */
    public void loadLeaks()
    {

        // Clearing makes loadLeaks safe to call again without duplicating entries.
        leaks.clear();
        // leak_0 is the only entry with an empty source, and it sits at index 0.
        ImageResource leak0 = createLeak(context, "leak_0", "leak/leak0_icon.png", ResourceType.ASSERT, "", ResourceType.ASSERT);
        leaks.add(leak0);
        // leak_12 through leak_19 come next at indices 1 to 8, before the lower numbers.
        ImageResource leak12 = createLeak(context, "leak_12", "leak/leak12_icon.png", ResourceType.ASSERT, "leak/leak12_img.png", ResourceType.ASSERT);
        leaks.add(leak12);
        ImageResource leak13 = createLeak(context, "leak_13", "leak/leak13_icon.png", ResourceType.ASSERT, "leak/leak13_img.png", ResourceType.ASSERT);
        leaks.add(leak13);
        ImageResource leak14 = createLeak(context, "leak_14", "leak/leak14_icon.png", ResourceType.ASSERT, "leak/leak14_img.png", ResourceType.ASSERT);
        leaks.add(leak14);
        ImageResource leak15 = createLeak(context, "leak_15", "leak/leak15_icon.png", ResourceType.ASSERT, "leak/leak15_img.png", ResourceType.ASSERT);
        leaks.add(leak15);
        ImageResource leak16 = createLeak(context, "leak_16", "leak/leak16_icon.png", ResourceType.ASSERT, "leak/leak16_img.png", ResourceType.ASSERT);
        leaks.add(leak16);
        ImageResource leak17 = createLeak(context, "leak_17", "leak/leak17_icon.png", ResourceType.ASSERT, "leak/leak17_img.png", ResourceType.ASSERT);
        leaks.add(leak17);
        ImageResource leak18 = createLeak(context, "leak_18", "leak/leak18_icon.png", ResourceType.ASSERT, "leak/leak18_img.png", ResourceType.ASSERT);
        leaks.add(leak18);
        ImageResource leak19 = createLeak(context, "leak_19", "leak/leak19_icon.png", ResourceType.ASSERT, "leak/leak19_img.png", ResourceType.ASSERT);
        leaks.add(leak19);

        // leak_1 through leak_11 fill indices 9 to 19, giving 20 entries in total, so index 19 is
        // leak_11.
        ImageResource leak1 = createLeak(context, "leak_1", "leak/leak1_icon.png", ResourceType.ASSERT, "leak/leak1_img.png", ResourceType.ASSERT);
        leaks.add(leak1);
        ImageResource leak2 = createLeak(context, "leak_2", "leak/leak2_icon.png", ResourceType.ASSERT, "leak/leak2_img.png", ResourceType.ASSERT);
        leaks.add(leak2);
        ImageResource leak3 = createLeak(context, "leak_3", "leak/leak3_icon.png", ResourceType.ASSERT, "leak/leak3_img.png", ResourceType.ASSERT);
        leaks.add(leak3);
        ImageResource leak4 = createLeak(context, "leak_4", "leak/leak4_icon.png", ResourceType.ASSERT, "leak/leak4_img.png", ResourceType.ASSERT);
        leaks.add(leak4);
        ImageResource leak5 = createLeak(context, "leak_5", "leak/leak5_icon.png", ResourceType.ASSERT, "leak/leak5_img.png", ResourceType.ASSERT);
        leaks.add(leak5);
        ImageResource leak6 = createLeak(context, "leak_6", "leak/leak6_icon.png", ResourceType.ASSERT, "leak/leak6_img.png", ResourceType.ASSERT);
        leaks.add(leak6);
        ImageResource leak7 = createLeak(context, "leak_7", "leak/leak7_icon.png", ResourceType.ASSERT, "leak/leak7_img.png", ResourceType.ASSERT);
        leaks.add(leak7);
        ImageResource leak8 = createLeak(context, "leak_8", "leak/leak8_icon.png", ResourceType.ASSERT, "leak/leak8_img.png", ResourceType.ASSERT);
        leaks.add(leak8);
        ImageResource leak9 = createLeak(context, "leak_9", "leak/leak9_icon.png", ResourceType.ASSERT, "leak/leak9_img.png", ResourceType.ASSERT);
        leaks.add(leak9);
        ImageResource leak10 = createLeak(context, "leak_10", "leak/leak10_icon.png", ResourceType.ASSERT, "leak/leak10_img.png", ResourceType.ASSERT);
        leaks.add(leak10);
        ImageResource leak11 = createLeak(context, "leak_11", "leak/leak11_icon.png", ResourceType.ASSERT, "leak/leak11_img.png", ResourceType.ASSERT);
        leaks.add(leak11);
    }

    @Override
    public int getCount()
    {
        // This is zero before loadLeaks runs.
        return leaks.size();
    }

    @Override
    public Resource getResource(int index)
    {
        // This throws from ArrayList.get for an index outside 0 to getCount()-1.
        return leaks.get(index);
    }

    /**
     * This builds a DownsampledImage rather than a plain ImageResource, so getBitmap applies the
     * small-screen downsampling. Being protected, it can be overridden to change how entries are
     * built.
     */
    protected ImageResource createLeak(Context context, String name, String path, ResourceType type, String source, ResourceType sourceType)
    {
        DownsampledImage leak = new DownsampledImage();
        leak.setContext(context);
        leak.setName(name);
        leak.setPath(path);
        leak.setType(type);
        leak.setSource(source);
        leak.setSourceType(sourceType);
        // Every entry leaves here disabled.
        leak.setEnabled(false);
        return leak;
    }
}
