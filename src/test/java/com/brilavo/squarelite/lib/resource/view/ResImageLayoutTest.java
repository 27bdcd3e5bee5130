/*
 * Checks that ResImageLayout builds one row of item views from an ImageItemAdapter, reports taps
 * with the item's id and text, and shows the selected-state asset in place of the selected item's
 * image. The helper adapter makes three items with ids 7, 8 and 9, each with its own 8 × 8 bitmap
 * and the same selected asset, which shows as a 32-pixel-wide image. The test follows the selected
 * index across a tap, across a new adapter with and without setSelectImageLocation, and across a
 * null adapter.
 */
package com.brilavo.squarelite.lib.resource.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brilavo.squarelite.lib.resource.adapter.ImageItemAdapter;
import com.brilavo.squarelite.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResImageLayoutTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ResImageLayout layout = new ResImageLayout(context, null);
    /**
     * Overwritten on each adapter() call, so the identity checks compare against the bitmaps of
     * the adapter built most recently.
     */
    private final Bitmap[] images = new Bitmap[3];
    private String reported;

    /** Three items with ids 7, 8, 9, each with the same selected-state asset. */
    private ImageItemAdapter adapter() {
        ImageItemAdapter adapter = new ImageItemAdapter(context);
        for (int i = 0; i < 3; i++) {
            Map<String, Object> item = new HashMap<>();
            images[i] = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            item.put("image", images[i]);
            item.put("text", "t_" + i);
            // Ids start at 7, so tapping index 2 reports id 9.
            item.put("id", 7 + i);
            item.put("imageSelAssetFile", "crop/crop_free_2.png");
            adapter.addItem(item);
        }
        return adapter;
    }

    private Bitmap shown(int index) {
        ViewGroup row = (ViewGroup) layout.getChildAt(0);
        // Each item view in the first row carries an ImageView with the item_image id.
        ImageView image = (ImageView) row.getChildAt(index).findViewById(ViewIds.item_image);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    @Test
    public void aTapReportsTheItemIdAndSwapsTheSelectedImage() {
        layout.setOnItemClickListener((view, id, text) -> reported = id + " " + text);
        ImageItemAdapter old = adapter();
        layout.setAdapter(old);
        // As the bars do: the old adapter is recycled before the index is set for the new one.
        old.recycle();
        layout.setSelectImageLocation(1);
        layout.setAdapter(adapter());
        // The selected index 1 shows the 32-pixel selected asset, while index 0 keeps its own
        // 8-pixel bitmap.
        assertEquals(32, shown(1).getWidth());
        assertSame(images[0], shown(0));

        ViewGroup row = (ViewGroup) layout.getChildAt(0);
        row.getChildAt(2).performClick();
        assertEquals("9 t_2", reported);
        // After the tap, index 1 is back to its own image and the selection has moved to index 2.
        assertSame(images[1], shown(1));
        assertEquals(32, shown(2).getWidth());

        // a new adapter without setSelectImageLocation keeps the selection
        layout.setAdapter(adapter());
        assertEquals(32, shown(2).getWidth());
        layout.setAdapter(null);
        // The row fetched earlier is the same row object, and a null adapter removes all of its
        // children.
        assertEquals(0, row.getChildCount());
    }
}
