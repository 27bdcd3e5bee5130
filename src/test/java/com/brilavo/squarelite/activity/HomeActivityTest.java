/*
 * Robolectric tests for the home screen's two picture sources: each taps a button, checks the
 * intent it starts for a result, answers it and checks the editor intent that follows; a third
 * checks the warning shown when no gallery app can handle the pick.
 */
package com.brilavo.squarelite.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.brilavo.squarelite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * A field initializer, so JUnit's new instance per test gives each test a freshly set-up
     * activity.
     */
    private HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

    /** Taps the button, answers the request it started with data, and gives the editor intent that follows. */
    private Intent pick(int button, String action, Intent data) {
        home.findViewById(button).performClick();
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(action, request.getAction());
        // receiveResult delivers the answer to onActivityResult under the request code the click
        // used.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, data);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void galleryPickOpensTheEditorWithItsUri() {
        Intent editor = pick(R.id.home_gallery, Intent.ACTION_PICK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals("com.brilavo.squarelite.activity.SquareActivity", editor.getComponent().getClassName());
        assertEquals("content://media/external/images/media/7", editor.getStringExtra("uri"));
    }

    @Test
    public void cameraPhotoIsStoredAndOpensTheEditor() {
        // The camera answer carries its photo as a bitmap extra named data, here 8 by 6 pixels.
        Intent data = new Intent().putExtra("data", Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888));
        Intent editor = pick(R.id.home_camera, MediaStore.ACTION_IMAGE_CAPTURE, data);
        assertEquals("com.brilavo.squarelite.activity.SquareActivity", editor.getComponent().getClassName());
        Uri uri = Uri.parse(editor.getStringExtra("uri"));
        assertEquals("file", uri.getScheme());
        assertTrue(new File(uri.getPath()).length() > 0);
    }

    @Test
    public void withoutAGalleryAppAWarningShows() {
        // With activity checking on, starting an intent that no activity resolves throws, so the
        // gallery click finds no app.
        shadowOf(home.getApplication()).checkActivities(true);
        home.findViewById(R.id.home_gallery).performClick();
        assertEquals("No gallery app found", ShadowToast.getTextOfLatestToast());
    }
}
