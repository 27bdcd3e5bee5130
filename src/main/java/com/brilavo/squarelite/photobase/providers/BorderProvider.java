/*
 * Builds a fixed list of seven border materials in the constructor and hands them out by index
 * through ResourceProvider. Index 0 is built from a poster path and eight edge and corner image
 * paths, all null here. Indexes 1 to 6 each name one border image together with width, color,
 * alpha and margin settings. getCount and getResource only read the list, so its insertion order
 * is the order callers see.
 */
package com.brilavo.squarelite.photobase.providers;

import android.content.Context;
import android.graphics.Color;

import com.brilavo.squarelite.lib.border.model.SliceMode;
import com.brilavo.squarelite.lib.resource.Resource;
import com.brilavo.squarelite.lib.resource.ResourceType;
import com.brilavo.squarelite.lib.resource.provider.ResourceProvider;
import com.brilavo.squarelite.photobase.items.BorderMaterial;

import java.util.ArrayList;
import java.util.List;

/**
 * Border, edge, frame, padding provider
 */
public class BorderProvider implements ResourceProvider {

    private Context context;

    /**
     * Initialized at declaration, which Java runs before the constructor body, so the list already
     * exists when loadBorders adds to it.
     */
    private List<BorderMaterial> items = new ArrayList<BorderMaterial>();

    public BorderProvider(Context context) {
        this.context = context;
        loadBorders();
    }

    private void loadBorders() {
        BorderMaterial item;

        // ori
        item = createBorderItemFromStrings(
                "ori",
                "F0",
                "border/border00/icon.png", // poster
                null, // left
                null, // right
                null, // top
                null, // bottom
                null, // l-t
                null, // l-b
                null, // r-t
                null
        ); // r-b
        items.add(item);

        // f1
        item = createBorderItem(
                "img_border_bd_1",
                "F1",
                "border/icon01.png", // poster
                "border/01.png", // resource path
                0,
                Color.WHITE,
                0,
                0,
                Color.parseColor("#f5f5f5"), // f5f5f5
                0xff
        );
        items.add(item);

        // f2
        item = createBorderItem(
                "img_border_bd_2",
                "F2",
                "border/icon02.png", // poster
                "border/02.png", // resource path
                0,
                Color.WHITE,
                0,
                0,
                Color.parseColor("#f5f5f5"), // f5f5f5
                0xff
        );
        items.add(item);

        // f3
        item = createBorderItem(
                "img_border_bd_3",
                "F3",
                "border/icon03.png", // poster
                "border/03.png", // resource path
                3,
                Color.parseColor("#f5f5f5"),
                0x000000ff,
                0x0000000d,
                0xff000000,
                0x000000cc
        );
        // F3: a 3 dp border in #f5f5f5 at alpha 0xff, and a 13 dp (0x0d) inner margin in
        // 0xff000000, the same value as Color.BLACK, at alpha 0xcc (204).
        items.add(item);

        // f4
        item = createBorderItem(
                "img_border_bd_4",
                "F4",
                "border/icon04.png", // poster
                "border/04.png", // resource path
                0,
                Color.BLACK,
                0,
                0,
                Color.BLACK,
                0xff
        );
        items.add(item);

        // f5
        item = createBorderItem(
                "img_border_bd_5",
                "F5",
                "border/icon05.png", // poster
                "border/05.png", // resource path
                0,
                Color.BLACK,
                0,
                0,
                Color.BLACK,
                0xff
        );
        items.add(item);

        // f6
        item = createBorderItem(
                "img_border_bd_6",
                "F6",
                "border/icon06.png", // poster
                "border/06.png", // resource path
                0,
                Color.BLACK,
                0,
                0,
                Color.parseColor("#f5f5f5"), // f5f5f5
                0xff
        );
        items.add(item);
    }

    /**
     * Create a texture Wholly border
     */

    private BorderMaterial createBorderItem(String name, String url, String poster, String source,
                                            int borderWidth, int borderColor, int borderAlpha, int insideMargin,
                                            int innerColor, int innerAlpha) {

        // Each call creates a new BorderMaterial, so no two items share an instance.
        BorderMaterial item = new BorderMaterial();

        item.setContext(context);
        item.setName(name);
        item.setUrl(url);

        // Type and path describe the poster image, while sourceType and source describe the border
        // image; both use ResourceType.ASSERT.
        item.setType(ResourceType.ASSERT);
        item.setPath(poster); // poster

        item.setSourceType(ResourceType.ASSERT);
        item.setSource(source);

        // Setting SliceMode.IMAGE here separates these items from the one built by
        // createBorderItemFromStrings, which leaves the slice mode unset.
        item.setSliceMode(SliceMode.IMAGE);

        // The width and the margin are in dp; BorderView turns them into pixels.
        item.setBorderWidth(borderWidth);
        item.setBorderAlpha(borderAlpha);
        item.setBorderColor(borderColor);

        item.setInsideMargin(insideMargin);
        item.setInnerColor(innerColor);
        item.setInnerAlpha(innerAlpha);

        item.setEnabled(true);

        return item;
    }

    /**
     * Through individual image composition 8 border
     */

    private BorderMaterial createBorderItemFromStrings(String name, String url, String poster,
                                                       String left, String right, String top, String bottom,
                                                       String top_left, String bottom_left, String top_right, String bottom_right) {

        BorderMaterial item = new BorderMaterial();

        item.setContext(context);
        item.setName(name);
        item.setUrl(url);

        item.setType(ResourceType.ASSERT);
        item.setPath(poster); // poster

        // Each of the eight paths is stored as given, null included. The parameters come as left,
        // right, top, bottom, then top-left, bottom-left, top-right, bottom-right, so arguments
        // must follow that order.
        item.setLeftImage(left);
        item.setRightImage(right);
        item.setTopImage(top);
        item.setBottomImage(bottom);
        item.setTopLeftImage(top_left);
        item.setBottomLeftImage(bottom_left);
        item.setTopRightImage(top_right);
        item.setBottomRightImage(bottom_right);

        item.setEnabled(true);

        return item;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Resource getResource(int index) {
        // Throws IndexOutOfBoundsException for any index outside 0 to getCount() - 1, whereas
        // BaseStickerProvider.getItem returns null for an index past the end.
        return this.items.get(index);
    }
}
