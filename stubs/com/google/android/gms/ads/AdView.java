// Stand-in for the Google Mobile Ads SDK's AdView: no ad service is rebuilt here. It answers
// every request with no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** An empty banner slot. */
public class AdView extends View {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** No ad server is reached: the listener hears no fill. */
    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }
}
