package com.brilavo.squarelite.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;

import com.brilavo.squarelite.R;
import com.brilavo.squarelite.application.ImageSizeCalculator;
import com.brilavo.squarelite.application.SquareLiteApplication;
import com.brilavo.squarelite.lib.webcache.DensityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;

/** The editor on a 480x600 dp screen at 2x: the height left by the bars is less than the width, so the square takes it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h600dp-xhdpi")
public class SquareActivityTest {

    private static final int RED = Color.RED, BLUE = Color.BLUE, GREEN = Color.GREEN, YELLOW = Color.YELLOW;

    /** Runs the main looper, with time passing, while the workers (load, effect, mosaic) report. */
    private static void pump() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /** A 600x400 picture in quadrants, red, blue over green, yellow, as a PNG file. */
    private static File pictureFile() throws Exception {
        Bitmap picture = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        Paint paint = new Paint();
        int[] quadrant = {RED, BLUE, GREEN, YELLOW};
        for (int q = 0; q < 4; q++) {
            paint.setColor(quadrant[q]);
            canvas.drawRect(q % 2 * 300, q / 2 * 200, q % 2 * 300 + 300, q / 2 * 200 + 200, paint);
        }
        File file = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Opens the editor on the quadrants picture, as HomeActivity does. */
    private static SquareActivity start() throws Exception {
        SquareActivity square = Robolectric.buildActivity(SquareActivity.class,
                new Intent().putExtra("uri", "file://" + pictureFile().getAbsolutePath())).setup().get();
        pump();
        return square;
    }

    /** The result at the square's own size, so its pixels line up with the view's. */
    private static Bitmap render(SquareActivity square) {
        square.squareView.renderResult(square.squareView.getWidth());
        return SquareLiteApplication.getCachedBitmap();
    }

    /** The result's colour at (fx, fy) of its side. */
    private static int at(SquareActivity square, double fx, double fy) {
        Bitmap result = render(square);
        return result.getPixel((int) (fx * result.getWidth()), (int) (fy * result.getHeight()));
    }

    private static boolean contains(Bitmap bitmap, int color) {
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                if (bitmap.getPixel(x, y) == color) return true;
            }
        }
        return false;
    }

    private static int asset(SquareActivity square, String path, float fx, float fy) throws Exception {
        try (InputStream in = square.getAssets().open(path)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            return bitmap.getPixel((int) (fx * bitmap.getWidth()), (int) (fy * bitmap.getHeight()));
        }
    }

    private static void tapItem(SquareActivity square, int list, int position) throws Exception {
        ((AdapterView<?>) square.findViewById(list)).performItemClick(null, position, position);
        pump();
    }

    @Test
    public void pictureShowsFittedOverABlurAndEachBackgroundItemReplacesIt() throws Exception {
        SquareActivity square = start();
        // 600 dp less the 260 dp of bars, at 2 px a dp; the width (960 px) would not fit.
        assertEquals(DensityUtils.getScreenHeight(square) - 520, square.squareView.getWidth());
        // The picture is framed by its shadow (mode 2) and shows all four colours.
        Bitmap result = render(square);
        for (int color : new int[] {RED, BLUE, GREEN, YELLOW}) assertTrue(contains(result, color));
        // Above the fitted picture: a blur of its centre, red and blue mixed.
        int blur = at(square, 0.5, 0.05);
        assertTrue(Color.red(blur) > 30 && Color.blue(blur) > 30 && blur != Color.BLACK);

        tapItem(square, R.id.horizontalListView1, 4);
        assertEquals(asset(square, "bg/bg3.jpg", 0.5f, 0.5f), at(square, 0.5, 0.05));
        tapItem(square, R.id.horizontalListView1, 2);
        int strongBlur = at(square, 0.5, 0.05);
        assertTrue(Color.red(strongBlur) > 30 && Color.blue(strongBlur) > 30);
        // The mosaic's 10 px block right of the middle top is the blue quadrant's, and its dialog closes.
        tapItem(square, R.id.horizontalListView1, 3);
        // The mosaic works on its own thread, which a busy machine may hold up past one pump.
        for (int i = 0; i < 50 && square.getSupportFragmentManager().findFragmentByTag("process") != null; i++) pump();
        assertEquals(BLUE, at(square, 0.52, 0.05));
        assertNull(square.getSupportFragmentManager().findFragmentByTag("process"));
    }

    @Test
    public void frameTabCyclesTheStylesAndEditToolsMoveThePicture() throws Exception {
        SquareActivity square = start();
        View frame = square.findViewById(R.id.v_frame);
        int[] icons = {R.drawable.img_border_3, R.drawable.img_border_4, R.drawable.img_border_5, R.drawable.img_border_1};
        // Fitted across the width, the border's stroke (17.5 to 52.5 px of 600) lies near x 0.05.
        int[] leftEdge = {0, Color.BLACK, Color.WHITE, GREEN};
        for (int tap = 0; tap < 4; tap++) {
            frame.performClick();
            pump();
            assertEquals(icons[tap], shadowOf(square.frameImage.getDrawable()).getCreatedFromResId());
            if (tap > 0) assertEquals(leftEdge[tap], at(square, 0.05, 0.55));
        }
        // Now unframed: fill covers the white above the picture with its top-left quadrant.
        tapItem(square, R.id.horizontalListView1, 0);
        square.findViewById(R.id.v_edit).performClick();
        assertEquals(Color.WHITE, at(square, 0.35, 0.05));
        square.findViewById(R.id.item_fitfull).performClick();
        pump();
        assertEquals(RED, at(square, 0.35, 0.05));
        square.findViewById(R.id.item_fitfull).performClick();
        pump();
        assertEquals(Color.WHITE, at(square, 0.35, 0.05));
        // Mirrors: the top-left quadrant shows blue, then (both ways) yellow.
        square.findViewById(R.id.item_mirrorH).performClick();
        pump();
        assertEquals(BLUE, at(square, 0.25, 0.3));
        square.findViewById(R.id.item_mirrorV).performClick();
        pump();
        assertEquals(YELLOW, at(square, 0.25, 0.3));
        // A quarter turn left brings red (now bottom-right) up to the top-right.
        assertEquals(GREEN, at(square, 0.667, 0.25));
        square.findViewById(R.id.item_left90).performClick();
        pump();
        assertEquals(RED, at(square, 0.667, 0.25));
        // Fill and fit again keep the turn and the mirrors.
        square.findViewById(R.id.item_fitfull).performClick();
        square.findViewById(R.id.item_fitfull).performClick();
        pump();
        assertEquals(RED, at(square, 0.667, 0.25));
        // A new frame on the turned picture keeps it in view.
        frame.performClick();
        pump();
        assertTrue(contains(render(square), RED));
    }

    @Test
    public void lightLeakAndItsAlphaShowInTheResultAndBackClosesTheBarThenAsks() throws Exception {
        SquareActivity square = start();
        int plain = at(square, 0.3, 0.4);
        square.findViewById(R.id.v_leak).performClick();
        assertEquals(View.VISIBLE, square.barView.getVisibility());
        tapItem(square, R.id.horizontalListView22, 1);
        int leak = asset(square, "leak/leak12_img.png", 0.5f, 0.5f);
        assertEquals(leak, at(square, 0.5, 0.5));
        SeekBar alpha = square.findViewById(R.id.seekbarLeakAlpha);
        alpha.setProgress(0);
        assertEquals(plain, at(square, 0.3, 0.4));
        alpha.setProgress(128);
        int half = at(square, 0.3, 0.4);
        assertTrue(half != leak && half != plain);
        alpha.setProgress(255);
        tapItem(square, R.id.horizontalListView22, 0);
        assertEquals(plain, at(square, 0.3, 0.4));

        square.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(View.GONE, square.barView.getVisibility());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
        square.findViewById(R.id.vBack).performClick();
        AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(square.getString(R.string.quit_string), shadowOf(quit).getMessage());
        quit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        pump();
        assertTrue(square.isFinishing());
    }

    @Test
    public void stickersAreAddedUpToEightAndDrawnInTheResult() throws Exception {
        SquareActivity square = start();
        int sticker = asset(square, "sticker/cute/cute1.png", 0.5f, 0.5f);
        for (int n = 1; n <= 8; n++) {
            square.findViewById(R.id.v_sticker).performClick();
            tapItem(square, R.id.sticker_gridView, 0);
            assertNull(square.stickerView);
            assertEquals(0, square.stickerLayout.getChildCount());
        }
        assertEquals(8, square.squareView.getStickerCount());
        assertEquals(sticker, at(square, 0.5, 0.5));
        square.findViewById(R.id.v_sticker).performClick();
        tapItem(square, R.id.sticker_gridView, 1);
        assertEquals(square.getString(R.string.max_sticker_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(8, square.squareView.getStickerCount());
        assertTrue(square.stickerView != null);
    }

    @Test
    public void aFilterRunsAndOkRendersTheHighSizeAndOpensTheShareScreen() throws Exception {
        SquareActivity square = start();
        // No GPU here, so the filter hands the picture back unfiltered; its dialog closes.
        square.findViewById(R.id.v_filter).performClick();
        tapItem(square, R.id.horizontalListView2, 1);
        assertNull(square.getSupportFragmentManager().findFragmentByTag("process"));
        assertTrue(contains(render(square), RED));
        square.findViewById(R.id.vOk).performClick();
        Bitmap result = SquareLiteApplication.getCachedBitmap();
        int size = ImageSizeCalculator.getMaxSize("high");
        assertEquals(size, result.getWidth());
        assertEquals(size, result.getHeight());
        assertEquals(ShareActivity.class.getName(),
                shadowOf(square).getNextStartedActivity().getComponent().getClassName());
        assertFalse(square.okButton.isEnabled());
        pump();
        assertTrue(square.okButton.isEnabled());
    }

    @Test
    public void anImageSharedIntoTheAppShowsAndAShareWithoutOneToastsAndCloses() throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(pictureFile()));
        assertEquals(SquareActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(send, 0).get(0).activityInfo.name);
        SquareActivity square = Robolectric.buildActivity(SquareActivity.class, send).setup().get();
        pump();
        Bitmap result = render(square);
        for (int color : new int[] {RED, BLUE, GREEN, YELLOW}) assertTrue(contains(result, color));

        SquareActivity empty = Robolectric.buildActivity(SquareActivity.class,
                new Intent(Intent.ACTION_SEND).setType("image/png")).setup().get();
        assertTrue(ShadowToast.showedToast("no image"));
        assertTrue(empty.isFinishing());
    }

    @Test
    public void aMissingImageToastsAndClosesWhileACachedOneShows() throws Exception {
        SquareActivity missing = Robolectric.buildActivity(SquareActivity.class,
                new Intent().putExtra("uri", "file:///no/such.png")).setup().get();
        pump();
        assertEquals("The image does not exist!", ShadowToast.getTextOfLatestToast());
        assertTrue(missing.isFinishing());
        // With neither a uri nor a cached picture, only the toast stays, not the dialog.
        SquareLiteApplication.setCachedBitmap(null);
        SquareActivity none = Robolectric.buildActivity(SquareActivity.class).setup().get();
        pump();
        assertEquals("The image does not exist!", ShadowToast.getTextOfLatestToast());
        assertNull(none.getSupportFragmentManager().findFragmentByTag("process"));

        Bitmap cached = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        cached.eraseColor(GREEN);
        SquareLiteApplication.setCachedBitmap(cached);
        SquareActivity square = Robolectric.buildActivity(SquareActivity.class).setup().get();
        pump();
        assertTrue(contains(render(square), GREEN));
        assertFalse(square.isFinishing());
    }
}
