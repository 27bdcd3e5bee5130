// Stand-in for the Facebook Audience Network SDK's AdError: no ad service is rebuilt here.
package com.facebook.ads;

/** Why an ad request ended without an ad. */
public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    public AdError(int errorCode, String errorMessage) {
    }
}
