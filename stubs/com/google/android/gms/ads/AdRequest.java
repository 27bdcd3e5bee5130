// Stand-in for the Google Mobile Ads SDK's AdRequest: no ad service is rebuilt here.
package com.google.android.gms.ads;

/** A banner request; it carries nothing that the stand-in reads. */
public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static final class Builder {
        public Builder setGender(int gender) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
