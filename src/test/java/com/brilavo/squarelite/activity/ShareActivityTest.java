/*
 * Robolectric tests of the share screen, which gets its picture from the application's static
 * bitmap cache. start() puts a known red picture in that cache and marks storage as mounted before
 * building the screen. tap() clicks a target, runs the main looper while the screen's sharing flag
 * is set, and returns the text of the last message dialog shown. The tests cover saving a JPEG,
 * saving with no storage, sharing to Instagram or to any app, asking before going home, and a
 * native ad that is handed in.
 */
package com.brilavo.squarelite.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brilavo.squarelite.R;
import com.brilavo.squarelite.application.SquareLiteApplication;
import com.brilavo.squarelite.lib.webcache.DensityUtils;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Native graphics make createBitmap, eraseColor and compress work on real pixels, so the saved
 * file can be decoded and its pixels read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {

    /** Starts the screen with a 40x30 red picture in the application cache, as the editor leaves it. */
    private static ShareActivity start() {
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        // Must be set before the activity is built, because the screen reads the cache when it is
        // created.
        SquareLiteApplication.setCachedBitmap(picture);
        // Mounted storage lets a save succeed; saveWithoutStorageReportsFailure unmounts it only
        // after start() has run.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return Robolectric.buildActivity(ShareActivity.class).setup().get();
    }

    /** Taps a target and gives the last message dialog's text; a save runs on its own thread, so the main looper runs until it reports. */
    private static CharSequence tap(ShareActivity share, int target) {
        // The paused looper shadow offers poll(), which waits for posted work that idle() alone
        // would not wait for.
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        share.findViewById(target).performClick();
        // Runs at most 100 rounds of idle then a poll of up to 100 ms, so about ten seconds in
        // all, and stops early once the screen clears sharing.
        for (int i = 0; i < 100 && share.sharing; i++) {
            looper.idle();
            looper.poll(100);
        }
        // One more idle runs the messages posted as the worker ends, such as showing the result
        // dialog.
        looper.idle();
        CharSequence message = null;
        // Progress dialogs are skipped, and each other dialog is cast to AlertDialog; the last one
        // shown wins, and the result is null if none was shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!(d instanceof ProgressDialog)) message = shadowOf((AlertDialog) d).getMessage();
        }
        return message;
    }

    /** Decodes a written file (BitmapFactory.decodeFile cannot close its descriptor on this JVM). */
    private static Bitmap read(String path) throws Exception {
        byte[] bytes = Files.readAllBytes(Paths.get(path));
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Test
    public void saveWritesTheJpegAndHomeThenLeavesWithoutAsking() throws Exception {
        ShareActivity share = start();
        assertEquals("Photo saved successfully", tap(share, R.id.layout_save));
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "SquareLite").listFiles((dir, name) -> name.matches("img\\d+\\.jpeg"));
        assertEquals(1, saved.length);
        Bitmap read = read(saved[0].getPath());
        assertEquals(40, read.getWidth());
        assertEquals(30, read.getHeight());
        // JPEG is lossy, so the centre pixel is checked against thresholds instead of exact red.
        assertTrue(Color.red(read.getPixel(20, 15)) > 240 && Color.green(read.getPixel(20, 15)) < 16);

        share.findViewById(R.id.vHome).performClick();
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // After a save, home starts at once with exactly CLEAR_TOP and no other flag; compare
        // homeAsksBeforeLeavingUnsavedAndBackFinishes.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
    }

    @Test
    public void saveWithoutStorageReportsFailure() {
        ShareActivity share = start();
        // Unmounting after start lets the screen build normally while the save itself fails.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertEquals("Sorry,Photo Saved Fail", tap(share, R.id.layout_save));
    }

    @Test
    public void instagramNeedsItsAppThenGetsTheImage() throws Exception {
        ShareActivity share = start();
        assertEquals("Need Install Instagram!", tap(share, R.id.layout_instagram));
        // When Instagram is missing, a dialog is the only result and no activity starts.
        assertNull(shadowOf(share).getNextStartedActivity());

        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        // The shadow package manager registers the package, so the screen's check for Instagram
        // now finds it.
        shadowOf(share.getPackageManager()).installPackage(instagram);
        tap(share, R.id.layout_instagram);
        Intent send = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.instagram.android", send.getPackage());
        assertEquals("#SquareLite", send.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream's path is a plain file path, and a width of 40 shows it holds the cached
        // picture.
        assertEquals(40, read(image.getPath()).getWidth());
    }

    @Test
    public void moreSendsTheImageToAnyApp() {
        ShareActivity share = start();
        tap(share, R.id.layout_more);
        Intent send = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // No package on the intent means any app that takes ACTION_SEND can receive it.
        assertNull(send.getPackage());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/SquareLite.jpg"));
    }

    @Test
    public void homeAsksBeforeLeavingUnsavedAndBackFinishes() {
        ShareActivity share = start();
        share.findViewById(R.id.vHome).performClick();
        // With nothing saved, home starts nothing and only opens a dialog.
        assertNull(shadowOf(share).getNextStartedActivity());
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posts, so the home intent is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());

        share.findViewById(R.id.vBack).performClick();
        assertTrue(share.isFinishing());
    }

    @Test
    public void handedInNativeAdFillsItsViewsBesideTheBanner() {
        // The fill is handed in before start(), so the screen already has it when it builds its ad
        // views.
        NativeAd.handInFill("Title", "Body", "Social", "Install", new NativeAd.Image(10, 10),
                new NativeAd.Image(1200, 600), new NativeAd.Rating(4.5, 5));
        ShareActivity share = start();
        assertTrue(((ViewGroup) share.findViewById(R.id.ad_banner)).getChildAt(0) instanceof AdView);
        // The native ad's view is the first child of ly_ad, and its fields are found inside that
        // view.
        ViewGroup ad = (ViewGroup) ((ViewGroup) share.findViewById(R.id.ly_ad)).getChildAt(0);
        assertEquals("Title", ((TextView) ad.findViewById(R.id.nativeAdTitle)).getText().toString());
        assertEquals("Body", ((TextView) ad.findViewById(R.id.nativeAdBody)).getText().toString());
        assertEquals("Social", ((TextView) ad.findViewById(R.id.nativeAdSocialContext)).getText().toString());
        TextView action = ad.findViewById(R.id.nativeAdCallToAction);
        assertEquals("Install", action.getText().toString());
        assertEquals(View.VISIBLE, action.getVisibility());
        RatingBar stars = ad.findViewById(R.id.nativeAdStarRating);
        assertEquals(5, stars.getNumStars());
        assertEquals(4.5f, stars.getRating(), 0f);
        ImageView cover = ad.findViewById(R.id.nativeAdImage);
        // The cover is the screen width less 50 dp; the asserted height of half that width matches
        // the 2:1 image (1200x600) handed in.
        int width = DensityUtils.getScreenWidth(share) - DensityUtils.dpToPx(share, 50);
        assertEquals(width, cover.getLayoutParams().width);
        assertEquals(width / 2, cover.getLayoutParams().height);
    }
}
