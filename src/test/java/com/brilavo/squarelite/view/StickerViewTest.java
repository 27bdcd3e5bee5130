/*
 * Robolectric tests of the StickerView picker, shown in a plain activity. setUp builds the picker
 * and registers a listener that records the chosen resource and a cleared flag. Each category tab
 * swaps the grid's adapter to that category's three stickers, checked by their asset path prefix.
 * A grid item click hands its ImageResource to the listener, and the test loads it with a callback
 * that has to run before load returns, since loaded is read right after.
 */
package com.brilavo.squarelite.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.GridView;

import com.brilavo.squarelite.R;
import com.brilavo.squarelite.lib.resource.BitmapLoadCallback;
import com.brilavo.squarelite.lib.resource.ImageResource;
import com.brilavo.squarelite.lib.resource.Resource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerViewTest {
    private Activity activity;
    private StickerView picker;
    private GridView grid;
    private Resource chosen;
    private boolean cleared;
    private Bitmap loaded;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        picker = new StickerView(activity);
        activity.setContentView(picker);
        grid = (GridView) picker.findViewById(R.id.sticker_gridView);
        picker.setOnStickerChooseListener(new StickerChooseListener() {
            public void onChoose(Resource resource) { chosen = resource; }
            public void onClear() { cleared = true; }
        });
    }

    private void assertGridShows(String category) {
        // Every category holds exactly three stickers, whose sources sit under
        // sticker/<category>/.
        assertEquals(3, grid.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            String source = ((ImageResource) grid.getAdapter().getItem(i)).getSource();
            // The source is passed as the failure message, so a failure shows the path that didn't
            // match.
            assertTrue(source, source.startsWith("sticker/" + category + "/"));
        }
    }

    @Test
    public void eachTabSwapsTheGridToItsCategory() {
        // Before any tab is clicked, the grid shows the cute category.
        assertGridShows("cute");
        // The order ends on img_sticker1, so the last click also checks going back to the first
        // category.
        int[] tabs = {R.id.img_sticker2, R.id.img_sticker3, R.id.img_sticker4, R.id.img_sticker1};
        String[] categories = {"emoji", "heart", "star", "cute"};
        for (int i = 0; i < tabs.length; i++) {
            picker.findViewById(tabs[i]).performClick();
            assertGridShows(categories[i]);
        }
    }

    @Test
    public void tappedItemLoadsItsStickerAndBackClears() {
        picker.findViewById(R.id.img_sticker3).performClick();
        // Position 0 of the heart category, opened by img_sticker3, goes to onChoose.
        grid.performItemClick(null, 0, 0);
        ((ImageResource) chosen).load(activity, new BitmapLoadCallback() {
            public void onBitmapLoaded(Bitmap bitmap) { loaded = bitmap; }
            public void onFailure() { }
        });
        // The loaded bitmap's pixel at (100, 100) has to match the colour given by parseColor.
        assertEquals(Color.parseColor("#F44336"), loaded.getPixel(100, 100));

        // The back view has to call onClear on the listener.
        picker.findViewById(R.id.sticker_back).performClick();
        assertTrue(cleared);
    }
}
