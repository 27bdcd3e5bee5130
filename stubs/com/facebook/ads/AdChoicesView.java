// Stand-in for the Facebook Audience Network SDK's AdChoicesView: no ad service is rebuilt here.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** The ad-choices mark beside a native ad; the stand-in draws nothing. */
public class AdChoicesView extends View {
    public AdChoicesView(Context context, NativeAd nativeAd) {
        super(context);
    }
}
