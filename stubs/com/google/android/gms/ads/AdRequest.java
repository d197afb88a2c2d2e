// Stand-in for the ads library's request; with no ad network here, it carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The request in the form the interstitial delegate takes. */
    public final AdRequest a() {
        return this;
    }

    public static final class Builder {
        /** No ad is served here, so the device id is not kept. */
        public final Builder addTestDevice(String deviceId) {
            return this;
        }

        public final AdRequest build() {
            return new AdRequest();
        }
    }
}
