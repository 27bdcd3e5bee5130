// Stand-in for the crash reporter's start call: no crash-reporting service is rebuilt here.
package com.crittercism.app;

import android.content.Context;
import android.util.Log;

public class b {
    /** Starts crash reporting for the app id; the stand-in only logs it. */
    public static void a(Context context, String appId) {
        Log.i("CrashReporter", "started for " + appId);
    }
}
