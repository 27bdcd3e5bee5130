// Stand-in for the Facebook Audience Network SDK's NativeAd: no ad service is rebuilt here. A
// request gets no fill, unless a test hands in an ad with handInFill first.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

/** A native ad: texts, images and a rating that the app lays out itself. */
public class NativeAd implements Ad {
    private static NativeAd pendingFill;

    private AdListener listener;
    private String title, body, socialContext, callToAction;
    private Image icon, coverImage;
    private Rating starRating;

    public NativeAd(Context context, String placementId) {
    }

    /** Test hook: the next loadAd of any NativeAd is filled with this content. */
    public static void handInFill(String title, String body, String socialContext, String callToAction,
            Image icon, Image coverImage, Rating starRating) {
        NativeAd fill = new NativeAd(null, null);
        fill.title = title;
        fill.body = body;
        fill.socialContext = socialContext;
        fill.callToAction = callToAction;
        fill.icon = icon;
        fill.coverImage = coverImage;
        fill.starRating = starRating;
        pendingFill = fill;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NativeAd fill = pendingFill;
        pendingFill = null;
        if (listener == null) {
            return;
        }
        if (fill == null) {
            listener.onError(this, AdError.NO_FILL);
            return;
        }
        title = fill.title;
        body = fill.body;
        socialContext = fill.socialContext;
        callToAction = fill.callToAction;
        icon = fill.icon;
        coverImage = fill.coverImage;
        starRating = fill.starRating;
        listener.onAdLoaded(this);
    }

    /** Clicks on the view would open the ad; the stand-in takes none. */
    public void registerViewForInteraction(View view) {
    }

    public void unregisterView() {
    }

    public String getAdTitle() {
        return title;
    }

    public String getAdBody() {
        return body;
    }

    public String getAdSocialContext() {
        return socialContext;
    }

    public String getAdCallToAction() {
        return callToAction;
    }

    public Image getAdIcon() {
        return icon;
    }

    public Image getAdCoverImage() {
        return coverImage;
    }

    public Rating getAdStarRating() {
        return starRating;
    }

    /** Nothing is downloaded: the view shows a plain grey box for an image. */
    public static void downloadAndDisplayImage(Image image, ImageView view) {
        if (image != null && view != null) {
            view.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        }
    }

    /** An ad image's size in px. */
    public static class Image {
        private final int width, height;

        public Image(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /** A star rating: value out of scale. */
    public static class Rating {
        private final double value, scale;

        public Rating(double value, double scale) {
            this.value = value;
            this.scale = scale;
        }

        public double getValue() {
            return value;
        }

        public double getScale() {
            return scale;
        }
    }
}
