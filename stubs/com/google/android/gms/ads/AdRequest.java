// Stand-in for the ads library's request; with no ad network here, it carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The request in the form the interstitial delegate takes. */
    public final AdRequest a() {
        return this;
    }

    public static final class Builder {
        /** Adds a test device id; no ad is served here, so it is not kept. */
        public final Builder b(String deviceId) {
            return this;
        }

        /** Builds the request. */
        public final AdRequest a() {
            return new AdRequest();
        }
    }
}
