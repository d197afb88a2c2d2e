// Stand-in for the ads library's interstitial delegate that InterstitialAd forwards to. No ad
// network is here, so a load never completes: isLoaded() stays false and show() shows nothing.
package com.google.android.gms.internal;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class InterstitialAdDelegate {
    private AdListener adListener;

    public InterstitialAdDelegate(Context context) {
    }

    public final AdListener getAdListener() {
        return adListener;
    }

    public final void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public final void a(akl internalListener) {
    }

    public final void setRewardedVideoAdListener(RewardedVideoAdListener rewardedListener) {
    }

    public final void setAdUnitId(String adUnitId) {
    }

    /** Load: no ad arrives, so the ad stays not loaded. */
    public final void loadAd(AdRequest adRequest) {
    }

    public final void a(boolean autoShow) {
    }

    public final void setImmersiveMode(boolean immersive) {
    }

    /** Whether an ad is loaded and ready to show: none ever is. */
    public final boolean isLoaded() {
        return false;
    }

    /** Show: only a loaded ad shows, and none ever loads here. */
    public final void show() {
    }
}
