// Stand-in for the ads library's interstitial delegate that g forwards to. No ad network is
// here, so a load never completes: b() stays false and c() shows nothing.
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.b;

public final class anc {
    private AdListener adListener;

    public anc(Context context) {
    }

    public final AdListener a() {
        return adListener;
    }

    public final void a(AdListener adListener) {
        this.adListener = adListener;
    }

    public final void a(akl internalListener) {
    }

    public final void a(b rewardedListener) {
    }

    public final void a(String adUnitId) {
    }

    /** Load: no ad arrives, so the ad stays not loaded. */
    public final void a(AdRequest adRequest) {
    }

    public final void a(boolean autoShow) {
    }

    public final void b(boolean immersive) {
    }

    /** Whether an ad is loaded and ready to show: none ever is. */
    public final boolean b() {
        return false;
    }

    /** Show: only a loaded ad shows, and none ever loads here. */
    public final void c() {
    }
}
